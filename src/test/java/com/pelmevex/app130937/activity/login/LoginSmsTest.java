/*
 * Walks LoginSmsActivity through the picture code, the SMS code and the login against a
 * StandInServer where dave is signed up with PHONE. The server exposes the picture and SMS codes
 * it issued, so the test types real values: first a code that cannot match, then the one that was
 * sent. The session is cleared beforehand, so only this login can fill it.
 */
package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import server.SignedIn;
import server.StandInServer;

/** Logging in with a phone number and the SMS code that the server stand-in sent to it. */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsTest {

    private static final String PHONE = "13900000007";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        SignedIn.signUp(server, "dave", PHONE);
        UserSession.getInstance().clearUser();
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void loginWithTheSmsCodeTheServerSent() throws Exception {
        final LoginSmsActivity screen = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        // imageVerifyState turns 1 once the picture-code reply has been handled, and sessKey is
        // read only after that because the server files the picture code under it.
        SignedIn.waitUntil(() -> screen.imageVerifyState == 1);
        screen.et_phone.setText(PHONE);
        screen.et_check.setText(server.imageCode(screen.sessKey));
        screen.iv_privacy.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        screen.tv_get_message.performClick();
        SignedIn.waitUntil(() -> server.smsCode(PHONE) != null);
        // A closed progress dialog shows that the send reply has been handled, so the countdown
        // check that follows is not racing it.
        SignedIn.waitUntil(() -> !screen.smsProgressDialog.isShowing());
        assertFalse(screen.tv_get_message.isClickable()); // counting down

        // Picks a code that differs from the one sent: if the server sent 000000 the test types
        // 111111, and otherwise it types 000000.
        screen.et_check_sms.setText("000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        screen.btn_login.performClick();
        SignedIn.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.getInstance().isLogin());

        // The code is read again from the server rather than cached, so the typed value is
        // whatever the server last issued for PHONE.
        screen.et_check_sms.setText(server.smsCode(PHONE));
        screen.btn_login.performClick();
        SignedIn.waitUntil(screen::isFinishing); // the screen ends a second after the server's answer
        assertEquals("dave", UserSession.getInstance().getUserName());
        assertEquals(PHONE, UserSession.getInstance().getPhone());
        // A token in the stored user data shows that the session was filled from the login reply,
        // not just from the typed phone.
        assertNotNull(UserSession.getInstance().getUserData().getLogin_token());
    }
}
