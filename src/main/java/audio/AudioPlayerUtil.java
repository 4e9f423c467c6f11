package audio;

import android.content.Context;
import android.media.MediaPlayer;

/** The app's one shared audio player: what it plays, stop() ends. */
public class AudioPlayerUtil {
    public static final AudioPlayerUtil INSTANCE = new AudioPlayerUtil();
    private MediaPlayer player;

    public synchronized void stop(Context context) {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
