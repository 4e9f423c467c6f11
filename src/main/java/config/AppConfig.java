package config;

import android.content.res.Resources;
import android.os.Environment;

import java.io.File;

import storage.PrefStore;

/**
 * The app's build-time configuration (site, names, keys and switches from the resources, handed in
 * once by MyApplication.init), the folders it saves media to, and access to its key-value store.
 */
public class AppConfig {
    public static String appNamePinyin = "";
    public static String appName = "";
    public static String paiName = "";
    public static String forumName = "";
    public static String versionName = "";
    public static String versionCode = "";
    /** The site id; the code tests it under the names APP_ID and flavorId as well. */
    public static int siteId;
    public static int APP_ID;
    public static int flavorId;
    public static String branch = "";
    public static String commtid = "";
    public static String innerVersion = "";
    public static String packageName = "";
    public static String host = "";
    /** Whether the login screens offer "forgot password". */
    public static boolean showForgetPassword;
    public static boolean findPasswordEnabled;
    /** 0 switches the chat (IM) off. */
    public static int im;
    public static String forumKey = "";
    public static String uploadKey = "";
    public static String privateKeyLeft = "";
    public static String privateKeyRight = "";
    public static String wxAppId = "";
    public static int launcherIcon;
    public static boolean openGdt;
    public static int tabStyle;
    public static boolean gdtAdShielded;
    public static boolean csjAdShielded;
    public static String userAgent = "";
    public static int screenHeight;
    public static String IMAGE_DIR = "";
    public static String SAVE_IMAGE_DIR = "";
    public static String SAVE_VIDEO_PATH = "";
    /** Downloaded start-ad videos; old ones are deleted. */
    public static String VIDEO_CACHE_DIR = "";
    /** The frames of a video being trimmed, and the trimmed clips (EditVideoActivity). */
    public static String VIDEO_THUMB_DIR = "";
    public static String VIDEO_CROP_DIR = "";
    /** Files made only to be handed to a share, deleted afterwards. */
    public static String SHARE_TEMP_DIR = "";

    public static void init(String appNamePinyin, String appName, String paiName, String forumName, String versionName,
                            int siteId, String versionCode, String branch, String commtid, String innerVersion,
                            String packageName, String host, boolean hasFindPassword, int im, String forumKey,
                            String uploadKey, String privateKeyLeft, String privateKeyRight, String wxAppId,
                            int launcherIcon, boolean openGdt, int styleId, boolean gdtAdShielded, boolean csjAdShielded) {
        AppConfig.appNamePinyin = appNamePinyin;
        AppConfig.appName = appName;
        AppConfig.paiName = paiName;
        AppConfig.forumName = forumName;
        AppConfig.versionName = versionName;
        AppConfig.siteId = siteId;
        AppConfig.APP_ID = siteId;
        AppConfig.flavorId = siteId;
        AppConfig.versionCode = versionCode;
        AppConfig.branch = branch;
        AppConfig.commtid = commtid;
        AppConfig.innerVersion = innerVersion;
        AppConfig.packageName = packageName;
        AppConfig.host = host;
        AppConfig.showForgetPassword = hasFindPassword;
        AppConfig.findPasswordEnabled = hasFindPassword;
        AppConfig.im = im;
        AppConfig.forumKey = forumKey;
        AppConfig.uploadKey = uploadKey;
        AppConfig.privateKeyLeft = privateKeyLeft;
        AppConfig.privateKeyRight = privateKeyRight;
        AppConfig.wxAppId = wxAppId;
        AppConfig.launcherIcon = launcherIcon;
        AppConfig.openGdt = openGdt;
        AppConfig.tabStyle = styleId;
        AppConfig.gdtAdShielded = gdtAdShielded;
        AppConfig.csjAdShielded = csjAdShielded;
        AppConfig.userAgent = appNamePinyin + "/" + versionName + " (" + versionCode + "; site " + siteId + ")";
        AppConfig.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        String root = Environment.getExternalStorageDirectory() + "/" + appNamePinyin + "/";
        IMAGE_DIR = root + "image/";
        SAVE_IMAGE_DIR = IMAGE_DIR;
        SAVE_VIDEO_PATH = root + "video/";
        SHARE_TEMP_DIR = root + "share_temp/";
        VIDEO_CACHE_DIR = root + "video_cache/";
        VIDEO_THUMB_DIR = root + "video_thumb/";
        VIDEO_CROP_DIR = root + "video_crop/";
    }

    /** Runs once the user has agreed to the privacy terms: creates the media folders. */
    public static void initLate() {
        for (String dir : new String[]{IMAGE_DIR, SAVE_VIDEO_PATH}) {
            if (!dir.isEmpty()) {
                new File(dir).mkdirs();
            }
        }
    }

    /** The app's key-value store. */
    public static PrefStore getInstance() {
        return PrefStore.getInstance();
    }
}
