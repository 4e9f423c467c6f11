/*
 * Checks that the like list screen puts the latest liker first. Two users sign up, one pai gets a
 * like from each in turn, and the screen is opened on that pai's id. The test then waits for the
 * screen's delegate adapter to hold two rows before it reads their usernames.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPraiseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Who liked a pai, the last liker first. */
@RunWith(RobolectricTestRunner.class)
public class PaiLikeListActivityTest extends PaiServerTestBase {

    @Test
    public void listsTheLikersLastFirst() throws Exception {
        signIn("nina");
        // Signing up the second user leaves that user signed in, and the pai is posted under them.
        signIn("omar");
        int pai = server.addPai("omar", "看日落");
        server.likePai(pai, "nina");
        server.likePai(pai, "omar");

        // The pai id goes in as a string under side_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiLikeListActivity.class).putExtra("side_id", String.valueOf(pai));
        final PaiLikeListActivity screen = Robolectric.buildActivity(PaiLikeListActivity.class, intent).setup().get();
        final BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) screen.recyclerView.getRecycleView().getAdapter();
        // Loading is asynchronous, so the test waits for both rows. Row 0 must hold the like given
        // last.
        waitUntil(() -> adapter.getAdapters().size() == 2);
        assertEquals("omar", ((InfoFlowPraiseEntity) adapter.getAdapters().get(0).getEntity()).getUsername());
        assertEquals("nina", ((InfoFlowPraiseEntity) adapter.getAdapters().get(1).getEntity()).getUsername());
    }
}
