package sdk;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import cn.sharesdk.framework.ShareSDK;

/** Starts the statistics and share SDKs once the user agreed to the privacy policy. */
public class SdkInitializer {

    public static void init(Application application) {
        UMConfigure.init(application, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        ShareSDK.initSDK(application);
    }
}
