package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for MobTech ShareSDK (a share/sign-in host, not served): there is no share platform
 * here, so starting the SDK has nothing to set up.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
