package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app130937.util.AppNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** Reading a thread from its link (F1) and replying to it (F3). */
@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest {

    private StandInServer server;
    private int tid;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
        tid = server.addThread(ForumSite.FID, 0, 0, "欢迎来到综合讨论", "第一帖的正文");
    }

    @After
    public void stopServer() {
        ForumSite.stop(server);
    }

    /** Opens the thread's link as a tapped row does, and waits for its page. */
    private SystemPostActivity openThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, AppNavigator.openRoute(app, "pelmevex130937://thread?tid=" + tid, false, null, false));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), intent.getComponent().getClassName());
        SystemPostActivity screen = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        waitUntil(() -> screen.fid == ForumSite.FID);
        return screen;
    }

    private static String page(SystemPostActivity screen) {
        WebView web = SystemPostActivity.getWebView(screen).getWebView();
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        return loaded == null ? "" : loaded.data;
    }

    @Test
    public void threadLinkShowsTitleBodyAndReplies() throws Exception {
        ForumSite.signIn(server, "erin");
        SystemPostActivity screen = openThread();
        assertTrue(page(screen).contains("欢迎来到综合讨论"));
        assertTrue(page(screen).contains("第一帖的正文"));
        assertEquals("欢迎来到综合讨论", screen.getThreadDetailTitle());
        assertEquals(View.INVISIBLE, screen.tv_reply_num.getVisibility()); // no replies yet
        screen.onBackPressed(); // no full-screen video shows
        assertTrue(screen.isFinishing());
    }

    @Test
    public void replyIsStoredAndShowsUnderTheThread() throws Exception {
        ForumSite.signIn(server, "erin");
        SystemPostActivity screen = openThread();
        screen.llWriteComment.performClick(); // the bar under the page
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog box = ShadowDialog.getLatestDialog();
        ViewGroup row = (ViewGroup) ((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        row.getChildAt(1).performClick(); // nothing written
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) row.getChildAt(0)).setText("写得好");
        ((Button) row.getChildAt(1)).performClick();
        waitUntil(() -> server.replies(tid).size() == 1);
        assertEquals("erin", server.replies(tid).get(0).getString("username"));
        // the open page shows it at once, and the bar counts it
        waitUntil(() -> "1".equals(screen.tv_reply_num.getText().toString()));
        String added = shadowOf(SystemPostActivity.getWebView(screen).getWebView()).getLastEvaluatedJavascript();
        assertTrue(added.startsWith("javascript:client_comment_user(") && added.contains("写得好"));

        SystemPostActivity again = openThread();
        assertTrue(page(again).contains("写得好"));
        assertEquals("1", again.tv_reply_num.getText().toString());
    }

    @Test
    public void replyAsksAGuestToSignIn() throws Exception {
        SystemPostActivity screen = openThread();
        screen.llWriteComment.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.pelmevex.app130937.activity.LoginActivity", next.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
