/*
 * Checks HomeActivityActivity against a StandInServer whose base URL is set as the host before
 * each test. The test stores twelve activities that all link to one thread and waits for the first
 * page, which is ten rows plus a footer. It then fires a scroll-idle event to load the next page
 * and checks that the footer shows its no-more view. Finally it scrolls back and clicks the first
 * row, which must start SystemPostActivity.
 */
package com.pelmevex.app130937.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.SystemPostActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SignedIn;
import server.StandInServer;

/** The community activities list: a page of ten, then the next page on scrolling to its end; a row opens its target. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // HostManager is pointed at the server's base URL so the screen's requests reach it.
        HostManager.updateHost(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    @Test
    public void listsActivitiesPageByPageAndOpensOne() throws Exception {
        server.addForum(1, "综合讨论", new java.util.HashMap<>(), new java.util.HashMap<>());
        int tid = server.addThread(1, 0, 0, "周末骑行活动报名", "周六早上出发");
        // Each activity links to the thread added just above.
        for (int i = 1; i <= 12; i++) {
            server.addHomeActivity("活动" + i, "pelmevex130937://thread?tid=" + tid);
        }
        HomeActivityActivity screen = Robolectric.buildActivity(HomeActivityActivity.class).setup().get();
        SignedIn.waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 11); // ten rows and the footer
        // Lays the list out at 720 by 1280 so its rows and footer are attached before any holder
        // is looked up.
        layOut(screen.recyclerView);

        // The footer is in sight (ten short rows fit the screen): a scroll that comes to rest asks for page 2.
        java.lang.reflect.Method settle = androidx.recyclerview.widget.RecyclerView.class.getDeclaredMethod("dispatchOnScrollStateChanged", int.class);
        // dispatchOnScrollStateChanged is not public, so it is called by reflection with
        // SCROLL_STATE_IDLE, which runs the list's scroll listeners as a settled scroll would.
        settle.setAccessible(true);
        settle.invoke(screen.recyclerView, androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE);
        // Ten rows plus the two activities of page 2 plus the footer give 13 items.
        SignedIn.waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 13);
        layOut(screen.recyclerView);
        // Position 12 is now the footer, and its tv_footer_nomore view must be visible after the
        // last page.
        View footer = screen.recyclerView.findViewHolderForAdapterPosition(12).itemView;
        assertTrue(footer.findViewById(R.id.tv_footer_nomore).isShown());

        screen.recyclerView.scrollToPosition(0);
        layOut(screen.recyclerView);
        View first = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Each row is itself a TextView holding the activity's title; clicking it follows the
        // thread link into SystemPostActivity.
        assertEquals("活动1", ((TextView) first).getText().toString());
        first.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), next.getComponent().getClassName());
    }
}
