/*
 * Each tab view in the TabLayout's first child gets new layout params: an equal share of the
 * width, plus left and right margins converted from dp to pixels, so every tab sits narrower than
 * its slot.
 */
package com.pelmevex.app130937.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.wangjing.utilslibrary.DensityUtil;

/** Narrows a TabLayout's indicator: each tab gets leftDp / rightDp of margin, which the indicator leaves out. */
public final class IndicatorUtils {

    private IndicatorUtils() {
    }

    public static void setIndicator(Activity activity, TabLayout tabLayout, int leftDp, int rightDp) {
        // Returns without changing anything when the layout has no child, or when its first child
        // is not a ViewGroup that could hold the tabs.
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Width 0 with weight 1 splits the width equally, so each of n tabs gets 1/n. These
            // params replace whatever the tab had before.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = DensityUtil.dp2px(activity, leftDp);
            params.rightMargin = DensityUtil.dp2px(activity, rightDp);
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
