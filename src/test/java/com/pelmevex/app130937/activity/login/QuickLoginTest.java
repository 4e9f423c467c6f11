/*
 * Checks QuickLoginActivity's SMS sign-in against a StandInServer that holds erin with PHONE. The
 * picture code is read back under the server's fixed PIC_CODE_KEY rather than under a per-screen
 * session key. An SMS code is then requested, a mismatched code is refused with the form enabled
 * again, and the sent code signs erin in.
 */
package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** The older SMS sign-in: picture code, an SMS code to the phone, a wrong code refused, the right one signs in. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {

    private static final String PHONE = "13900000021";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        // erin is added straight on the server with a password and PHONE, so the SMS login has an
        // existing account to match.
        server.addUser("erin", "abc123", PHONE);
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void signInWithTheSmsCodeTheServerSent() throws Exception {
        final QuickLoginActivity screen = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        SignedIn.waitUntil(() -> server.imageCode(StandInServer.PIC_CODE_KEY) != null); // the picture is loaded
        assertEquals(View.VISIBLE, screen.rl_check.getVisibility());
        screen.et_phone.setText(PHONE);
        screen.et_check.setText(server.imageCode(StandInServer.PIC_CODE_KEY));
        screen.btn_sms.performClick();
        SignedIn.waitUntil(() -> server.smsCode(PHONE) != null);
        SignedIn.waitUntil(() -> !screen.btn_sms.isClickable()); // counting down

        // Same mismatch choice: 111111 when the server sent 000000, and 000000 otherwise.
        screen.et_verify_code.setText("000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        screen.btn_login.performClick();
        SignedIn.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.et_phone.isEnabled()); // the form is open again
        assertFalse(UserSession.getInstance().isLogin());

        screen.et_verify_code.setText(server.smsCode(PHONE));
        screen.btn_login.performClick();
        // The user name and phone are read only after the screen finishes, once the login reply
        // has been stored.
        SignedIn.waitUntil(screen::isFinishing); // a second after the server's answer
        assertEquals("erin", UserSession.getInstance().getUserName());
        assertEquals(PHONE, UserSession.getInstance().getPhone());
    }
}
