/*
 * Forwards every click it receives to LookLiveActivity.handleClick; the int constructor argument
 * is ignored.
 */
package com.pelmevex.app130937.activity.live;

import android.view.View;

public final class LookLiveClickListener implements View.OnClickListener {
    public LookLiveClickListener() {
    }

    public LookLiveClickListener(int i) {
    }

    @Override
    public final void onClick(View view) {
        LookLiveActivity.handleClick(view);
    }
}
