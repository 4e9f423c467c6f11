/*
 * STAND-IN for the streaming host's helpers: telling the host that a stream resumed after an
 * interruption (nothing to tell here, as no stream is pushed).
 */
package livestream;

import android.content.Context;

public final class LiveUtils {
    public static final LiveUtils INSTANCE = new LiveUtils();

    private LiveUtils() {
    }

    public void onStreamResumed(Context context) {
    }
}
