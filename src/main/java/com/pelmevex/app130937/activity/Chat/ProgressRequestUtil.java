package com.pelmevex.app130937.activity.Chat;

import android.app.ProgressDialog;

import network.ApiClient;

public final class ProgressRequestUtil {
    /**
     * Shows the dialog before creating the service; the caller must dismiss it.
     */
    public static Object requestWithDialog(ProgressDialog dlg, Class iface) {
            dlg.show();
            return ApiClient.getInstance().create(iface);
    }
}
