/*
 * Checks the sent-gifts page for a signed-in user. The server starts signed in, bob is added and
 * amy is signed up. Gifts then go both ways, and the fragment is attached and polled until its
 * gift adapter fills. Gifts are grouped by kind while records list each giving, and only amy's own
 * sent gifts count.
 */
package com.pelmevex.app130937.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SignedIn;
import server.StandInServer;

/** The sent-gifts page lists the gifts the signed-in user gave and their records; a short page is the last one. */
@RunWith(RobolectricTestRunner.class)
public class MySentGiftFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        server.addUser("bob", "abc123", "13900000002");
        // amy is the user the page is for, since only the gifts she gave are counted below.
        SignedIn.signUp(server, "amy", "13900000001");
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void sentGiftsAndRecordsAreListed() throws Exception {
        server.giveDatingGift("amy", "bob", "rose", 5);
        server.giveDatingGift("amy", "bob", "rose", 5);
        server.giveDatingGift("amy", "bob", "ring", 20);
        // A gift from bob to amy, which the sent list must leave out.
        server.giveDatingGift("bob", "amy", "rose", 5);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MySentGiftFragment fragment = new MySentGiftFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SignedIn.waitUntil(() -> fragment.giftAdapter.getItemCount() > 0);
        // two gifts (rose twice, ring once); three records and the footer
        assertEquals(2, fragment.giftAdapter.getItemCount());
        assertEquals(4, fragment.recordAdapter.getItemCount());
        // With three records the fragment must flag the last page.
        assertTrue(fragment.lastPage);
    }
}
