/*
 * Builds RegistIdentifyPhoneActivity twice against one StandInServer. With no login tip set, it
 * waits for the tip view to become INVISIBLE. After setLoginTip, it waits for the view to become
 * VISIBLE and checks that its text, newline included, matches exactly.
 */
package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SignedIn;
import server.StandInServer;

/** The registration screen shows the site's sign-up tip under the phone number, and no tip space when there is none. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTipTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void theSitesTipShowsOnTheRegistrationScreen() throws Exception {
        RegistIdentifyPhoneActivity none = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        // The check is for INVISIBLE exactly, so a screen that hid the tip with GONE would fail
        // this wait.
        SignedIn.waitUntil(() -> none.tv_tip.getVisibility() == View.INVISIBLE);

        // The tip is set on the server before the second screen is built, so that screen's request
        // gets it while the first screen's did not.
        server.setLoginTip("仅限本地手机号注册\n客服电话 12345");
        RegistIdentifyPhoneActivity screen = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        SignedIn.waitUntil(() -> screen.tv_tip.getVisibility() == View.VISIBLE);
        assertEquals("仅限本地手机号注册\n客服电话 12345", screen.tv_tip.getText().toString());
    }
}
