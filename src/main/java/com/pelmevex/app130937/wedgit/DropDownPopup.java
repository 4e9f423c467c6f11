package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.DensityUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The meet records' sort menu under the status bar: one row per sort type, the selected one in
 * the main colour; a tap hands its name and type to onPick.
 */
public class DropDownPopup extends PopupWindow {

    /** The sort types and their names: by the like's time, by the last sign-in. */
    private static final int[] TYPES = {3, 2};
    private static final int[] NAMES = {R.string.like_time, R.string.last_login_time};

    private final LinearLayout rows;
    private int selectedType;
    private int status;

    public DropDownPopup(Context context, Function2<String, Integer, Unit> onPick) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TYPES.length; i++) {
            TextView row = new TextView(context);
            row.setText(NAMES[i]);
            row.setTag(TYPES[i]);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(DensityUtil.dp2px(context, 14), 0, DensityUtil.dp2px(context, 14), 0);
            row.setOnClickListener(v -> {
                setSelectedType((Integer) v.getTag());
                onPick.invoke(((TextView) v).getText().toString(), (Integer) v.getTag());
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44)));
        }
        setContentView(rows);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setSelectedType(int type) {
        selectedType = type;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            row.setTextColor(row.getContext().getColor((Integer) row.getTag() == type ? R.color.color_main : R.color.color_333333));
        }
    }

    /** The status of the list the menu sorts, as its first page told it. */
    public void setStatus(int status) {
        this.status = status;
    }
}
