/*
 * Exercises SystemPostActivity against a server from ForumSite that holds one thread added in
 * setup. openThread goes through AppNavigator.openRoute with the thread link, builds the started
 * activity from the captured intent, and waits until the screen's fid matches the forum, so page
 * content is read only after that point. page returns the data last passed to loadDataWithBaseURL,
 * and replyBox opens the comment dialog and returns its input row. The tests cover reading,
 * replying, the guest path, reply counting with paging, the page-jump dialog, likes, outside
 * links, full-screen video and a link without a tid.
 */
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
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;

import java.util.HashMap;
import java.util.Map;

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
    /**
     * Thread id returned by addThread; the link, the replies and the likes all refer to it.
     */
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
        // openRoute returns 0 here and starts the activity rather than handing back an intent, so
        // the intent is taken from the application's started-activity queue.
        assertEquals(0, AppNavigator.openRoute(app, "pelmevex130937://thread?tid=" + tid, false, null, false));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), intent.getComponent().getClassName());
        SystemPostActivity screen = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        // fid reaching ForumSite.FID is taken as the sign that loading has finished, which keeps
        // page and count assertions from running early.
        waitUntil(() -> screen.fid == ForumSite.FID);
        return screen;
    }

    private static String page(SystemPostActivity screen) {
        WebView web = SystemPostActivity.getWebView(screen).getWebView();
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        // Returns an empty string when nothing has been loaded yet, so the contains checks fail
        // instead of throwing.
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

    /** Opens the reply box from the bar under the page and returns its row (text, send). */
    private static ViewGroup replyBox(SystemPostActivity screen) throws Exception {
        screen.llWriteComment.performClick();
        // The dialog may appear after a posted step, so the test polls for a latest dialog that is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog box = ShadowDialog.getLatestDialog();
        // The first child of the dialog content is the row whose child 0 is the EditText and child
        // 1 the send Button, as the callers cast them.
        return (ViewGroup) ((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void replyIsStoredAndShowsUnderTheThread() throws Exception {
        ForumSite.signIn(server, "erin");
        SystemPostActivity screen = openThread();
        ViewGroup row = replyBox(screen);
        // Sending with an empty field shows the "请输入内容" toast.
        row.getChildAt(1).performClick(); // nothing written
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) row.getChildAt(0)).setText("写得好");
        ((Button) row.getChildAt(1)).performClick();
        // The reply is stored under the signed-in user's name.
        waitUntil(() -> server.replies(tid).size() == 1);
        assertEquals("erin", server.replies(tid).get(0).getString("username"));
        // the open page shows it at once, and the bar counts it
        waitUntil(() -> "1".equals(screen.tv_reply_num.getText().toString()));
        // The open page receives the reply through an evaluated client_comment_user call that
        // carries its text, not through a reload.
        String added = shadowOf(SystemPostActivity.getWebView(screen).getWebView()).getLastEvaluatedJavascript();
        assertTrue(added.startsWith("javascript:client_comment_user(") && added.contains("写得好"));

        // Opening the thread again loads the reply from the server, and the bar shows the count 1.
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

    @Test
    public void aReplyCountsOnFromTheThreadsRepliesAndItsPages() throws Exception {
        // Ten existing replies make the count start at 10 before the new one is sent.
        for (int i = 1; i <= 10; i++) {
            server.addReply(tid, "amy", "第" + i + "楼");
        }
        ForumSite.signIn(server, "erin");
        SystemPostActivity screen = openThread();
        assertEquals("10", screen.tv_reply_num.getText().toString());
        ViewGroup row = replyBox(screen);
        ((EditText) row.getChildAt(0)).setText("写得好");
        row.getChildAt(1).performClick();
        // The count goes on from the thread's existing replies, 10 + 1 = 11, rather than
        // restarting from zero.
        waitUntil(() -> "11".equals(screen.tv_reply_num.getText().toString()));
        assertEquals("1/2", screen.tvPage.getText().toString()); // the eleventh reply opens a second page
    }

    @Test
    public void theJumpDialogLoadsTheChosenPage() throws Exception {
        // Eleven replies make the page indicator read 1/2 on load, with the eleventh reply on page
        // 2.
        for (int i = 1; i <= 11; i++) {
            server.addReply(tid, "amy", "第" + i + "楼");
        }
        SystemPostActivity screen = openThread();
        assertEquals("1/2", screen.tvPage.getText().toString());
        // Types 2 into the jump dialog's input and confirms it, as a user would.
        SystemPostActivity.getMoreDialog(screen).getInputView().setText("2");
        SystemPostActivity.getMoreDialog(screen).getConfirmButton().performClick();
        // Waits for page 2's data: it must hold 第11楼 and no longer hold the first reply's text
        // followed by "<".
        waitUntil(() -> page(screen).contains("第11楼") && !page(screen).contains("第1楼<"));
        assertEquals("2/2", screen.tvPage.getText().toString());
    }

    @Test
    public void aLikeCountsUpFromTheThreadsCountPastTenThousand() throws Exception {
        ForumSite.signIn(server, "erin");
        SystemPostActivity screen = openThread();
        // as a thread with 12345 likes loads
        screen.zanCount = 12345;
        // zanCount and the shown text are set directly, instead of loading a thread that has that
        // many likes.
        screen.post_zan_num.setText(screen.formatCount("12345"));
        screen.rl_forum_detail_like.performClick();
        // Polls until the server counts one like and the screen's likedState is 1.
        waitUntil(() -> server.threadLikes(tid) == 1 && screen.likedState == 1);
        // 12345 + 1 = 12346, which must be shown as 1.2w, so a count above ten thousand is
        // abbreviated.
        assertEquals(12346, screen.zanCount);
        assertEquals("1.2w", screen.post_zan_num.getText().toString());
    }

    @Test
    public void anOutsideLinkOpensInItsOwnWebScreen() throws Exception {
        SystemPostActivity screen = openThread();
        WebView web = SystemPostActivity.getWebView(screen).getWebView();
        // Built by hand as a tapped main-frame GET request to an outside https link.
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.org/news"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        // The web client must claim the link by returning true and start SystemWebviewActivity
        // with the same URL in its url extra.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/news", next.getStringExtra("url"));
    }

    @Test
    public void leavingAFullScreenVideoFitsThePageToTheSystemWindowsAgain() throws Exception {
        SystemPostActivity screen = openThread();
        WebView web = SystemPostActivity.getWebView(screen).getWebView();
        // Showing a custom view turns fitsSystemWindows off on rel_root; hiding it must turn it
        // back on.
        shadowOf(web).getWebChromeClient().onShowCustomView(new View(screen), () -> { });
        assertFalse(screen.rel_root.getFitsSystemWindows());
        shadowOf(web).getWebChromeClient().onHideCustomView();
        assertTrue(screen.rel_root.getFitsSystemWindows());
    }

    @Test
    public void aThreadLinkWithoutATidDoesNotCrash() {
        // A view intent whose link has no tid query leaves the screen's tid as the text "null",
        // and building the screen through setup does not throw.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex130937://thread"));
        SystemPostActivity screen = Robolectric.buildActivity(SystemPostActivity.class, link).setup().get();
        assertEquals("null", screen.tid);
    }
}
