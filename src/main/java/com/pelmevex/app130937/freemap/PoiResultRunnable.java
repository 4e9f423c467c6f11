/*
 * Runs on the main thread after a search succeeds, giving the converted list and the request's
 * keyword to the adapter and then hiding the loading view.
 */
package com.pelmevex.app130937.freemap;

import java.util.List;

class PoiResultRunnable implements Runnable {

    private final List pois;
    private final SearchCallback callback;

    PoiResultRunnable(SearchCallback callback, List pois) {
        this.callback = callback;
        this.pois = pois;
    }

    @Override
    public void run() {
        callback.activity.adapter.setData(pois,callback. searchKeyword);
        FreeMapAddressSearchActivity.loadingViewOf(callback.activity).dismissLoadingView();
    }
}
