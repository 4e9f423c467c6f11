package com.pelmevex.app130937.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** Opens the target ("direct") of an ad or a banner: a link of the app or a web address. */
public class JumpUtils {

    /** The target opens over the main screen: backing out of it goes to MainTabActivity. */
    public static void jump(Context context, String direct, Bundle extras) {
        if (!TextUtils.isEmpty(direct)) {
            AppNavigator.openRoute(context, direct, false, extras, true);
        }
    }
}
