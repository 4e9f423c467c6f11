package com.wangjing.utilslibrary.video;

/**
 * Video helpers' callback types.
 */
public class VideoUtils {

    /** Hears whether a video was saved. */
    public interface OnSaveListener {
        void onSuccess();

        void onFail();
    }

    /** Hears whether a video was copied to where it is kept. */
    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }
}
