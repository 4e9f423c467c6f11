/*
 * STAND-IN for the streaming host's background-music player (it mixes a track into the stream on
 * the device, not rebuilt here): no track is ever loaded, so it never plays.
 */
package livestream;

public final class MusicPlayer {
    public static final MusicPlayer INSTANCE = new MusicPlayer();

    private boolean playing;

    private MusicPlayer() {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
    }
}
