/*
 * Checks the all-forum tab's two lists: the parent list of categories and the child list of the
 * chosen category's boards. Two boards are seeded, and one is moved into its own category. The
 * test waits for both categories to show, then checks that tapping the second category swaps the
 * child list to its board.
 */
package com.pelmevex.app130937.fragment.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.activity.My.SignedInServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The all_forum tab lists the boards' categories and the chosen category's boards, as the all-forums screen does. */
@RunWith(RobolectricTestRunner.class)
public class HomeAllForumFragmentTest {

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
    public void tabListsTheBoards() throws Exception {
        site.server.addForum(1, "综合讨论", new HashMap<>(), new HashMap<>());
        site.server.addForum(2, "骑行", new HashMap<>(), new HashMap<>());
        // Board 1 stays in the category shown first as "版块", while board 2 moves to "兴趣".
        site.server.setForumCategory(2, "兴趣");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeAllForumFragment tab = new HomeAllForumFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        SignedInServer.waitUntil(() -> shown(tab.parentList).equals("版块|兴趣|"));
        assertEquals("综合讨论|", shown(tab.childList));

        // The child list is read right after the click with no polling, so the switch is expected
        // at once.
        tab.parentList.getChildAt(1).performClick();
        assertEquals("骑行|", shown(tab.childList));
    }

    /**
     * Lays a list out at 480×1280 so its rows exist, then joins their shown texts, each followed
     * by a bar.
     */
    private static String shown(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1280);
        return SignedInServer.shown(list);
    }
}
