/*
 * Lists the signed-in user's classify collections and cancels one with a long press. Two items are
 * collected on the server before the screen opens, and the list shows the later one first. A long
 * press on position 0 asks the server to cancel that collection, and the row disappears. The
 * server's own record is then checked so that the test proves the server-side change, not just the
 * list.
 */
package com.pelmevex.app130937.classify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelmevex.app130937.activity.My.SignedInServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My classify collections are listed; a long press on one cancels its collection on the server and drops its row. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyCollectionActivityTest {

    private SignedInServer site;

    @Before
    public void signIn() throws Exception {
        // Registering the account also signs it in, so the screen's request is made as that user.
        site = new SignedInServer();
        site.register("gina");
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void aLongPressCancelsACollection() throws Exception {
        // The ids returned here are what the server later reports as still collected.
        int bike = site.server.collectClassify("gina", "九成新自行车转让");
        int flat = site.server.collectClassify("gina", "市中心一室一厅出租");
        ClassifyCollectionActivity screen = Robolectric.buildActivity(ClassifyCollectionActivity.class).setup().get();
        View list = screen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Waiting for the earlier item means both rows have loaded.
        SignedInServer.waitUntil(() -> SignedInServer.shown(list).contains("九成新自行车转让|"));
        assertTrue(SignedInServer.shown(list).startsWith("市中心一室一厅出租|九成新自行车转让|")); // the latest first

        // Position 0 holds the later collection, as the previous assertion showed.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        SignedInServer.waitUntil(() -> !SignedInServer.shown(list).contains("市中心一室一厅出租"));
        // Only the first collection's id is left on the server.
        assertEquals(Collections.singletonList(bike), site.server.classifyCollections("gina"));
        assertTrue(SignedInServer.shown(list).contains("九成新自行车转让|"));
    }
}
