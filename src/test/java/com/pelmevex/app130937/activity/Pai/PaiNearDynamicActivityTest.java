package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pais posted near the given spot, the nearest first; far ones stay out. */
@RunWith(RobolectricTestRunner.class)
public class PaiNearDynamicActivityTest extends PaiServerTestBase {

    @Test
    public void listsNearbyPaisNearestFirst() throws Exception {
        signIn("pete");
        server.placePai(server.addPai("pete", "隔一条街"), 31.830, 117.250);
        server.placePai(server.addPai("pete", "就在楼下"), 31.821, 117.231);
        server.placePai(server.addPai("pete", "在北京"), 39.904, 116.407);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pai_NearDynamicActivity.class)
                .putExtra("is_need_locate", false).putExtra("latitude", "31.820").putExtra("longitude", "117.230");
        final Pai_NearDynamicActivity screen = Robolectric.buildActivity(Pai_NearDynamicActivity.class, intent).setup().get();
        waitUntil(() -> screen.adapter.getAdapters().size() == 2);
        assertEquals("就在楼下", ((InfoFlowPaiEntity) screen.adapter.getAdapters().get(0).getEntity()).getContent());
        assertEquals("隔一条街", ((InfoFlowPaiEntity) screen.adapter.getAdapters().get(1).getEntity()).getContent());
    }
}
