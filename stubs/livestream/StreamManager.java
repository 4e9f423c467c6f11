/*
 * STAND-IN for the streaming host's SDK (camera or screen capture, encoder and the push to a
 * streaming server: a device and a host, not rebuilt here). It connects and records nothing: it
 * keeps the session's state (prepared, streaming, its stream id, the music track) and reports the
 * state changes the app listens for: 1 once the session is ready or streaming starts.
 */
package livestream;

import com.cyrofen.base.live.listener.StreamSessionListener;
import com.cyrofen.base.live.listener.StreamStateChangedListener;

public final class StreamManager {
    /** The session is ready or streams. */
    public static final int STATE_READY = 1;

    private static StreamStateChangedListener stateListener;
    private static StreamSessionListener sessionListener;
    private static boolean prepared;
    private static boolean streaming;
    private static String streamId;
    private static int streams;
    private static boolean musicPrepared;

    private StreamManager() {
    }

    /** Prepares a session (camera, or screen capture) for the listeners; answers whether it is ready. */
    public static boolean prepare(StreamStateChangedListener state, StreamSessionListener session) {
        stateListener = state;
        sessionListener = session;
        prepared = true;
        report(STATE_READY);
        return true;
    }

    public static void startStreaming() {
        if (!prepared) {
            return;
        }
        if (!streaming) {
            streaming = true;
            streamId = "stream-" + (++streams);
        }
        report(STATE_READY);
    }

    public static void stopStreaming() {
        streaming = false;
    }

    public static String getStreamId() {
        return streamId;
    }

    public static boolean isMusicPrepared() {
        return musicPrepared;
    }

    public static void resumeMusic() {
    }

    /** Takes the music track off the stream; answers whether it is off. */
    public static boolean closeMusic() {
        musicPrepared = false;
        return true;
    }

    /** Ends the session: the listeners are let go. */
    public static void release() {
        streaming = false;
        prepared = false;
        stateListener = null;
        sessionListener = null;
    }

    private static void report(int code) {
        if (stateListener != null) {
            stateListener.streamingStateChange(code);
        }
    }
}
