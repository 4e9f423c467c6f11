/*
 * Checks a channel's topic column against a fresh server. Three cards are seeded as type 111
 * modules with the same link, the column is attached and polled until its first page is in, and
 * then the list is laid out by hand. The adapter must hold the cards plus a footer, and card 1
 * must read its title. The footer at position 3 must show the load-more text, and tapping a card
 * must start an activity carrying cid 8.
 */
package com.pelmevex.app130937.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A channel's topic column shows its cards in two columns; a tapped card opens its target. */
@RunWith(RobolectricTestRunner.class)
public class HomeTopicFragmentTest {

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

    @Test
    public void cardsShowAndOpenTheirTarget() throws Exception {
        for (String title : new String[]{"春游", "美食", "摄影"}) {
            Map<String, Object> card = new HashMap<>();
            card.put("title", title);
            card.put("direct", "pelmevex130937://channel?cid=8");
            // Channel 2, tab 7. The order is channel then tab here, and tab then channel in
            // newInstance below.
            server.addColumnModule(2, 7, 111, card);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeTopicFragment column = HomeTopicFragment.newInstance(7, 2, false, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, column).commitNow();
        ChannelFragmentTest.waitUntil(() -> column.page > 1);
        assertEquals(4, column.adapter.getItemCount()); // three cards and the footer
        assertTrue(column.hasMore); // a page with modules may have more behind it

        column.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        column.recyclerView.layout(0, 0, 720, 1280);
        // The card view itself is a TextView, so the holder's itemView is cast directly.
        TextView card = (TextView) column.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("美食", card.getText().toString());
        assertEquals("上拉加载更多", ((TextView) column.recyclerView.findViewHolderForAdapterPosition(3).itemView).getText().toString());
        // The started activity is read from the application's record. Its cid extra comes from the
        // card's direct link.
        card.performClick();
        assertEquals("8", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("cid"));
    }
}
