package com.cyrofen.base.wedgit.floatbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.Map;

import router.QfRouter;

/**
 * The floating entrance button of a page (the feed's float-button module, type 2107): made from
 * the module's items, shown over the page's host layer at its bottom right, and taken away again.
 * A tap opens the entrance's link through the app's router.
 */
public class FloatButtonHelper {
    private static final String TAG_FLOAT_ENTRANCE = "float_entrance";

    /** The entrance of the first item with a title, or null when no item has one. */
    public static FloatEntrance createFloatEntrance(InfoFlowFloatButtonEntity entity, Context context) {
        if (entity == null || entity.items == null) {
            return null;
        }
        for (Object item : entity.items) {
            if (item instanceof Map) {
                Object title = ((Map<?, ?>) item).get("title");
                if (title != null && !TextUtils.isEmpty(title.toString())) {
                    FloatEntrance floatEntrance = new FloatEntrance();
                    floatEntrance.setTitle(title.toString());
                    Object direct = ((Map<?, ?>) item).get("direct");
                    floatEntrance.setDirect(direct == null ? null : direct.toString());
                    return floatEntrance;
                }
            }
        }
        return null;
    }

    /**
     * Shows the entrance over host, in place of one shown before. A tap goes to onClick when one
     * is given, else opens the entrance's link.
     */
    public static void showFloatEntrance(final FloatEntrance floatEntrance, final View.OnClickListener onClick, ViewGroup host) {
        if (floatEntrance == null || host == null) {
            return;
        }
        hideFloatEntrance(host);
        final Context context = host.getContext();
        TextView button = new TextView(context);
        button.setTag(TAG_FLOAT_ENTRANCE);
        button.setText(floatEntrance.getTitle());
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(ConfigHelper.getColorMainInt(context));
        button.setBackground(background);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClick(v);
                } else if (!TextUtils.isEmpty(floatEntrance.getDirect()) && QfRouter.getOnJumpListener() != null) {
                    QfRouter.getOnJumpListener().onJump(context, floatEntrance.getDirect(), 0, 0);
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, size / 3, size / 3);
        host.addView(button, params);
    }

    /** Takes the entrance shown over host away, if there is one. */
    public static void hideFloatEntrance(ViewGroup host) {
        if (host == null) {
            return;
        }
        View shown = host.findViewWithTag(TAG_FLOAT_ENTRANCE);
        if (shown != null) {
            host.removeView(shown);
        }
    }
}
