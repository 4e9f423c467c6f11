/*
 * Wraps a PopupWindow instead of extending one. It builds a single vertical list inside a
 * ScrollView once, and showPages clears and refills that list before dropping the popup below the
 * anchor. The listener hears onShow after showing, onPageSelected on a row tap, and onDismiss on
 * every close. The animations are returned for the screen to apply.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wangjing.utilslibrary.DimenUtils;

/**
 * The page list that drops below a thread's bar: one row per page ("第n页"), the current one
 * marked; a tap selects it. The screen dims its content with the show / dismiss animations.
 */
public class PageSelectDialog {

    public interface OnPageSelectListener {
        void onDismiss();

        void onShow();

        void onPageSelected(int page);
    }

    private final Context context;
    private final PopupWindow popup;
    private final LinearLayout pages;
    private OnPageSelectListener listener;

    public PageSelectDialog(Context context) {
        this.context = context;
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(0xffffffff);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(pages);
        // The last argument makes the popup focusable, so it takes key events, including back,
        // which closes it.
        popup = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Every close reaches onDismiss, including the one caused by a row tap.
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    /** Drops the pages 1..total below anchor, current marked. */
    public void showPages(int total, int current, View anchor) {
        // Clearing first keeps rows from piling up when showPages runs again with a different
        // total.
        pages.removeAllViews();
        // A total of 0 or less leaves the list empty, yet the popup still shows and onShow still
        // fires.
        for (int page = 1; page <= total; page++) {
            final int selected = page;
            TextView row = new TextView(context);
            // Marks the current page with a trailing check instead of a color, e.g. total 3 and
            // current 2 give rows "第1页", "第2页 ✓", "第3页".
            row.setText("第" + page + "页" + (page == current ? " ✓" : ""));
            row.setTextSize(15);
            row.setPadding(DimenUtils.dp2px(context, 16), 0, 0, 0);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setOnClickListener(v -> {
                // Dismisses before reporting, so onDismiss comes before onPageSelected.
                popup.dismiss();
                if (listener != null) {
                    listener.onPageSelected(selected);
                }
            });
            // Each row spans the full width at a fixed height of dp2px(44), with left padding only
            // and the text centered vertically.
            pages.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 44)));
        }
        popup.showAsDropDown(anchor);
        if (listener != null) {
            listener.onShow();
        }
    }

    public Animation getShowAnimation(Context context) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }

    public Animation getDismissAnimation(Context context) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        return animation;
    }
}
