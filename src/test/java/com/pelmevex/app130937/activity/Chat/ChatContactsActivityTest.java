/*
 * Drives ChatFriendActivity against a server started inside the test. Three users are registered,
 * and bob and carol each sign in and follow alice. alice then signs in, so the screen loads her
 * two followers as contacts. The test polls the main looper until the list fills, types a name
 * fragment to narrow it, taps the one remaining row and checks the started chat intent, then taps
 * cancel to bring back the full list. The server field is shared with tearDown, which clears the
 * stored session and stops the server after the test.
 */
package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.UserService;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** The contacts screen (the screen map's ChatFriendActivity): search by name, a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatContactsActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Logs in with the fixed password, sent Base64-encoded with encode set to 1, and saves the
     * returned user data as the app's session, so the follow call and the screen built afterwards
     * act as this user.
     */
    private static void signIn(String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
    }

    @Test
    public void searchNarrowsTheContactsAndATapOpensTheChat() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        int alice = server.addUser("alice", "pw", "13800000021");
        int bob = server.addUser("bob", "pw", "13800000022");
        server.addUser("carol", "pw", "13800000023");
        // Each follower is signed in before followUser because the follow is made by whoever the
        // current session is.
        for (String fan : new String[]{"bob", "carol"}) {
            signIn(fan);
            ApiClient.getInstance().create(UserService.class).followUser(String.valueOf(alice), 1).execute();
        }
        signIn("alice");

        ChatFriendActivity screen = Robolectric.buildActivity(ChatFriendActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Polls up to 100 times at 50 ms, about five seconds in all, and idles the main looper
        // each round so results posted to it run; the assert below reports a timeout.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.edit_contacts_name)).setText("bo");
        // No looper idle is needed between setText and this check, and only bob matches the
        // fragment.
        assertEquals(1, list.getAdapter().getItemCount());
        // A measure and layout at a fixed size create the view holders; without them
        // findViewHolderForAdapterPosition has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the tapped user's id, passed as a string extra.
        assertEquals(String.valueOf(bob), chat.getStringExtra("uid"));

        // Cancel drops the filter, so both contacts show again.
        screen.findViewById(R.id.cancel).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
