package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for the Qiniu short-video editor (native decoding, filters and encoding; not served):
 * it draws nothing on the surface and encodes nothing. It keeps the chosen filter, reads the
 * source's length where the platform can, and a save hands back the source file unchanged.
 */
public class PLShortVideoEditor {

    public interface SaveListener {
        void onSaveVideoSuccess(String path);

        void onSaveVideoFailed(int errorCode);
    }

    /** The SDK's built-in filters: none first, then its looks, each with its preview in the assets. */
    static final String[] FILTERS = {"0_none", "1_fresh", "2_warm", "3_sweet", "4_bw"};

    private final String sourcePath;
    private String filterName = FILTERS[0];
    private boolean playing;

    public PLShortVideoEditor(GLSurfaceView surface, String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return new PLShortVideoRecorder().getBuiltinFilterList();
    }

    public void setBuiltinFilter(String name) {
        filterName = name;
    }

    public void startPlayback() {
        playing = true;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void seekTo(long timeMs) {
    }

    /** The source's length in milliseconds, 0 when it cannot be read. */
    public long getDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(sourcePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void save(SaveListener listener) {
        if (sourcePath == null) {
            listener.onSaveVideoFailed(-1);
        } else {
            listener.onSaveVideoSuccess(sourcePath);
        }
    }
}
