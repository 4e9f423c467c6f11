/*
 * STAND-IN for the login/visit tracking SDK (an analytics host, not served). The tracker in use
 * is the EmptyTracker, so the app does not start the SDK and nothing is reported.
 */
package tracking;

import android.content.Context;

public class AppLoginTracker {
    public static final AppLoginTracker INSTANCE = new AppLoginTracker();

    private static Tracker tracker = new EmptyTracker();

    /** The tracking SDK's calls. */
    public interface Tracker {
        void sdkInitV2(Context context, String appId, String area, String versionName, String channel, String uploadFlag);

        void newsInfoVisitV2(String uid, String id, String title, String extra, String state, String channel,
                             int readSeconds, String type, String time, String source, String remark);

        void newsInfoCollectV2(String uid, String id, String title, String type, boolean collected);

        void thumbsUpLogV2(String uid, String id, String title, int action, String type);

        void appLoginV2(String uid);
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public Tracker getSdk() {
        return tracker;
    }
}
