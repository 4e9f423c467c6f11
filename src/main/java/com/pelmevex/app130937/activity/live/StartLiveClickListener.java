/*
 * Forwards every click it receives to StartLiveActivity.ignoreClick; the int constructor argument
 * is ignored.
 */
package com.pelmevex.app130937.activity.live;

import android.view.View;

public final class StartLiveClickListener implements View.OnClickListener {
    public StartLiveClickListener() {
    }

    public StartLiveClickListener(int i) {
    }

    @Override
    public final void onClick(View view) {
        StartLiveActivity.ignoreClick(view);
    }
}
