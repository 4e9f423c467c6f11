/*
 * Hosts the news column for source 1 in a bare activity against a signed-in server, and checks
 * what it lists and pages. The column shows only items of its own source, newest first, and stores
 * the 36-character feed token under "token" for later pages. Paging is checked by counting module
 * adapters, one per listed item. The first page gives 10, scrolling to the end adds the remaining
 * 2, and a ChannelRefreshEvent on the app bus reloads the first page in place of both.
 */
package com.pelmevex.app130937.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.My.SignedInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SignedIn;
import server.StandInServer;

import event.ChannelRefreshEvent;
import storage.PrefStore;

/** The news column: after the base settings, it takes a feed token and lists its content type's items from the feed. */
@RunWith(RobolectricTestRunner.class)
public class BaiduNewsInfoFlowFragmentTest {
    /**
     * Set inside each test by SignedIn.start(), so that tearDown stops whichever server the test
     * started.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        SignedIn.stop(server);
    }

    @Test
    public void listsTheFeedItemsOfItsContentType() throws Exception {
        server = SignedIn.start();
        server.addNewsItem(1, "本地", "老城区道路改造完工", "合肥日报");
        server.addNewsItem(2, "视频", "不是这一栏的新闻", "合肥晚报");
        // Added after the source-1 item above; the test expects it to be listed first.
        server.addNewsItem(1, "民生", "周末菜价小幅回落", "合肥晚报");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaiduNewsInfoFlowFragment column = BaiduNewsInfoFlowFragment.newInstanceBySource(1, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, column).commitNow();
        SignedIn.waitUntil(() -> SignedInServer.shown(column.getView()).contains("老城区道路改造完工"));
        String shown = SignedInServer.shown(column.getView());
        // Both items must appear, with the later-added one above the earlier one.
        assertTrue(shown, shown.indexOf("周末菜价小幅回落") >= 0 && shown.indexOf("周末菜价小幅回落") < shown.indexOf("老城区道路改造完工"));
        assertFalse(shown, shown.contains("不是这一栏的新闻"));
        // the token the feed gave is kept for the next pages
        assertEquals(36, PrefStore.getInstance().getString("token", "").length());
    }

    @Test
    public void aChannelRefreshAfterTheSecondPageShowsTheFirstPageAgain() throws Exception {
        server = SignedIn.start();
        for (int i = 1; i <= 12; i++) {
            server.addNewsItem(1, "本地", "新闻" + i, "合肥日报");
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaiduNewsInfoFlowFragment column = BaiduNewsInfoFlowFragment.newInstanceBySource(1, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, column).commitNow();
        // Twelve items are available, but the first page stops at 10.
        SignedIn.waitUntil(() -> column.delegateAdapter.getAdapters().size() == 10);
        RecyclerView list = column.pullRefreshRecycleView.getRecycleView();
        // A 300-pixel-high list is far shorter than ten rows, so scrolling by 100000 reaches the
        // end and triggers the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 100000); // to the end: the second page comes
        SignedIn.waitUntil(() -> column.delegateAdapter.getAdapters().size() == 12);

        MyApplication.getBus().post(new ChannelRefreshEvent());
        // Waiting for any change, then asserting 10, shows the refresh replaced the list;
        // appending a first page would give 22.
        SignedIn.waitUntil(() -> column.delegateAdapter.getAdapters().size() != 12);
        assertEquals(10, column.delegateAdapter.getAdapters().size());
    }
}
