/*
 * A PopupWindow that rebuilds its content on each showAt as a scrolling column with one TextView
 * per page. It forwards three events to one Listener: onShow after dropping below the anchor,
 * onPageSelected when a row is tapped, and onDismiss whenever the window closes. The alpha
 * animations are handed out for the screen to run on its own views; the popup never starts them
 * itself.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The page list of a thread, dropped below an anchor: one row a page, the current one marked;
 * choosing a row hands its page to the listener. The screen dims its content with the show and
 * hide animations while the list is open.
 */
public class PagePopupDialog extends PopupWindow {
    private final Context context;
    /**
     * A single listener, replaced by setListener; null is allowed, and every callback checks for
     * it.
     */
    private Listener listener;

    public interface Listener {
        void onShow();

        void onDismiss();

        void onPageSelected(int page);
    }

    public PagePopupDialog(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and with a background set, the window closes on an outside
        // touch or the back key and then reports onDismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Installed once here through super; calling setOnDismissListener on this popup later
        // would replace it and cut onDismiss off from the Listener.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Lists pages 1 to totalPages below the anchor, currentPage marked. */
    public void showAt(int totalPages, int currentPage, View anchor) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Math.max makes a totalPages of 0 or below still list page 1. A currentPage outside 1..n
        // leaves every row gray.
        for (int page = 1; page <= Math.max(totalPages, 1); page++) {
            final int selected = page;
            TextView row = new TextView(context);
            row.setPadding(pad, pad, pad, pad);
            // The row label wraps the page number in fixed text before and after it.
            row.setText("\u7b2c" + page + "\u9875");
            row.setTextColor(page == currentPage ? Color.RED : Color.DKGRAY);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the Listener hears onDismiss before onPageSelected for
                    // the same tap.
                    dismiss();
                    if (listener != null) {
                        listener.onPageSelected(selected);
                    }
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // Replaces the previous content on each call, so the rows always match the latest
        // arguments.
        setContentView(scroll);
        showAsDropDown(anchor);
        // onShow fires after showAsDropDown returns, once the popup is placed, so the screen can
        // start its dimming then.
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * A new 200 ms fade per call, so the show and hide animations can run on different views
     * without shared state.
     */
    public Animation getShowAnimation(Context context) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }

    public Animation getHideAnimation(Context context) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        return animation;
    }
}
