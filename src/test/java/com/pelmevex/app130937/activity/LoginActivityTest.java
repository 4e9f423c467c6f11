/*
 * Tests LoginActivity with a server from SignedIn on which one user, erin, is signed up, with the
 * session cleared before each test. The password test types credentials into the first tab's
 * LoginFragment and ticks the privacy box. It then logs in twice, first with a wrong password and
 * then with abc123, checking the error text, the session, the result code and the next screen.
 * Other tests follow the SMS tab, the forgot-password link and btn_qq. shows searches the window's
 * view tree for visible text such as the server's error.
 */
package com.pelmevex.app130937.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.login.LoginSmsActivity;
import com.pelmevex.app130937.fragment.LoginFragment;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.wangjing.utilslibrary.LoginStateUtil;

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

/** The login screen: its password tab signs in against the server stand-in, its SMS tab leads to the SMS login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        // a new process: no screen of an earlier test is still on the app's activity stack
        for (android.app.Activity left : LoginStateUtil.stack.all()) {
            // Each remaining activity is reported destroyed, so the stack starts empty.
            LoginStateUtil.stack.onActivityDestroyed(left);
        }
        SignedIn.signUp(server, "erin", "13900000009");
        // The session is cleared after erin is signed up, so each test starts with no one logged
        // in.
        UserSession.getInstance().clearUser();
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly; it returns false
     * when no such view is found.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void passwordTabSignsInAndAWrongPasswordShowsTheServersText() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Two tabs, the first labelled 密码登录, and fragment 0 is the LoginFragment that holds the
        // fields.
        assertEquals(2, screen.tl_tab.getTabCount());
        assertEquals("密码登录", screen.tl_tab.getTabAt(0).getText().toString());
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        TextView password = page.findViewById(R.id.password);
        ((TextView) page.findViewById(R.id.username)).setText("erin");
        password.setText("wrong");
        // Ticks the privacy box before the login button is pressed.
        page.findViewById(R.id.iv_select_privacy_login).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        page.findViewById(R.id.btn_login).performClick();
        // The server's error text must appear somewhere visible in the window, and the session
        // stays logged out.
        SignedIn.waitUntil(() -> shows(screen.getWindow().getDecorView(), "用户名或密码错误"));
        assertFalse(UserSession.getInstance().isLogin());

        // The same fields are reused; only the password changes, to the one the login accepts.
        password.setText("abc123");
        page.findViewById(R.id.btn_login).performClick();
        SignedIn.waitUntil(screen::isFinishing); // a second after the server's answer
        // Success shows in three places: the session's user name, result code 1001 and the next
        // started activity.
        assertEquals("erin", UserSession.getInstance().getUserName());
        assertEquals(1001, shadowOf(screen).getResultCode());
        // opened on its own, the login screen goes on to the main tabs
        assertEquals(MainTabActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsTabOpensTheSmsLogin() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Selecting tab 1 and idling the looper moves the pager to page 1.
        screen.tl_tab.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.vp_content.getCurrentItem());
        // tv_sms_login on the second fragment starts LoginSmsActivity and finishes the login
        // screen.
        screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tv_sms_login).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginSmsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgotPasswordOpensTheSitesFindPasswordPage() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.forget).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost/wap/find-password", next.getStringExtra("url"));
    }

    @Test
    public void thirdPartySignInIsNotAvailable() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        page.findViewById(R.id.iv_select_privacy_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // btn_qq only shows a toast, so no one is logged in and the screen stays open.
        page.findViewById(R.id.btn_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QQ登录暂不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLogin());
        assertFalse(screen.isFinishing());
    }
}
