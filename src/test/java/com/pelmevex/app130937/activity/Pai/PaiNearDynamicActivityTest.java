/*
 * Tests the nearby pai screen. It is opened at a fixed spot with locating switched off, then
 * polled until its adapter holds an expected count of rows. One test places three pais at
 * different distances and checks both their order and that the far one is left out. Two others
 * send like and reply notices through PaiStateNotifier and check that the counts on the listed
 * entity change without a reload.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.util.PaiStateNotifier;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pais posted near the given spot, the nearest first; far ones stay out. A like or reply made elsewhere is counted on its pai. */
@RunWith(RobolectricTestRunner.class)
public class PaiNearDynamicActivityTest extends PaiServerTestBase {

    /** The screen near 31.820, 117.230, once it lists count pais. */
    private static Pai_NearDynamicActivity nearScreen(int count) throws Exception {
        // Locating is switched off and the spot is passed as string coordinates, so the results
        // depend only on where each pai was placed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pai_NearDynamicActivity.class)
                .putExtra("is_need_locate", false).putExtra("latitude", "31.820").putExtra("longitude", "117.230");
        final Pai_NearDynamicActivity screen = Robolectric.buildActivity(Pai_NearDynamicActivity.class, intent).setup().get();
        // Waiting for an exact count means each caller must know how many pais lie in range. A
        // wrong count never satisfies the wait.
        waitUntil(() -> screen.adapter.getAdapters().size() == count);
        return screen;
    }

    private static InfoFlowPaiEntity pai(Pai_NearDynamicActivity screen, int index) {
        return (InfoFlowPaiEntity) screen.adapter.getAdapters().get(index).getEntity();
    }

    @Test
    public void listsNearbyPaisNearestFirst() throws Exception {
        signIn("pete");
        server.placePai(server.addPai("pete", "隔一条街"), 31.830, 117.250);
        // This pai is about 0.001 degrees off in each direction, roughly 150 metres. The one above
        // is 0.01 and 0.02 degrees off, roughly 2.2 km. So this one must come first.
        server.placePai(server.addPai("pete", "就在楼下"), 31.821, 117.231);
        // This pai lies hundreds of kilometres away, so the expected count of 2 shows that it is
        // filtered out.
        server.placePai(server.addPai("pete", "在北京"), 39.904, 116.407);

        Pai_NearDynamicActivity screen = nearScreen(2);
        assertEquals("就在楼下", pai(screen, 0).getContent());
        assertEquals("隔一条街", pai(screen, 1).getContent());
    }

    @Test
    public void aLikeAndItsTakingBackElsewhereAreCountedOnThePai() throws Exception {
        signIn("pete");
        int id = server.addPai("pete", "就在楼下");
        server.placePai(id, 31.821, 117.231);
        Pai_NearDynamicActivity screen = nearScreen(1);
        // The check follows at once with no wait, so the listed entity must already carry the new
        // count. Dropping back to 0 shows that taking the like back subtracts it.
        PaiStateNotifier.notifyLikeChanged(id, true);
        assertEquals(1, pai(screen, 0).getLike_num());
        PaiStateNotifier.notifyLikeChanged(id, false);
        assertEquals(0, pai(screen, 0).getLike_num());
    }

    @Test
    public void aReplyElsewhereIsCountedOnThePai() throws Exception {
        signIn("pete");
        int id = server.addPai("pete", "就在楼下");
        server.placePai(id, 31.821, 117.231);
        Pai_NearDynamicActivity screen = nearScreen(1);
        // An empty reply entity is enough, since only the count is checked.
        PaiStateNotifier.notifyReplyAdded(id, new PaiReplyEntity());
        assertEquals(1, pai(screen, 0).getReply_num());
    }
}
