package com.pelmevex.app130937.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app130937.activity.LoginActivity;
import com.wangjing.utilslibrary.LoginStateUtil;

/**
 * The server no longer accepts the session (codes 401, 2005, 2006, 2007): the login screen opens
 * over the current one, told the code.
 */
public class LoginRedirector {

    public static void redirectToLogin(int ret) {
        Context context = LoginStateUtil.getCurrentContext();
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra("ret", ret)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
