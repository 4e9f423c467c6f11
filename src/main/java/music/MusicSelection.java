package music;

import com.wangjing.dbhelper.model.SongEntity;

/** The song last chosen as a post's background music (LocalMusicsActivity). */
public class MusicSelection {

    private static SongEntity chosen;

    public static void onSongChosen(SongEntity song) {
        chosen = song;
    }
}
