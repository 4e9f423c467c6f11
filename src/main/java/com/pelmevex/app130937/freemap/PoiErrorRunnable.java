/*
 * Runs on the main thread after a failed search. It hides the activity's loading view and shows
 * the error message in a toast, or the error's toString when the message is null.
 */
package com.pelmevex.app130937.freemap;

import android.widget.Toast;

class PoiErrorRunnable implements Runnable {

    private final Throwable error;
    private final SearchCallback callback;

    PoiErrorRunnable(SearchCallback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        FreeMapAddressSearchActivity.loadingViewOf(callback.activity).dismissLoadingView();
        Toast.makeText(FreeMapAddressSearchActivity.contextOf(callback.activity), error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_SHORT).show();
    }
}
