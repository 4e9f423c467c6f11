/*
 * Tests the link screen used by the rich editor. Each test opens it from a plain editor activity
 * with navToActivity, and that call's callback appends to the links list, so the list's size and
 * contents show what 完成 handed back. A link comes either from searching threads in
 * ChooseAndSearchArticleActivity or from the user's own threads, and the chosen thread fills the
 * description and address fields. Before each test the server starts signed in with one board and
 * one thread, and it is stopped afterwards. A test that needs an own thread signs up and publishes
 * it through the API before opening the screen.
 */
package com.pelmevex.app130937.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.newforum.entity.AddLinkEntity;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app130937.wedgit.SearchForumBar;

import java.util.ArrayList;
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

/** The rich editor's link: a thread found by a word of its title, or one of the user's own, fills the link, and 完成 hands it back; other addresses are refused. */
@RunWith(RobolectricTestRunner.class)
public class AddFormLinkActivityTest {

    private StandInServer server;
    /**
     * Collects what the link screen hands back; it is empty at the start of each test because
     * JUnit builds a new instance for every test method.
     */
    private final List<AddLinkEntity> links = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        // Board 1 gets one thread, and as the first thread it has tid 1, which the expected link
        // URL below relies on.
        server.addForum(1, "户外", Map.of(), Map.of());
        server.addThread(1, 0, 0, "周末爬山路线", "从东门上山");
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    private AddFormLinkActivity open() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        AddFormLinkActivity.navToActivity(editor, null, links::add);
        AddFormLinkActivity link = Robolectric.buildActivity(AddFormLinkActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        return link;
    }

    @Test
    public void aThreadFoundBecomesTheLink() throws Exception {
        AddFormLinkActivity link = open();
        // Tapping the search bar only records the chooser's start intent, so the chooser is built
        // from that intent by hand.
        link.findViewById(R.id.rl_search_bar).performClick();
        ChooseAndSearchArticleActivity chooser = Robolectric.buildActivity(ChooseAndSearchArticleActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        EditText word = ((SearchForumBar) chooser.findViewById(R.id.search_forum_Bar)).getSearchEditText();
        word.setText("爬山");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Tapping the first row picks the thread found by the word 爬山 and closes the chooser.
        rowsOf(chooser).getChildAt(0).performClick();
        assertTrue(chooser.isFinishing());
        // The picked thread's title is written into the description field of the link screen,
        // which is still open.
        assertEquals("周末爬山路线", ((EditText) link.findViewById(R.id.et_describe_content)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        link.findViewById(R.id.tv_complete).performClick();
        // Lets the click's work run before the handed-back list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, links.size());
        // The address is made of the app's scheme and the picked thread's id.
        assertEquals("pelmevex130937://thread?tid=1", links.get(0).url);
        assertEquals("周末爬山路线", links.get(0).introduce);
        assertTrue(link.isFinishing());
    }

    /** The chooser's list once its rows (and footer) are in. */
    private static RecyclerView rowsOf(ChooseAndSearchArticleActivity chooser) throws Exception {
        // The chooser wraps a RecyclerView inside its pull-refresh view; the rows live in that
        // inner view.
        RecyclerView list = ((QfPullRefreshRecycleView) chooser.findViewById(R.id.recyclerView_search)).getRecycleView();
        // Each poll measures and lays out the list again at a fixed 720 by 1280, so rows bound
        // since the last poll get views. More than one child means at least one row plus the
        // footer is in.
        SignedIn.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return list.getChildCount() > 1;
        });
        return list;
    }

    @Test
    public void myOwnThreadsListAtOnce() throws Exception {
        SignedIn.signUp(server, "amy", "13900000001");
        // Published through the API as the signed-up user, so it becomes the second thread, tid 2,
        // in board 1.
        ApiClient.getInstance().create(ForumService.class).publishThread("1", 0, "我的骑行日记", "第一天", "").execute();
        AddFormLinkActivity link = open();
        link.findViewById(R.id.tv_to_my_article).performClick();
        // Runs the click's posted work so the chooser's start intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ChooseAndSearchArticleActivity chooser = Robolectric.buildActivity(ChooseAndSearchArticleActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        RecyclerView list = rowsOf(chooser);
        assertEquals(2, list.getChildCount()); // the user's one thread, not the site's, and the footer
        list.getChildAt(0).performClick();
        assertEquals("我的骑行日记", ((EditText) link.findViewById(R.id.et_describe_content)).getText().toString());
        // The address field is filled along with the description and carries the own thread's id
        // 2.
        assertEquals("pelmevex130937://thread?tid=2", ((EditText) link.findViewById(R.id.et_my_address)).getText().toString());
    }

    @Test
    public void anAddressThatIsNoLinkIsRefused() {
        AddFormLinkActivity link = open();
        ((EditText) link.findViewById(R.id.et_my_address)).setText("www.example.com");
        link.findViewById(R.id.tv_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the next click is taken only after a frame
        // Nothing was handed back, and the screen stays open so the address can be corrected.
        assertTrue(links.isEmpty());
        assertTrue(!link.isFinishing());
    }
}
