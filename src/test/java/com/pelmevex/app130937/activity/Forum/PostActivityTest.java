/*
 * Drives PostActivity, the WAP thread page, through its WebView and the QFWap bridge. open()
 * follows QfWapJsScope.jumpThreadTargetReply from a plain activity and builds the PostActivity it
 * started. page() reads the HTML the screen loaded with loadDataWithBaseURL. call() imitates the
 * page's prompt() by handing onJsPrompt a JSON message naming QFWap, a method and its args. Tests
 * wait for the page, pass the bridge the thread params the page embeds, then check replies, likes,
 * the guest path and a missing thread against what the server records.
 */
package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.js.QfWapJsScope;
import com.pelmevex.app130937.wedgit.share.ShareDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** The WAP thread page and its JS bridge QFWap. */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    private StandInServer server;
    /**
     * Id of the one thread each test starts with; tid + 1 is used as a thread that does not exist.
     */
    private int tid;
    /** The screens a test opened; each is closed after it, so that it hears no other test's events. */
    private final List<ActivityController<PostActivity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
        tid = server.addThread(ForumSite.FID, 0, 0, "欢迎来到综合讨论", "第一帖的正文");
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce is shared by all tests
        opened.forEach(ActivityController::destroy);
        ForumSite.stop(server);
    }

    /** Opens thread id as a link to it in a page does (QFWap.jumpThreadTargetReply). */
    private PostActivity open(int id) {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bridge method gets a WebView whose context is the host activity; the screen it
        // starts is then read from the application's shadow.
        QfWapJsScope.jumpThreadTargetReply(new com.tencent.smtt.sdk.WebView(host), id, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), intent.getComponent().getClassName());
        opened.add(Robolectric.buildActivity(PostActivity.class, intent).setup());
        // The controller stays in opened for teardown; its activity is returned.
        return opened.get(opened.size() - 1).get();
    }

    private static WebView web(PostActivity screen) {
        return (WebView) screen.webView.getView();
    }

    private static String page(PostActivity screen) {
        // Null until the screen loads any page; it then counts as "", so contains() checks fail
        // and waitUntil keeps polling.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web(screen)).getLastLoadDataWithBaseURL();
        return loaded == null ? "" : loaded.data;
    }

    /** Sends a call of the page's script to the bridge object QFWap, as its prompt() does; the answer. */
    private static String call(PostActivity screen, String method, String args) {
        String[] answer = new String[1];
        // The callback keeps the string the bridge confirms with; answer stays null if the bridge
        // never confirms.
        JsPromptResult result = new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult());
        // args is spliced raw into the array, so it must be JSON itself: {"fn":0} for
        // client_ping_thread gives
        // {"obj":"QFWap","method":"client_ping_thread","args":[{"fn":0}]}, and "" gives an empty
        // array.
        String message = "{\"obj\":\"QFWap\",\"method\":\"" + method + "\",\"args\":[" + args + "]}";
        shadowOf(web(screen)).getWebChromeClient().onJsPrompt(web(screen), "", message, "", result);
        return answer[0];
    }

    /** The page's tell_client_params: it hands the bridge the thread's params. */
    private static void tellParams(PostActivity screen) {
        String page = page(screen);
        // The arguments are cut from the page's own call, between its opening parenthesis and the
        // first ");}}" after it, so the page must contain that call.
        int from = page.indexOf("QFWap.client_get_params(") + "QFWap.client_get_params(".length();
        String answer = call(screen, "client_get_params", page.substring(from, page.indexOf(");}}", from)));
        // Code 200 means the bridge accepted the params; the page indicator and buttons are
        // checked only after this.
        assertEquals(200, JSON.parseObject(answer).getIntValue("code"));
    }

    @Test
    public void threadPageShowsTheThreadAndTakesItsParams() throws Exception {
        ForumSite.signIn(server, "erin");
        PostActivity screen = open(tid);
        waitUntil(() -> page(screen).contains("第一帖的正文"));
        assertTrue(page(screen).contains("欢迎来到综合讨论"));
        tellParams(screen);
        // With the params taken, the page indicator reads 1 of 1, collect is shown and the reply
        // count is hidden.
        assertEquals("1/1", screen.tvPage.getText().toString());
        assertEquals(View.VISIBLE, screen.rlCollect.getVisibility());
        assertEquals(View.INVISIBLE, screen.tv_reply_num.getVisibility()); // no replies yet
        screen.post_share.performClick(); // the share panel, at the first tap
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // the reply bar opens the reply screen on this thread
        screen.imgWriteComment.performClick();
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostPublicActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(String.valueOf(tid), reply.getStringExtra("t_id"));
        assertEquals(String.valueOf(ForumSite.FID), reply.getStringExtra("fid"));

        // a reply written there reaches the stand-in and shows under the thread at once
        PostPublicActivity write = Robolectric.buildActivity(PostPublicActivity.class, reply).setup().get();
        // Runs 50 ms of main-looper time so work the reply screen posted during setup is done
        // before its list is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Measured up to 3000 tall, then laid out at its measured height, so the first row with
        // its et_content field is bound.
        write.rv_add_content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        write.rv_add_content.layout(0, 0, 1080, write.rv_add_content.getMeasuredHeight());
        ((EditText) write.rv_add_content.getChildAt(0).findViewById(R.id.et_content)).setText("写得好");
        write.tv_forum_publish.performClick();
        // The server's record is checked first, then the thread screen, which raises its count and
        // adds the reply to the page through evaluateJavascript.
        waitUntil(() -> server.replies(tid).size() == 1);
        assertEquals("写得好", server.replies(tid).get(0).getString("content"));
        waitUntil(() -> "1".equals(screen.tv_reply_num.getText().toString()));
        String added = shadowOf(web(screen)).getLastEvaluatedJavascript();
        assertTrue(added.startsWith("javascript:client_comment_user(") && added.contains("写得好"));
    }

    @Test
    public void likeFromThePageReachesTheStandInOnce() throws Exception {
        ForumSite.signIn(server, "erin");
        PostActivity screen = open(tid);
        waitUntil(() -> page(screen).contains("第一帖的正文"));
        tellParams(screen);
        // fn is the callback id: on success the screen loads QFWap.callback(0, ...) carrying the
        // liker's name.
        call(screen, "client_ping_thread", "{\"fn\":0}");
        waitUntil(() -> server.threadLikes(tid) == 1);
        waitUntil(() -> String.valueOf(shadowOf(web(screen)).getLastLoadedUrl()).startsWith("javascript:QFWap.callback(0,"));
        assertTrue(shadowOf(web(screen)).getLastLoadedUrl().contains("\"erin\""));

        // A second like, under a new callback id, is refused with a toast and the server's count
        // stays at one.
        call(screen, "client_ping_thread", "{\"fn\":1}");
        waitUntil(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.threadLikes(tid));
    }

    @Test
    public void aGuestIsSentToSignIn() throws Exception {
        // No signIn here, so the like and the reply bar each start LoginActivity and the server
        // records no like.
        PostActivity screen = open(tid);
        waitUntil(() -> page(screen).contains("第一帖的正文"));
        call(screen, "client_ping_thread", "{\"fn\":0}");
        assertEquals("com.pelmevex.app130937.activity.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        screen.imgWriteComment.performClick();
        assertEquals("com.pelmevex.app130937.activity.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.threadLikes(tid));
    }

    @Test
    public void aMissingThreadLoadsNoPageAndAnUnknownCallIsRefused() throws Exception {
        PostActivity screen = open(tid + 1);
        long until = System.currentTimeMillis() + 1000; // the stand-in's refusal comes back
        // waitUntil returns only after the deadline, sleeping and idling the looper meanwhile, so
        // the server's answer has been handled before the checks.
        waitUntil(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(web(screen)).getLastLoadDataWithBaseURL());
        // A method QFWap does not know answers with code 404.
        assertEquals(404, JSON.parseObject(call(screen, "no_such_call", "")).getIntValue("code"));
    }
}
