/*
 * Checks that Forum_48HotActivity ranks threads by views. Two threads are added, the second is
 * fetched twice through ForumService.getWebString as a reader would, and the screen must list it
 * above the first. rows() lays out the list at a fixed size and gathers each TextView's text top
 * to bottom, so positions in that list follow screen order.
 */
package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import network.ApiClient;
import server.StandInServer;

/** The 48-hour hot threads: the most viewed thread leads. */
@RunWith(RobolectricTestRunner.class)
public class Forum_48HotActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
    }

    @After
    public void stopServer() {
        ForumSite.stop(server);
    }

    /**
     * A TextView's text is taken and its children, if any, are not visited.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Measure and layout are forced because nothing else lays out the list in this test; only rows
     * within 720 by 1280 are bound.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        texts(list, texts);
        return texts;
    }

    @Test
    public void mostViewedThreadLeads() throws Exception {
        server.addThread(ForumSite.FID, 0, 0, "欢迎来到综合讨论", "第一帖");
        int popular = server.addThread(ForumSite.FID, 0, 0, "周末骑行活动报名", "周六早上出发");
        ForumService forum = ApiClient.getInstance().create(ForumService.class);
        for (int i = 0; i < 2; i++) { // two readers open it
            // Executed synchronously with the body ignored; the test relies on the server counting
            // each fetch of the thread id as a view.
            forum.getWebString(new java.util.HashMap<>(), "" + popular, 1, 0, 0, 2, 0, 0, "0", 0).execute();
        }
        Forum_48HotActivity screen = Robolectric.buildActivity(Forum_48HotActivity.class).setup().get();
        // Waits for the first thread, which has no views, so both are on screen before their order
        // is compared.
        waitUntil(() -> rows(screen.recyclerView).contains("欢迎来到综合讨论"));
        List<String> shown = rows(screen.recyclerView);
        // A lower index means higher on screen, since texts are gathered in child order.
        assertTrue(shown.indexOf("周末骑行活动报名") < shown.indexOf("欢迎来到综合讨论"));
    }
}
