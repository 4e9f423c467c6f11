/*
 * Signs in a user against a fresh StandInServer, then walks AccountLogoutActivity through account
 * deletion. The agreement text must load and the check box be tapped before the logout button is
 * enabled; the button shows a LogoutReasonDialog fragment, whose listener the test calls with a
 * reason. The server keeps that reason and the screen shows a CommonDialog; a second request while
 * the first is under review shows a different dialog and keeps the first reason. Pressing the
 * first dialog's button finishes the screen and ends the session.
 */
package com.pelmevex.app130937.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.wedgit.dialog.LogoutReasonDialog;

import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.UserSession;
import app.api.UserLoginApi;
import dialog.CommonDialog;
import network.ApiClient;
import server.StandInServer;

/** Deleting the account: the request with its reason reaches the server, which takes one at a time; the user is then signed out. */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {

    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        server.addUser("ivan", "abc123", "13900000041");
        Map<String, Object> params = new HashMap<>();
        params.put("username", "ivan");
        params.put("password", Base64.getEncoder().encodeToString("abc123".getBytes()));
        params.put("encode", 1);
        UserSession.getInstance().saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
    }

    @After
    public void stopServer() {
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 seconds, advancing the main looper each round; the
     * final assert fails the test if the condition never held.
     */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }

    /**
     * Gives the latest dialog only when it is a CommonDialog still on screen, otherwise null, so
     * waits can tell when a new one appears.
     */
    private static CommonDialog shownDialog() {
        return ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (CommonDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void deletionRequestIsTakenOnceAndSignsOut() throws Exception {
        AccountLogoutActivity screen = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        // The agreement text comes from the server, so the test waits for it before using the
        // screen.
        waitUntil(() -> screen.conTv.getText().toString().startsWith("注销账号后"));
        // Ticking the check box is what enables the logout button checked next.
        screen.checkIv.performClick();
        assertTrue(screen.btn_logout.isEnabled());
        screen.btn_logout.performClick();
        // Idling commits the dialog fragment's transaction, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        LogoutReasonDialog reasons = (LogoutReasonDialog) screen.getSupportFragmentManager().findFragmentByTag("logout_reason");
        // Calling the listener directly picks a reason without going through the dialog's own
        // views.
        reasons.reasonSelectListener.onReasonSelected("不再使用");
        waitUntil(() -> shownDialog() != null);
        assertEquals("您的申请我们已经收到，我们会在3-5个工作日内审核完成。", shownDialog().getContentTextView().getText().toString());
        // The server has stored the reason that was picked.
        assertEquals("不再使用", server.deletionReason("ivan"));
        // Kept to tell the next dialog apart by identity and to press its button at the end.
        CommonDialog received = shownDialog();

        screen.onReasonSelected("其他"); // a second request while the first is reviewed
        // Waiting for a different dialog object avoids matching the first one, which is still
        // showing.
        waitUntil(() -> shownDialog() != null && shownDialog() != received);
        assertEquals("您的注销申请正在审核中", shownDialog().getContentTextView().getText().toString());
        // The stored reason is still the first one, so the second request changed nothing on the
        // server.
        assertEquals("不再使用", server.deletionReason("ivan"));
        shownDialog().dismiss();

        // The first dialog's button is what finishes the screen and signs the user out.
        received.positiveButton.performClick();
        waitUntil(screen::isFinishing);
        assertFalse(UserSession.getInstance().isLogin());
    }
}
