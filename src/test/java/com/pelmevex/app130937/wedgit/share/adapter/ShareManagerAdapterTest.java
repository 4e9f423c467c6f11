/*
 * Opens a forum thread screen through its app route against a test server and works through the
 * entries in its share sheet's manage panel. openThread routes the thread link, builds the started
 * activity and waits for the thread's forum id. panel taps the share icon, finds the sheet's
 * RecyclerView and lays it out so its rows exist, and entry then picks a row by its title text.
 * The tests cover collecting and uncollecting a thread, copying its link, the author deleting the
 * thread after a confirm dialog, a guest who sees no delete entry and is sent to log in, and
 * switching the order of replies.
 */
package com.pelmevex.app130937.wedgit.share.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.SystemPostActivity;
import com.pelmevex.app130937.util.AppNavigator;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import network.ApiClient;
import server.SignedIn;
import server.StandInServer;

/** The thread's share / manage panel: copy link, collect, delete one's own thread, and who may do what. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerAdapterTest {

    /**
     * Every thread in these tests is added or published to this forum, and openThread waits for
     * the screen's fid to equal it.
     */
    private static final int FID = 1;
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        ((MyApplication) RuntimeEnvironment.getApplication()).initRetrofit(); // error handling, the base settings' loader
        // Registers forum FID on the server, since the threads below are placed in it.
        server.addForum(FID, "综合讨论", new HashMap<>(), new HashMap<>());
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    private SystemPostActivity openThread(int tid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // openRoute must return 0 for the thread link. The activity it started is then read from
        // the shadow application and built with that same intent, so the screen gets the route's
        // extras.
        assertEquals(0, AppNavigator.openRoute(app, "pelmevex130937://thread?tid=" + tid, false, null, false));
        Intent intent = shadowOf(app).getNextStartedActivity();
        SystemPostActivity screen = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        // Waiting until fid equals FID keeps the tests from tapping the share icon before the
        // screen holds the thread's forum.
        SignedIn.waitUntil(() -> screen.fid == FID);
        return screen;
    }

    /** Opens the share sheet and returns its manage panel, laid out. */
    private static RecyclerView panel(SystemPostActivity screen) throws Exception {
        screen.findViewById(R.id.icon_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView panel = find(sheet.getWindow().getDecorView(), RecyclerView.class);
        // A RecyclerView has no child rows until it is measured and laid out, so without this
        // entry would return null. The exact 3000 px width gives the rows room to be laid out.
        panel.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 3000, panel.getMeasuredHeight());
        return panel;
    }

    /** The panel's entry titled title (its icon is what a tap hits), or null. */
    private static View entry(RecyclerView panel, String title) {
        // Only rows that are already attached as children are searched, so an entry that is not
        // laid out reads the same as an entry that is absent: null.
        for (int i = 0; i < panel.getChildCount(); i++) {
            View row = panel.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.text_title)).getText().toString())) {
                return row.findViewById(R.id.icon_share_cus);
            }
        }
        return null;
    }

    /**
     * Searches the view tree depth first and returns the first view of the given type, the
     * starting view included. The loop condition skips views that are not ViewGroups, and null
     * comes back when nothing matches.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void collectAndCopyLinkFromThePanel() throws Exception {
        int tid = server.addThread(FID, 0, 0, "春天的花", "满山都是");
        // A user is signed up before the screen opens, so collecting goes to the server instead of
        // to login.
        SignedIn.signUp(server, "ivy", "13900000011");
        SystemPostActivity screen = openThread(tid);
        entry(panel(screen), "收藏").performClick();
        // Both the server's record and the screen's collectState must change: collectState becomes
        // 1 after collecting and 0 after uncollecting.
        SignedIn.waitUntil(() -> server.collectedThreads("ivy").contains(tid) && screen.collectState == 1);
        // the next sheet offers to take it back
        entry(panel(screen), "取消收藏").performClick();
        SignedIn.waitUntil(() -> server.collectedThreads("ivy").isEmpty() && screen.collectState == 0);

        entry(panel(screen), "复制链接").performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must contain the thread route with this thread's tid.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("thread?tid=" + tid));
    }

    @Test
    public void theAuthorDeletesTheThread() throws Exception {
        SignedIn.signUp(server, "jay", "13900000012");
        // The thread is published through the app's own API while the new user is signed in, so
        // the server records that user as its author.
        int tid = ApiClient.getInstance().create(ForumService.class).publishThread("" + FID, 0, "要删的帖", "写错了", null)
                .execute().body().getData().getIntValue("tid");
        SystemPostActivity screen = openThread(tid);
        entry(panel(screen), "删除").performClick();
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        // Confirming sends the delete; the wait then needs both the server to drop the thread and
        // the screen to finish.
        confirm.confirmButton.performClick();
        SignedIn.waitUntil(() -> !server.hasThread(tid) && screen.isFinishing());
    }

    @Test
    public void onlyTheAuthorMayDeleteAndAGuestSignsInToCollect() throws Exception {
        // No one signs up in this test, so the thread is viewed as a guest.
        int tid = server.addThread(FID, 0, 0, "别人的帖", "正文");
        SystemPostActivity screen = openThread(tid);
        RecyclerView panel = panel(screen);
        assertNull(entry(panel, "删除"));
        // A guest's tap on collect starts the login screen, and the thread screen stays open
        // rather than finishing.
        entry(panel, "收藏").performClick();
        assertEquals("com.pelmevex.app130937.activity.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theOrderEntryListsTheLastReplyFirst() throws Exception {
        int tid = server.addThread(FID, 0, 0, "春天的花", "满山都是");
        server.addReply(tid, "amy", "先到的");
        server.addReply(tid, "bob", "后到的");
        SignedIn.signUp(server, "kim", "13900000013");
        SystemPostActivity screen = openThread(tid);
        // The wait passes once the later reply appears before the earlier one in the HTML the
        // screen loads after this tap.
        entry(panel(screen), "正序查看").performClick();
        SignedIn.waitUntil(() -> {
            // The page is read from the data given to the WebView's last loadDataWithBaseURL call.
            String page = shadowOf(SystemPostActivity.getWebView(screen).getWebView()).getLastLoadDataWithBaseURL().data;
            return page.contains("先到的") && page.indexOf("后到的") < page.indexOf("先到的");
        });
    }
}
