/*
 * STAND-IN for the CSJ (Pangle) content SDK (an ad/content host, not served). It keeps the settings it was started with
 * and shows no content.
 */
package csj;

import android.content.Context;

public class CsjSdkManager {
    private static CsjSdkManager instance;

    private String appId;
    private boolean started;

    public static synchronized CsjSdkManager getInstance() {
        if (instance == null) {
            instance = new CsjSdkManager();
        }
        return instance;
    }

    public void initSDK(Context context, String appId, boolean agreePrivacy, String siteId, String appName,
                        boolean debug, String settingFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.started = agreePrivacy;
    }
}
