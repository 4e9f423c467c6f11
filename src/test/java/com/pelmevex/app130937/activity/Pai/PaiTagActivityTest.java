/*
 * Tests that a tagFeed link with tag_id=15 and type=1 lists only that topic's pais. Three pais are
 * posted and two of them are tagged 15. The intent the router starts builds TagDetailActivity, and
 * the content helper reads the text of each entity in its newFragment adapter.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app130937.activity.TagDetailActivity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.Router;

/** A tagFeed link opens the topic with its pais, newest first in the newest tab; pais of other topics stay out. */
@RunWith(RobolectricTestRunner.class)
public class PaiTagActivityTest extends PaiServerTestBase {

    private static String content(PaiTagActivity screen, int index) {
        return ((InfoFlowPaiEntity) screen.newFragment.adapter.getAdapters().get(index).getEntity()).getContent();
    }

    @Test
    public void tagFeedLinkListsTheTopicsPais() throws Exception {
        signIn("erin");
        int sunrise = server.addPai("erin", "山顶的日出");
        int walk = server.addPai("erin", "湖边散步", "lake.jpg");
        server.addPai("erin", "不在话题里");
        server.tagPai(sunrise, 15);
        server.tagPai(walk, 15);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // buildIntent returns null here because the router starts the screen itself. The started
        // intent is read from the shadow.
        assertNull(Router.INSTANCE.buildIntent(from, "pelmevex130937://tagFeed?tag_id=15&type=1", null));
        Intent opened = shadowOf(from).getNextStartedActivity();
        final TagDetailActivity screen = Robolectric.buildActivity(TagDetailActivity.class, opened).setup().get();
        // The fragment's adapter is set only after loading starts, so the wait checks it is
        // present before counting.
        waitUntil(() -> screen.newFragment.adapter != null && screen.newFragment.adapter.getAdapters().size() == 2);
        // The pai added later comes first and keeps the one attach from lake.jpg. The untagged pai
        // stays out, which the count of 2 shows.
        assertEquals("湖边散步", content(screen, 0));
        assertEquals("山顶的日出", content(screen, 1));
        assertEquals(1, ((InfoFlowPaiEntity) screen.newFragment.adapter.getAdapters().get(0).getEntity()).getAttaches().size());
    }
}
