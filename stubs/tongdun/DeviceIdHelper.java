/*
 * STAND-IN for the Tongdun device-fingerprint SDK (a risk-control host, not served). It keeps the
 * partner key it was started with; no fingerprint is collected.
 */
package tongdun;

import android.content.Context;

public class DeviceIdHelper {
    public static String defaultKey = "";

    private static String key;

    public static void init(Context context, String partnerKey) {
        key = partnerKey;
    }

    /** The device fingerprint (black box) that a sign-up sends along; the stand-in collects none, so it is empty. */
    public static String getBlackBox(Context context) {
        return "";
    }
}
