/*
 * Handles the confirm button of the expired-verification-code dialog. It dismisses the dialog,
 * posts a LoginEvent2 with value 0 on the application bus, then finishes the registration
 * activity.
 */
package com.pelmevex.app130937.activity.login;

import android.view.View;

import com.pelmevex.app130937.MyApplication;

import event.LoginEvent2;

import dialog.CommonDialog;

public class RetryClickListener implements View.OnClickListener {
    public final LoginCallback callback;
    public final CommonDialog dialog;

    public RetryClickListener(LoginCallback callback, CommonDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new LoginEvent2(0));
        callback.activity.finish();
    }
}
