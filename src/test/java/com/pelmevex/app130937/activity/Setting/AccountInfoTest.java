/*
 * Starts a StandInServer before the test, points HostManager at it, adds a user and signs in by
 * calling the login API directly, then saves the returned data in UserSession so the activity sees
 * a signed-in user. The test waits for AccountInfoActivity to fill its registration-time view from
 * the server's login records and taps two rows to check which activities they start. After the
 * test the session is cleared and the server stopped.
 */
package com.pelmevex.app130937.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app130937.base.retrofit.HostManager;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** The account hub shows the signed-in user's registration day from the login records and leads to security and records. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        server.addUser("jane", "abc123", "13900000051");
        Map<String, Object> params = new HashMap<>();
        params.put("username", "jane");
        // The password is sent Base64-encoded, with encode set to 1 to say so.
        params.put("password", Base64.getEncoder().encodeToString("abc123".getBytes()));
        params.put("encode", 1);
        // execute runs the call synchronously on the test thread, so the session is saved before
        // any screen is built.
        UserSession.getInstance().saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
    }

    @After
    public void stopServer() {
        UserSession.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void hubShowsTheRegistrationDayAndOpensItsPages() throws Exception {
        AccountInfoActivity screen = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // Polls up to 100 times at 20 ms, advancing the main looper's clock so the screen's
        // callbacks run.
        for (int i = 0; i < 100 && screen.registerTimeView.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The user was created during this run, so the registration day is today in the ISO form
        // that LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), screen.registerTimeView.getText().toString());
        screen.loginRecordLayout.performClick();
        assertEquals(LoginRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.accountSecurityLayout.performClick();
        assertEquals(SettingAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
