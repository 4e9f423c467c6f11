/*
 * Registers bob and then alice, which leaves alice as the session user, and has her follow bob. It
 * then logs bob in, so the fans screen, opened from the intent AppNavigator builds, lists alice.
 * The test waits for MyFansFragment's loaded list, lays out its RecyclerView, taps the first row
 * and checks that the started PersonHomeActivity carries alice's id. A fresh SignedInServer is
 * created before and stopped after each test.
 */
package com.pelmevex.app130937.activity.My.myFriends;

import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.UserService;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.My.SignedInServer;
import com.pelmevex.app130937.util.AppNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import network.ApiClient;

/** The fans list: the users who follow the signed-in user, from the server; a fan opens their home page. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest {

    private SignedInServer site;

    @Before
    public void start() throws Exception {
        site = new SignedInServer();
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void fansAreListedAndOpenTheirHomePage() throws Exception {
        int bob = site.register("bob").getUser_id();
        int alice = site.register("alice").getUser_id();
        // This follow runs as alice, because register stored her in UserSession last; ret 0 means
        // it succeeded.
        assertEquals(0, ApiClient.getInstance().create(UserService.class).followUser(String.valueOf(bob), 1).execute().body().getRet());
        site.login("bob");

        Intent fansIntent = AppNavigator.createFansIntent(RuntimeEnvironment.getApplication());
        MyFriendActivity screen = Robolectric.buildActivity(MyFriendActivity.class, fansIntent).setup().get();
        // The fans page is the fragment placed in the fl_fans container.
        MyFansFragment fans = (MyFansFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_fans);
        // Polls the fragment's data list, not the adapter, so a footer row cannot affect the
        // count.
        waitUntil(() -> fans.fans.size() == 1);
        RecyclerView list = fans.getView().findViewById(R.id.recyclerView);
        // Without a layout, findViewHolderForAdapterPosition returns null, because the row has no
        // view.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), opened.getComponent().getClassName());
        // The uid extra is a string, hence String.valueOf on the numeric id.
        assertEquals(String.valueOf(alice), opened.getStringExtra("uid"));
    }
}
