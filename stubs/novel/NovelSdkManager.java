/*
 * STAND-IN for the CSJ novel SDK (an ad/content host, not served). It keeps the settings it was started with
 * and shows no content.
 */
package novel;

import android.content.Context;

public class NovelSdkManager {
    private static NovelSdkManager instance;

    private String appId;
    private boolean started;

    public static synchronized NovelSdkManager getInstance() {
        if (instance == null) {
            instance = new NovelSdkManager();
        }
        return instance;
    }

    public void initNovelSDK(Context context, String appId, boolean agreePrivacy, String siteId, String appName,
                        boolean debug, String settingFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.started = agreePrivacy;
    }
}
