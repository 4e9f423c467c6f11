/*
 * Walks the publish flow across four steps: the board's editor opened by fid, the text module
 * editor started from it, the preview, and the server's board index read back through
 * ForumService. Each next screen is built by hand from the intent the previous one recorded, so
 * the clicks follow the order in which the app starts screens. Before the test a user is signed up
 * and board 1 already holds one thread. The new post coming first in the feed therefore shows it
 * was listed ahead of the older thread.
 */
package com.pelmevex.app130937.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import network.ApiClient;
import server.SignedIn;
import server.StandInServer;

/** The rich editor's post: a title and a text module, previewed and sent with 发布, is then listed first in its board. */
@RunWith(RobolectricTestRunner.class)
public class ForumPreviewActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        server.addForum(1, "户外", Map.of(), Map.of());
        server.addThread(1, 0, 0, "周末爬山路线", "从东门上山");
        SignedIn.signUp(server, "ivy", "13900000001");
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void aPreviewedPostIsPublishedInItsBoard() throws Exception {
        Activity board = Robolectric.buildActivity(Activity.class).setup().get();
        NewForumPublishActivity.navToActivityWithFid(board, 1);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // The edit button may not exist right after setup, so the test polls until it does before
        // setting the title and clicking.
        SignedIn.waitUntil(() -> editor.findViewById(R.id.iv_bianji) != null);
        ((EditText) editor.findViewById(R.id.et_title)).setText("周日骑行报名");
        editor.findViewById(R.id.iv_bianji).performClick();
        // The text module editor is built from the intent the edit button recorded on the editor.
        ForumDetailEditActivity text = Robolectric.buildActivity(ForumDetailEditActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) text.findViewById(R.id.et_content)).setText("早上八点集合");
        // Confirming hands the typed text back to the editor as a module.
        text.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        editor.findViewById(R.id.tv_forum_preview).performClick();
        // The preview is started from the editor, so its intent is read from the editor rather
        // than from the text screen.
        ForumPreviewActivity preview = Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.btn_publish).performClick();
        // Publishing closes both the preview and the editor. Waiting for both ensures the feed is
        // read only after the post exists on the server.
        SignedIn.waitUntil(() -> preview.isFinishing() && editor.isFinishing());

        // Asks the server for board 1's index with tab 1; the first feed item should be the new
        // post.
        List<ModuleItemEntity> feed = ApiClient.getInstance().create(ForumService.class)
                .getForumPlateIndex(1, 0, "1", 0, 0, "{\"tab_id\":1}").execute().body().getData().getFeed();
        // The feed item's data is untyped; here it is a fastjson JSONObject and is read by key.
        JSONObject thread = (JSONObject) feed.get(0).getData();
        assertEquals("周日骑行报名", thread.getString("title"));
        assertEquals("早上八点集合", thread.getString("desc"));
    }
}
