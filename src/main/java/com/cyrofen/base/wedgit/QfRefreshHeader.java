/*
 * Builds a fixed header: one centred spinner 24dp square, in a frame at least twice that tall.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import refreshapi.RefreshHeaderView;

/** The app's pull-to-refresh header: a spinner above the list while it refreshes. */
public class QfRefreshHeader extends FrameLayout implements RefreshHeaderView {

    public QfRefreshHeader(Context context) {
        super(context);
        ProgressBar spinner = new ProgressBar(context);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
        // At density 2.0 the spinner is 48 px and the header at least 96 px tall, which leaves
        // space around the spinner.
        setMinimumHeight(size * 2);
    }
}
