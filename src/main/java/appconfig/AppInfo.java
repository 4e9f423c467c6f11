/*
 * Reads the running package's name, version name and version code from the package manager into a
 * new holder each time it is called. If LoginStateUtil has no app context yet, or the lookup
 * throws, the empty defaults stay in place.
 */
package appconfig;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.wangjing.utilslibrary.LoginStateUtil;

/**
 * The running app's package name and version (for a web page's user agent).
 */
public class AppInfo {
    public String packageName = "";
    public String versionName = "";
    public int versionCode;

    public static AppInfo get() {
        AppInfo info = new AppInfo();
        Context context = LoginStateUtil.getAppContext();
        // With no context, every field keeps its default: empty strings and version code 0.
        if (context == null) {
            return info;
        }
        info.packageName = context.getPackageName();
        try {
            // A failed lookup leaves packageName set but versionName empty and versionCode 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.packageName, 0);
            info.versionName = packageInfo.versionName;
            info.versionCode = packageInfo.versionCode;
        } catch (Exception ignored) {
        }
        return info;
    }
}
