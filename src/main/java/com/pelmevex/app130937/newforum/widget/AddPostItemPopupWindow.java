/*
 * Builds a popup menu with one text row per module kind. A tap makes a ForumItemEntity of that
 * row's type with an empty attaches list, closes the popup and passes the module to the callback
 * set by setCallBack. showAtAnchorView measures the menu and places it under or over an anchor
 * view.
 */
package com.pelmevex.app130937.newforum.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;

/** The menu of modules that can be added to a post; picking one hands a new, empty module to the callback. */
public class AddPostItemPopupWindow extends PopupWindow {
    /** Vertical position for showAtAnchorView: below the anchor. */
    public static final int BELOW = 2;
    /**
     * Must match NAMES in length and order, because the loop runs over TYPES.length and indexes
     * NAMES with the same i.
     */
    private static final int[] TYPES = {7, 2, 3, 4, 5, 6};
    private static final String[] NAMES = {"图文模块", "附件模块", "投票模块", "商品模块", "地址模块", "活动模块"};

    private GetDataListener<ForumItemEntity> callBack;

    public AddPostItemPopupWindow(Context context) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dip2px(context, 12);
        for (int i = 0; i < TYPES.length; i++) {
            // Copied into a final local so each click handler keeps its own row's type.
            final int type = TYPES[i];
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setTextColor(Color.BLACK);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                ForumItemEntity module = new ForumItemEntity();
                module.setType(type);
                // Starts as an empty list, so code handling the new module can add attaches
                // without a null check.
                module.attaches = new ArrayList<>();
                // The popup closes before the callback runs. A tap with no callback set only
                // closes the popup.
                dismiss();
                if (callBack != null) {
                    callBack.getData(module);
                }
            });
            menu.addView(item);
        }
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with outside touches allowed and a background drawable set, a touch outside
        // the menu dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCallBack(GetDataListener<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    /**
     * Shows the menu by the anchor: vertical BELOW (2) puts it under the anchor, else above it;
     * horizontal 0 centres it on the anchor.
     */
    public void showAtAnchorView(View anchor, int vertical, int horizontal) {
        View content = getContentView();
        // Measured with UNSPECIFIED so the menu's size is known before it is placed, even if it
        // has never been laid out.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centring example: a 300-px anchor and a 200-px menu give x = (300 - 200) / 2 = 50. Any
        // other horizontal value leaves x at 0, the anchor's left edge.
        int x = horizontal == 0 ? (anchor.getWidth() - content.getMeasuredWidth()) / 2 : 0;
        // showAsDropDown puts the menu under the anchor, so moving it up by the anchor's and the
        // menu's heights puts it above. For example, a 40-px anchor and a 120-px menu give y =
        // -160.
        int y = vertical == BELOW ? 0 : -(anchor.getHeight() + content.getMeasuredHeight());
        showAsDropDown(anchor, x, y);
    }
}
