/*
 * Checks the music chooser's local path. A test ContentProvider registered under the media
 * authority acts as the device's media store and returns the rows a test adds, the app's storage
 * permissions are granted, and a PublishInitConfig supplies the upload prefix. The test opens
 * ChooseMusicActivity from a plain editor activity, taps its last option to start
 * LocalMusicsActivity, picks the one listed song, and waits for the upload to hand back the
 * SongEntity through the callback. The static rows and the manager's config are shared state, so
 * both are reset after each test.
 */
package com.pelmevex.app130937.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.forum.newforum.MusicEntity;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app130937.util.MusicScanner;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.wangjing.dbhelper.model.SongEntity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rich editor's music: the chooser opens the songs on this device, and a song chosen is uploaded and handed back. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicsActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store, holding the songs a test puts in. */
    public static class Songs extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates sees what the test added;
         * cleared after each test.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and order, and returns every row under the caller's
         * projection. MatrixCursor therefore needs each row to hold exactly one value per
         * projected column, in the same order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void clear() {
        Songs.rows.clear();
        // The config is held by a shared singleton, so it is reset to keep it from leaking into
        // other tests.
        ForumPublishDataManager.getInstance().publishInitConfig = null;
    }

    @Test
    public void aSongOnTheDeviceIsUploadedAndBecomesThePostsMusic() throws Exception {
        File song = folder.newFile("qingtian.mp3");
        // Three bytes make the file real and non-empty for the upload.
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        // One row whose ten values must line up with the columns the scanner asks for; the last
        // value is the path of the real temporary file.
        Songs.rows.add(new Object[]{1, "qingtian.mp3", "晴天", 269000, "周杰伦", "叶惠美", "2003", "audio/mpeg", 3, song.getPath()});
        // Registers the provider under the media authority, the one the platform's media store
        // URIs use.
        Robolectric.buildContentProvider(Songs.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MusicScanner.getStoragePermissions());
        PublishInitConfig config = new PublishInitConfig();
        config.qiniu_prefix = "https://img.site/";
        // The uploaded file's URL is expected to start with this prefix, as checked at the end.
        ForumPublishDataManager.getInstance().publishInitConfig = config;

        List<SongEntity> chosen = new ArrayList<>();
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback appends the uploaded song to chosen, which the loop below polls.
        ChooseMusicActivity.navToActivity(editor, false, new MusicEntity(), Position.FORUM, chosen::add);
        ChooseMusicActivity chooser = Robolectric.buildActivity(ChooseMusicActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ViewGroup options = chooser.findViewById(R.id.ll_options);
        // The local music option is the last child of the options row, and the text check confirms
        // the right child was taken.
        TextView local = (TextView) options.getChildAt(options.getChildCount() - 1);
        assertEquals("本地音乐", local.getText().toString());
        local.performClick();
        Intent opened = shadowOf(chooser).getNextStartedActivity();

        LocalMusicsActivity songs = Robolectric.buildActivity(LocalMusicsActivity.class, opened).setup().get();
        RecyclerView list = songs.findViewById(R.id.rv_local_musics);
        // Measuring and laying out the list gives it child views, which getChildAt below needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("晴天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_music_title)).getText().toString());
        list.getChildAt(0).performClick();
        // Polls for up to about three seconds, in 300 rounds of a 10 ms sleep plus 10 ms of main
        // looper time. The upload finishes on another thread and its result comes back through the
        // main looper.
        for (int i = 0; i < 300 && chosen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(song.getPath(), chosen.get(0).getFilePath());
        // The message argument reports the actual URL if the check fails.
        assertTrue(chosen.get(0).getFileUrl(), chosen.get(0).getFileUrl().startsWith("https://img.site/") && chosen.get(0).getFileUrl().endsWith(".mp3"));
        assertTrue(songs.isFinishing());
    }
}
