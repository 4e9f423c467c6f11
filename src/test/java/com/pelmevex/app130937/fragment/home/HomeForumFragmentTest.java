/*
 * Checks paging of a channel's forum column. Each test points HostManager at a fresh server. The
 * open helper attaches the column for a channel and tab, then polls with the channel test's
 * waitUntil until its page counter moves past 1. A column seeded with one more module than
 * PAGE_SIZE must show just one page and keep more to load, while an empty column has no more.
 */
package com.pelmevex.app130937.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.fragment.channel.ChannelFragmentTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A channel's forum column lists its modules a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class HomeForumFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static HomeForumFragment open(int channelId, int tabId) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Arguments are the tab id and then the channel id, with the last two left false and null.
        HomeForumFragment column = HomeForumFragment.newInstance(tabId, channelId, false, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, column).commitNow();
        ChannelFragmentTest.waitUntil(() -> column.page > 1); // the first page came
        return column;
    }

    @Test
    public void aFullPageLeavesMoreToLoad() throws Exception {
        // PAGE_SIZE + 1 rows leave exactly one row beyond the first page.
        for (int i = 1; i <= HomeForumFragment.PAGE_SIZE + 1; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put("title", "帖子 " + i);
            server.addColumnModule(1, 3, 111, row);
        }
        HomeForumFragment column = open(1, 3);
        assertEquals(HomeForumFragment.PAGE_SIZE, column.adapter.getAdapters().size());
        assertTrue(column.hasMore);
        assertEquals("20", column.cursors);
    }

    @Test
    public void anEmptyColumnHasNoMore() throws Exception {
        // Tab 4 of channel 1 has no seeded modules. The first load must still move page past 1, or
        // open would time out.
        HomeForumFragment column = open(1, 4);
        assertEquals(0, column.adapter.getAdapters().size());
        assertFalse(column.hasMore);
    }
}
