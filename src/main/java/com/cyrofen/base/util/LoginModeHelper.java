package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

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

    /** Opens the find-password screen (reset by SMS code). */
    public static void jumpFindPassword(Context context) {
        Intent intent = new Intent().setClassName(context, "com.pelmevex.app130937.activity.Setting.FindPasswordActivity");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openForgetPassword(Context context) {
        jumpFindPassword(context);
    }

    public static void startFindPassword(Context context) {
        jumpFindPassword(context);
    }
}
