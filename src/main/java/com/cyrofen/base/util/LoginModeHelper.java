package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;

/** Which ways of logging in this device offers, and the way to a forgotten password. */
public class LoginModeHelper {

    /**
     * One-tap login by the carrier's phone number needs the carrier's number-auth SDK, which this
     * build does not have (a sign-in service); the screens then fall back to SMS login.
     */
    public static boolean canOneClickLogin(Context context) {
        return false;
    }

    public static boolean isOneClickAvailable(Context context) {
        return canOneClickLogin(context);
    }

    public static boolean isOneClickLoginAvailable(Context context) {
        return canOneClickLogin(context);
    }

    /** Signed in: the find-password screen (reset by an SMS code to the account's phone). */
    public static void jumpFindPassword(Context context) {
        start(context, new Intent().setClassName(context, "com.pelmevex.app130937.activity.Setting.FindPasswordActivity"));
    }

    /** Signed out: the site's find-password page in the web screen, as QuickLoginActivity's 找回密码 opens it. */
    public static void openForgetPassword(Context context) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.find_password_url));
        intent.putExtra("type_find_password", true);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startFindPassword(Context context) {
        jumpFindPassword(context);
    }
}
