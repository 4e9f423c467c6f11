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
}
