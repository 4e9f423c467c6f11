/*
 * Runs the invite and remove flows for group 1 from start to finish. setUp registers alice and
 * bob, creates a group owned by alice, signs alice in and has her follow bob, so bob is her only
 * contact on the invite screen. The test invites bob through GroupMemberAddActivity and uses a
 * fresh invite screen to check that he can no longer be chosen. It then removes him through
 * GroupMemberDeleteActivity and its confirm dialog, and checks that he can be chosen again.
 * waitFor polls the main looper because list loads and submissions finish in callbacks.
 */
package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.cyrofen.base.apiservice.UserService;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** Inviting a followed user into a group and the owner removing a member, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupInviteRemoveTest {
    private StandInServer server;
    /**
     * bob's user id as the server assigned it, used to follow him.
     */
    private int bob;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        server.addUser("alice", "pw", "13800000011");
        bob = server.addUser("bob", "pw", "13800000012");
        server.addGroup("g1", "读书会", "alice");
        Map<String, Object> params = new HashMap<>();
        params.put("username", "alice");
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
        // Following bob is what puts him in alice's contact list on the invite screen.
        ApiClient.getInstance().create(UserService.class).followUser(String.valueOf(bob), 1).execute();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, and idles the main looper each round. It returns quietly
     * on timeout, so callers assert afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Both member screens read the group from the groupId int extra.
     */
    private static Intent group(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("groupId", 1);
    }

    /** Opens the invite screen of group 1 and taps bob: whether he could be chosen (he is not in the group). */
    private static boolean bobCanBeChosen() throws InterruptedException {
        // A new screen on each call, so the answer reflects membership as the server reports it at
        // that moment.
        GroupMemberAddActivity add = Robolectric.buildActivity(GroupMemberAddActivity.class, group(GroupMemberAddActivity.class)).setup().get();
        waitFor(() -> add.adapter.getCount() == 1);
        // getView with a null convertView builds the row and its click handling directly, without
        // laying out the list.
        add.adapter.getView(0, null, add.listView).performClick();
        return add.selectedList.size() == 1;
    }

    @Test
    public void invitedUserJoinsAndTheOwnerRemovesHim() throws Exception {
        GroupMemberAddActivity add = Robolectric.buildActivity(GroupMemberAddActivity.class, group(GroupMemberAddActivity.class)).setup().get();
        waitFor(() -> add.adapter.getCount() == 1);
        add.adapter.getView(0, null, add.listView).performClick();
        // Submits the selection; the screen finishes once the invite call succeeds.
        add.findViewById(com.pelmevex.app130937.R.id.tv_add).performClick();
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        assertEquals(false, bobCanBeChosen());

        GroupMemberDeleteActivity delete = Robolectric.buildActivity(GroupMemberDeleteActivity.class, group(GroupMemberDeleteActivity.class)).setup().get();
        waitFor(() -> delete.adapter.getCount() == 1);
        delete.adapter.getView(0, null, delete.listView).performClick();
        // Removing asks for confirmation first, and the removal goes ahead only when the dialog's
        // confirm button is pressed.
        delete.confirmButton.performClick();
        assertEquals(true, delete.dialog.isShowing());
        delete.dialog.getConfirmButton().performClick();
        waitFor(delete::isFinishing);
        assertTrue(delete.isFinishing());
        // After the removal bob is outside the group again, so the invite screen lets him be
        // chosen.
        assertTrue(bobCanBeChosen());
    }
}
