/*
 * Checks HomeHotActivity against a server holding one thread: the list loads, its first row shows
 * the thread's subject in tv_subject, and tapping that row starts SystemPostActivity with the
 * thread's id as a string extra.
 */
package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The hot posts screen lists the site's hot threads, and a row opens its thread. */
@RunWith(RobolectricTestRunner.class)
public class HomeHotActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
    }

    @After
    public void stopServer() {
        ForumSite.stop(server);
    }

    @Test
    public void hotPostsAreListedAndOpen() throws Exception {
        int tid = server.addThread(ForumSite.FID, 0, 0, "周末去哪玩", "求推荐");
        HomeHotActivity screen = Robolectric.buildActivity(HomeHotActivity.class).setup().get();
        waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 2); // the thread and the footer
        // measure(0, 0) passes UNSPECIFIED specs; the layout at 1080 by 1920 that follows binds
        // the row, so findViewHolderForAdapterPosition(0) finds it.
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1080, 1920);
        android.view.View row = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周末去哪玩", ((TextView) row.findViewById(com.pelmevex.app130937.R.id.tv_subject)).getText().toString());
        row.performClick();
        Intent thread = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        // The id returned by addThread must match the tid extra, compared as a string because the
        // screen sends it as one.
        assertEquals(String.valueOf(tid), thread.getStringExtra("tid"));
    }
}
