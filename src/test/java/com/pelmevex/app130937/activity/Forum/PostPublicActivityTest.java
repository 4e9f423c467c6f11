/*
 * Drives PostPublicActivity under Robolectric against a server from ForumSite. Setup adds one
 * thread, then requests the base settings and blocks until they load, so every screen is built
 * after they are available. The picture test types the reply text, adds a picture paragraph, picks
 * a temporary file into it and publishes, then reads the stored reply back from the server. The
 * other test checks two refusals that happen before anything is sent: a guest is sent to login,
 * and a signed-in user with no text gets a toast. The main looper is idled after each test, before
 * the server stops.
 */
package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import server.StandInServer;

/** A reply with pictures to a thread: its text and pictures are stored under the thread and show on its page. */
@RunWith(RobolectricTestRunner.class)
public class PostPublicActivityTest {

    private StandInServer server;
    /**
     * Id the server returned for the thread added in setup; both the intent extras and the reply
     * lookups use it.
     */
    private int tid;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
        tid = server.addThread(ForumSite.FID, 0, 0, "周末去哪儿玩", "求推荐");
        BaseSettingUtils.getInstance().requestBaseSetting(null);
        waitUntil(() -> BaseSettingUtils.getInstance().isLoaded());
    }

    @After
    public void stopServer() {
        // ButterKnife takes clicks again once the main looper ran (its debounce is shared by all tests)
        shadowOf(Looper.getMainLooper()).idle();
        ForumSite.stop(server);
    }

    private PostPublicActivity open() {
        // Every extra is passed as a string, tid and fid included, with P_ID "0" and the thread
        // title matching the one added in setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostPublicActivity.class)
                .putExtra(PostPublicActivity.T_ID, "" + tid).putExtra(PostPublicActivity.P_ID, "0")
                .putExtra(PostPublicActivity.F_ID, "" + ForumSite.FID).putExtra(PostPublicActivity.R_NAME, "楼主")
                .putExtra(PostPublicActivity.F_TITLE, "周末去哪儿玩");
        // setup() runs create, start and resume, so the screen's views exist when it returns.
        return Robolectric.buildActivity(PostPublicActivity.class, intent).setup().get();
    }

    private static void layOut(RecyclerView list) {
        // Lets posted main-looper work run for 50 ms, then measures the list 1080 wide and at most
        // 3000 tall and lays it out at its measured height, so that getChildAt finds bound rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void replyWithAPictureShowsUnderTheThread() throws Exception {
        ForumSite.signIn(server, "gus");
        PostPublicActivity screen = open();
        // The first row holds the et_content field that takes the reply text.
        layOut(screen.rv_add_content);
        ((EditText) screen.rv_add_content.getChildAt(0).findViewById(R.id.et_content)).setText("去湖边露营");
        // a picture paragraph, and a picture in it
        screen.tv_add_image_text.performClick();
        // After the click a second row, the picture paragraph, sits at index 1; its inner
        // rv_photos list needs its own layout before its first cell can be found.
        layOut(screen.rv_add_content);
        RecyclerView photos = screen.rv_add_content.getChildAt(1).findViewById(R.id.rv_photos);
        layOut(photos);
        // A three-byte temp file with a .jpg name is enough, since the last assertion only checks
        // that the stored photo path ends in .jpg.
        File lake = File.createTempFile("lake", ".jpg");
        Files.write(lake.toPath(), new byte[]{7, 7, 7});
        // ForumSite.pickPhotos hands the file path to the screen as if it had been chosen through
        // the first photo cell's item_image.
        ForumSite.pickPhotos(screen, photos.getChildAt(0).findViewById(R.id.item_image), lake.getPath());

        screen.tv_forum_publish.performClick();
        // Publishing starts an upload that the test runs itself through
        // ForumSite.runStartedUpload; only after that does the screen finish, which waitUntil
        // polls for.
        ForumSite.runStartedUpload();
        waitUntil(screen::isFinishing);
        // Exactly one reply must exist under tid, carrying the typed text and one photo.
        List<JSONObject> replies = server.replies(tid);
        assertEquals(1, replies.size());
        assertEquals("去湖边露营", replies.get(0).getString("content"));
        assertEquals(1, replies.get(0).getJSONArray("photos").size());
        assertTrue(replies.get(0).getJSONArray("photos").getString(0).endsWith(".jpg"));
    }

    @Test
    public void aReplyNeedsItsTextAndASignedInUser() throws Exception {
        // Nobody is signed in yet, so publish shows the login toast and starts LoginActivity, read
        // from the application's next started activity.
        PostPublicActivity screen = open();
        screen.tv_forum_publish.performClick();
        assertEquals("请先登录...", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ForumSite.signIn(server, "hal");
        assertTrue(UserSession.getInstance().isLogin());
        // A fresh screen is opened after signing in, and its text field is left empty.
        screen = open();
        screen.tv_forum_publish.performClick();
        // The empty text is refused with a toast, the screen stays open and the server holds no
        // reply.
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(server.replies(tid).isEmpty());
    }
}
