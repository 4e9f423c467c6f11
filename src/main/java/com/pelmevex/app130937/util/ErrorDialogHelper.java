package com.pelmevex.app130937.util;

import android.app.Activity;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app130937.R;

/**
 * Shows the server's message of an account-level error (codes 80001 and 80002) in a one-button
 * dialog over the current screen.
 */
public class ErrorDialogHelper {

    public static void show(final Activity activity, final int code, final String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Custom2btnDialog dialog = new Custom2btnDialog(activity);
                dialog.showInfo(message, activity.getString(R.string.error_dialog_confirm));
            }
        });
    }
}
