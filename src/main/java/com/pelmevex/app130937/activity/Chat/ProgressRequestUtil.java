/*
 * Shows a progress dialog and returns an ApiClient service proxy for the given interface.
 */
package com.pelmevex.app130937.activity.Chat;

import android.app.ProgressDialog;

import network.ApiClient;

public final class ProgressRequestUtil {
    public static <T> T requestWithDialog(ProgressDialog dlg, Class<T> iface) {
            dlg.show();
            return ApiClient.getInstance().create(iface);
    }
}
