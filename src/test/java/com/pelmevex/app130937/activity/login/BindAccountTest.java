/*
 * Checks BindAccountActivity, opened with the extras of a third-party identity, against a
 * StandInServer that holds user gail. A wrong password must show the server's error toast and
 * leave no login, and the right password must finish the screen with gail signed in. The session
 * is cleared before each test, so a login left over from another test cannot satisfy these checks.
 */
package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import server.SignedIn;
import server.StandInServer;

/** A third-party identity is bound to an existing account with its name and password, then signs in as it. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {

    /**
     * Rebuilt for each test, so the user added in setup is the only account the server knows.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        server.addUser("gail", "secret1", "13900000041");
        UserSession.getInstance().clearUser();
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void theBoundIdentitySignsInAsTheAccount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class)
                .putExtra("third_login_username", "qq_gail").putExtra("third_login_type", "qq")
                .putExtra("third_login_open_id", "open-41").putExtra("third_login_unionId", "")
                .putExtra("third_login_nickname", "qq_gail").putExtra("third_login_gender", "女");
        BindAccountActivity screen = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
        screen.edit_username.setText("gail");
        screen.edit_password.setText("wrong");
        screen.btn_login.performClick();
        // The wait is keyed on the toast text because the isLogin check alone would already pass
        // before the server answered.
        SignedIn.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.getInstance().isLogin());

        screen.edit_password.setText("secret1");
        screen.btn_login.performClick();
        // Finishing marks a successful bind, and the user name is read only after it, once the
        // session has been filled.
        SignedIn.waitUntil(screen::isFinishing);
        assertEquals("gail", UserSession.getInstance().getUserName());
    }
}
