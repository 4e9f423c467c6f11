/*
 * Calls NetErrorHandler.handleRet with a ret code, message and request path, then checks what it
 * shows or starts over a plain activity. A code missing from its list shows the message as a
 * toast, except on paths that are kept quiet. Code 2006 opens LoginActivity carrying the code,
 * except on a thread-posting path. Each test builds its own screen after re-registering
 * LoginStateUtil's activity stack, so the handler finds a current activity.
 */
package com.pelmevex.app130937.base.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app130937.activity.LoginActivity;
import com.wangjing.utilslibrary.LoginStateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** How NetErrorHandler reacts to the server's codes, over the current screen. */
@RunWith(RobolectricTestRunner.class)
public class NetErrorHandlerTest {

    private Activity screen;

    @Before
    public void openScreen() {
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        // init registers its activity stack on the first Application only; each test has its own
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        // A bare Activity is enough to give the handler a top screen to work from.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The handler may start the login screen from the activity or from the application context, so
     * the activity's shadow is checked first and the application's second.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void unlistedCodesToastTheTextExceptOnQuietPaths() {
        NetErrorHandler.handleRet(1, "账号已存在", "/user/register");
        assertEquals("账号已存在", ShadowToast.getTextOfLatestToast());

        // Clears the recorded toasts, so a count of 0 proves that the second call showed none.
        ShadowToast.reset();
        NetErrorHandler.handleRet(1, "余额不足", "/user/account-del");
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void sessionCodesOpenLoginExceptAPostOf2006() {
        NetErrorHandler.handleRet(2006, "", "/forum/post-new-thread");
        // Checked before the second call so that a stray login Intent cannot be mistaken for the
        // later one.
        assertNull(nextStarted());

        NetErrorHandler.handleRet(2006, "", "/user/userinfo");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The code that caused the redirect travels to the login screen as the "ret" extra.
        assertEquals(2006, login.getIntExtra("ret", 0));
    }
}
