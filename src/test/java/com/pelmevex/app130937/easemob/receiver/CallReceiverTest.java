/*
 * Feeds incoming calls through the chat manager's callIn and checks which call screen starts.
 * Before anyone has signed in, a call starts no screen. After a sign-in through the login API, a
 * video call opens VideoCallActivity marked as incoming with the caller's nickname, and a voice
 * call opens VoiceCallActivity. The caller is given by numeric user id, and the nickname is
 * expected to be that account's name on the server.
 */
package com.pelmevex.app130937.easemob.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.easemob.chat.EMChatManager;
import com.pelmevex.app130937.activity.Chat.VideoCallActivity;
import com.pelmevex.app130937.activity.Chat.VoiceCallActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** An incoming call rings through CallReceiver: the call screen opens with the caller's name. */
@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    private StandInServer server;
    private int bob;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        server.addUser("alice", "pw", "13800000031");
        // The second account's id is kept because callIn identifies the caller by id.
        bob = server.addUser("bob", "pw", "13800000032");
    }

    @After
    public void tearDown() {
        // Clears the saved session, so the next test starts signed out again.
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, for about 5 s in all. Each pass runs the main looper so
     * that posted starts are recorded, and the method returns null if none comes.
     */
    private static Intent nextScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void callsOpenTheirScreenOnlyWhenSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EMChatManager.getInstance().callIn(app, String.valueOf(bob), "video");
        // With no session, the whole wait runs out and no screen is started.
        assertNull(nextScreen());

        Map<String, Object> params = new HashMap<>();
        params.put("username", "alice");
        // Sends the password Base64-encoded with encode set to 1, and stores the returned user
        // data as the app's session.
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());

        EMChatManager.getInstance().callIn(app, String.valueOf(bob), "video");
        Intent video = nextScreen();
        assertEquals(VideoCallActivity.class.getName(), video.getComponent().getClassName());
        // The call screen gets the nickname of the account whose id placed the call.
        assertEquals("bob", video.getStringExtra("nickname"));
        assertTrue(video.getBooleanExtra("isComingCall", false));

        EMChatManager.getInstance().callIn(app, String.valueOf(bob), "voice");
        // nextScreen() already consumed the video Intent, so this reads only the voice call's
        // screen.
        assertEquals(VoiceCallActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
