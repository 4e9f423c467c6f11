package capture;

import android.graphics.Bitmap;

/**
 * Hears how a capture of a page goes: started, a picture (finished when it is the last), or
 * failed with a code and message.
 */
public interface CaptureCallback {
    void onStart();

    void onSuccess(Bitmap bitmap, boolean finished);

    void onFail(int code, String message);
}
