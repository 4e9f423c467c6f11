/*
 * Looks up the package's own ApplicationInfo together with its meta-data and returns the CHANNEL
 * entry as text. It returns the caller's default when there is no meta-data, no CHANNEL entry, or
 * the package lookup fails.
 */
package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The distribution channel the package was built for: the manifest's CHANNEL meta-data. */
public class ChannelReader {

    public static String getChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf also handles a non-string entry; for example, a meta-data integer
                // 5 comes back as "5".
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return defaultChannel;
    }
}
