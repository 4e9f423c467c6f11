package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.js.QfWapJsScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** The WAP thread page (F2) and its JS bridge QFWap (B2). */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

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

    /** Opens thread id as a link to it in a page does (QFWap.jumpThreadTargetReply). */
    private static PostActivity open(int id) {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QfWapJsScope.jumpThreadTargetReply(new com.tencent.smtt.sdk.WebView(host), id, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PostActivity.class, intent).setup().get();
    }

    private static WebView web(PostActivity screen) {
        return (WebView) screen.webView.getView();
    }

    private static String page(PostActivity screen) {
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web(screen)).getLastLoadDataWithBaseURL();
        return loaded == null ? "" : loaded.data;
    }

    /** Sends a call of the page's script to the bridge object QFWap, as its prompt() does; the answer. */
    private static String call(PostActivity screen, String method, String args) {
        String[] answer = new String[1];
        JsPromptResult result = new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult());
        String message = "{\"obj\":\"QFWap\",\"method\":\"" + method + "\",\"args\":[" + args + "]}";
        shadowOf(web(screen)).getWebChromeClient().onJsPrompt(web(screen), "", message, "", result);
        return answer[0];
    }

    /** The page's tell_client_params: it hands the bridge the thread's params. */
    private static void tellParams(PostActivity screen) {
        String page = page(screen);
        int from = page.indexOf("QFWap.client_get_params(") + "QFWap.client_get_params(".length();
        String answer = call(screen, "client_get_params", page.substring(from, page.indexOf(");}}", from)));
        assertEquals(200, JSON.parseObject(answer).getIntValue("code"));
    }

    @Test
    public void threadPageShowsTheThreadAndTakesItsParams() throws Exception {
        ForumSite.signIn(server, "erin");
        PostActivity screen = open(tid);
        waitUntil(() -> page(screen).contains("第一帖的正文"));
        assertTrue(page(screen).contains("欢迎来到综合讨论"));
        tellParams(screen);
        assertEquals("1/1", screen.tvPage.getText().toString());
        assertEquals(View.VISIBLE, screen.rlCollect.getVisibility());
        assertEquals(View.INVISIBLE, screen.tv_reply_num.getVisibility()); // no replies yet

        // the reply bar opens the reply screen on this thread
        screen.imgWriteComment.performClick();
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostPublicActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(String.valueOf(tid), reply.getStringExtra("t_id"));
        assertEquals(String.valueOf(ForumSite.FID), reply.getStringExtra("fid"));
    }

    @Test
    public void likeFromThePageReachesTheStandInOnce() throws Exception {
        ForumSite.signIn(server, "erin");
        PostActivity screen = open(tid);
        waitUntil(() -> page(screen).contains("第一帖的正文"));
        tellParams(screen);
        call(screen, "client_ping_thread", "{\"fn\":0}");
        waitUntil(() -> server.threadLikes(tid) == 1);
        waitUntil(() -> String.valueOf(shadowOf(web(screen)).getLastLoadedUrl()).startsWith("javascript:QFWap.callback(0,"));
        assertTrue(shadowOf(web(screen)).getLastLoadedUrl().contains("\"erin\""));

        call(screen, "client_ping_thread", "{\"fn\":1}");
        waitUntil(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.threadLikes(tid));
    }

    @Test
    public void aGuestIsSentToSignIn() throws Exception {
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
        waitUntil(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(web(screen)).getLastLoadDataWithBaseURL());
        assertEquals(404, JSON.parseObject(call(screen, "no_such_call", "")).getIntValue("code"));
    }
}
