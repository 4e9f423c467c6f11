package audio;

import android.content.Context;
import android.media.MediaPlayer;

/** The app's one shared audio player: the chat voice playing now (play), which stop() ends. */
public class AudioPlayerUtil {
    public static final AudioPlayerUtil INSTANCE = new AudioPlayerUtil();
    private MediaPlayer player;

    /** Makes player the one playing now, ending the one before. */
    public synchronized void play(Context context, MediaPlayer next) {
        stop(context);
        player = next;
    }

    public synchronized void stop(Context context) {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
