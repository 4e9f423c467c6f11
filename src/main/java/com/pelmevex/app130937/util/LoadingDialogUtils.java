package com.pelmevex.app130937.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.wangjing.utilslibrary.LoginStateUtil;

import dialog.ProgressDialogFactory;

/** One "please wait" dialog over the top screen, for waits that are not tied to one screen. */
public class LoadingDialogUtils {
    private static ProgressDialog dialog;

    /** Shows the dialog; the type says what is waited for (6: a download). */
    public static void show(int type) {
        Activity top = LoginStateUtil.getTopActivity();
        if (top == null || top.isFinishing()) {
            return;
        }
        dismiss();
        dialog = ProgressDialogFactory.create(top);
        dialog.setMessage(type == 6 ? "下载中..." : "加载中...");
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
