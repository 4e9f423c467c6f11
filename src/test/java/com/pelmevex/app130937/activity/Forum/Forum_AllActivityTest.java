/*
 * Exercises Forum_AllActivity opened by the allforum route. Besides board FID in the default
 * category, the server holds boards 2 and 3 under one added category. The first test checks the
 * parent list of categories, the child list of boards for the chosen category, and that tapping a
 * board opens ForumPlateActivity with its fid. The second signs a user in and loads the base
 * settings, then checks that publish opens ForumPublishActivity for the site's default board.
 */
package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.Router;
import server.StandInServer;

/** The all-boards directory, opened by its link: categories, and the boards of the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class Forum_AllActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
        // Boards 2 and 3 share one category, so the parent list should show two entries: the
        // default one holding FID and this one.
        server.addForum(2, "骑行", new HashMap<>(), new HashMap<>());
        server.addForum(3, "摄影", new HashMap<>(), new HashMap<>());
        server.setForumCategory(2, "兴趣");
        server.setForumCategory(3, "兴趣");
    }

    @After
    public void stopServer() {
        ForumSite.stop(server);
    }

    /**
     * Reads each direct child as a TextView, so it fits only lists whose rows are TextViews; any
     * other row type throws ClassCastException.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1280);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void allForumLinkListsTheBoardsByCategory() throws Exception {
        Intent intent = Router.INSTANCE.buildIntent(RuntimeEnvironment.getApplication(), "pelmevex130937://allforum", null);
        assertNotNull(intent);
        Forum_AllActivity screen = Robolectric.buildActivity(Forum_AllActivity.class, intent).setup().get();
        assertEquals("全部版块", screen.getTitle().toString());
        // The count is awaited because the categories arrive from the server after setup.
        waitUntil(() -> rows(screen.parent_forum_recyclerview).size() == 2);
        assertEquals(Arrays.asList("版块", "兴趣"), rows(screen.parent_forum_recyclerview));
        // Before any tap the first category is selected, so the child list holds only the FID
        // board.
        assertEquals(Arrays.asList("综合讨论"), rows(screen.child_forum_recyclerview));

        // Checked at once with no wait: the second category's boards appear in the order they were
        // added.
        screen.parent_forum_recyclerview.getChildAt(1).performClick();
        assertEquals(Arrays.asList("骑行", "摄影"), rows(screen.child_forum_recyclerview));

        screen.child_forum_recyclerview.getChildAt(1).performClick();
        Intent board = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        // The second child is board 3; fid travels as a string extra.
        assertEquals("3", board.getStringExtra("fid"));
    }

    @Test
    public void publishOpensThePublishScreenOfTheSitesDefaultBoard() throws Exception {
        ForumSite.signIn(server, "gus");
        // An array so the lambda can set it; it becomes true only when the request succeeds.
        boolean[] loaded = {false};
        BaseSettingUtils.getInstance().requestBaseSetting(succeed -> loaded[0] = succeed); // as the start does
        waitUntil(() -> loaded[0]);
        Intent intent = Router.INSTANCE.buildIntent(RuntimeEnvironment.getApplication(), "pelmevex130937://allforum", null);
        Forum_AllActivity screen = Robolectric.buildActivity(Forum_AllActivity.class, intent).setup().get();
        screen.findViewById(R.id.iv_publish).performClick();
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        // Read as an int extra, 0 when absent, and expected to be FID, the site's default board
        // here.
        assertEquals(ForumSite.FID, publish.getIntExtra("fid", 0));
    }
}
