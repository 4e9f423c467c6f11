package tracker;

import android.os.SystemClock;

import com.wangjing.utilslibrary.LogUtil;

/**
 * The permission request in progress: which permission is asked for and the purpose shown to the
 * user; trackResult logs how it went once the system has answered.
 */
public class PermissionTracker {
    public static final PermissionTracker INSTANCE = new PermissionTracker();

    private String permission;
    private String purpose;
    private long startedAt;

    public void trackCameraRequest(String purpose) {
        begin("camera", purpose);
    }

    public void trackLocationRequest(String purpose) {
        begin("location", purpose);
    }

    public void trackRecordRequest(String purpose) {
        begin("record", purpose);
    }

    public void trackStorageRequest(String purpose) {
        begin("storage", purpose);
    }

    public synchronized void trackResult() {
        if (permission == null) {
            return;
        }
        LogUtil.d("PermissionTracker", permission + " for \"" + purpose + "\" answered after "
                + (SystemClock.elapsedRealtime() - startedAt) + " ms");
        permission = null;
        purpose = null;
    }

    private synchronized void begin(String permission, String purpose) {
        this.permission = permission;
        this.purpose = purpose;
        this.startedAt = SystemClock.elapsedRealtime();
    }
}
