/* STAND-IN: the tracker used when no tracking SDK is present; it reports nothing. */
package tracking;

import android.content.Context;

public class EmptyTracker implements AppLoginTracker.Tracker {
    @Override
    public void sdkInitV2(Context context, String appId, String area, String versionName, String channel, String uploadFlag) {
    }
}
