/*
 * Checks that CircleMemberActivity, started through its naveToActivity helper, lists only the
 * members of the activity id it was given. A SignedInServer is made before each test and stopped
 * after it. The test adds three users and one tribe with two activities, records who joined each
 * activity, then polls the laid-out list's text.
 */
package com.pelmevex.app130937.activity.circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app130937.activity.My.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An activity's member list names the users who joined that activity. */
@RunWith(RobolectricTestRunner.class)
public class CircleMemberActivityTest {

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
    public void listsWhoJoinedTheActivity() throws Exception {
        for (String name : new String[] {"ann", "bob", "cid"}) {
            // The users are added with null as the third argument. ann and cid join one activity
            // and bob the other, so bob's absence shows that the list is filtered by id.
            site.server.addUser(name, "abc123", null);
        }
        int tribe = site.server.addTribe("城东党支部", "1:学习教育");
        int party = site.server.addTribeActivity(tribe, 1, "主题党日");
        int other = site.server.addTribeActivity(tribe, 1, "义务植树");
        site.server.joinTribeActivity(party, "ann");
        site.server.joinTribeActivity(party, "cid");
        site.server.joinTribeActivity(other, "bob");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CircleMemberActivity.naveToActivity(caller, party);
        // Robolectric records naveToActivity's start request instead of running it. The recorded
        // intent is fed to a new controller so that its extras reach the screen.
        Intent started = shadowOf(caller).getNextStartedActivity();
        CircleMemberActivity screen = Robolectric.buildActivity(CircleMemberActivity.class, started).setup().get();
        SignedInServer.waitUntil(() -> shown(screen).contains("|ann|cid|"));
        assertTrue(!shown(screen).contains("bob"));
    }

    private static String shown(CircleMemberActivity screen) {
        View list = screen.recyclerView;
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView create its row
        // views, which SignedInServer.shown then reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The leading bar lets the first row be matched by a pattern written as |ann|cid|.
        return "|" + SignedInServer.shown(list);
    }
}
