/* STAND-IN: the tracker used when no tracking SDK is present; it reports nothing. */
package tracking;

import android.content.Context;

public class EmptyTracker implements AppLoginTracker.Tracker {
    @Override
    public void sdkInitV2(Context context, String appId, String area, String versionName, String channel, String uploadFlag) {
    }

    @Override
    public void newsInfoVisitV2(String uid, String id, String title, String extra, String state, String channel,
                                int readSeconds, String type, String time, String source, String remark) {
    }

    @Override
    public void newsInfoCollectV2(String uid, String id, String title, String type, boolean collected) {
    }

    @Override
    public void thumbsUpLogV2(String uid, String id, String title, int action, String type) {
    }

    @Override
    public void appLoginV2(String uid) {
    }
}
