package video;

/**
 * The one video that plays inside a page: it is paused when the page leaves, resumed when it
 * comes back, and released when the page closes. keepAlive lets it go on playing while another
 * screen covers the page.
 */
public class VideoPlayerManager {
    private static VideoPlayerManager instance;

    private android.media.MediaPlayer player;
    private boolean keepAlive;

    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public synchronized void stopVideo() {
        if (player != null && player.isPlaying() && !keepAlive) {
            player.pause();
        }
    }

    public synchronized void resumeVideo() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public synchronized void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        keepAlive = false;
    }
}
