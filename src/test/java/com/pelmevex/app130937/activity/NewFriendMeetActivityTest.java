/*
 * Registers bob and then amy, leaving amy as the session user, and records her choice of bob
 * through MeetApi. Then bob logs in and NewFriendMeetActivity shows amy. Liking her starts
 * PairSuccessActivity with amy's id and name, after which the screen reports no more candidates.
 * SignedInServer is created before and stopped after each test.
 */
package com.pelmevex.app130937.activity;

import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.MeetApi;
import network.ApiClient;

/** The encounter: bob likes amy, who liked him already, and the pair screen opens with amy. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendMeetActivityTest {

    private SignedInServer site;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void likingWhoLikedYouOpensThePairScreen() throws Exception {
        int bob = site.register("bob").getUser_id();
        int amy = site.register("amy").getUser_id();
        // Runs as amy, the last registered user; ret 0 means the choice was stored.
        assertEquals(0, ApiClient.getInstance().create(MeetApi.class).chooseMeetFriend(bob, 1, 1, 0).execute().body().getRet());
        site.login("bob");

        NewFriendMeetActivity screen = Robolectric.buildActivity(NewFriendMeetActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_meet_name);
        // contentEquals compares directly with the CharSequence the TextView holds.
        waitUntil(() -> "amy".contentEquals(name.getText()));
        screen.findViewById(R.id.btn_meet_like).performClick();
        // The pair screen starts only after the like's request returns, so peek polls without
        // consuming and get then takes the intent.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pair = shadowOf(screen).getNextStartedActivity();
        assertEquals(PairSuccessActivity.class.getName(), pair.getComponent().getClassName());
        // uid is an int extra; 0 is only the default for a missing one.
        assertEquals(amy, pair.getIntExtra("uid", 0));
        assertEquals("amy", pair.getStringExtra("name"));
        // amy was chosen: the list is empty now
        waitUntil(() -> name.getText().toString().equals("暂无内容"));
    }
}
