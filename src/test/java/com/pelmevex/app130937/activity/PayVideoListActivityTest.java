/*
 * Tests PayVideoListActivity and PayContentVideoDetailActivity against a StandInServer that
 * SignedIn.start creates before each test and SignedIn.stop shuts down after it. The list screen
 * hosts HomeContentPayVideoListOutFragment, whose outer RecyclerView holds delegate-adapter
 * modules; the videos sit in a nested RecyclerView inside the outer list's first row, which grid
 * digs out. Two tests seed twelve videos: one checks the first page of ten in newest-first order
 * and that a cell opens the detail with its id, the other scrolls to the end and checks the second
 * page. The last test checks that a detail that fails to load shows the failure and reloads on a
 * tap.
 */
package com.pelmevex.app130937.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowRecommendVideoAdapter;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app130937.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app130937.fragment.video.PayContentVideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.Router;
import server.SignedIn;
import server.StandInServer;

/** The videoList link lists the stand-in's paid videos in the recommend-video grid; a cell opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class PayVideoListActivityTest {

    /**
     * Created anew in start for each test, so videos added in one test never reach another.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    /**
     * Returns the nested grid, or null while the outer list has no first row yet, which is why
     * callers poll it inside waitUntil. Measuring at 720x4000 and laying out on each call forces a
     * layout pass, so rows added by adapter updates show up as children.
     */
    private static RecyclerView grid(PayVideoListActivity screen) {
        HomeContentPayVideoListOutFragment page = (HomeContentPayVideoListOutFragment)
                screen.getSupportFragmentManager().findFragmentById(R.id.fl_pay_video_list);
        RecyclerView list = page.binding.rvList.getRecycleView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View row = list.getChildAt(0);
        // The first outer row is the recommend-video module; rv_video_list is the grid inside it.
        return row == null ? null : (RecyclerView) row.findViewById(R.id.rv_video_list);
    }

    @Test
    public void theLinkListsTheVideosNewestFirstAndACellOpensItsDetail() throws Exception {
        // Videos are added in the order 1 to 12, so 视频12 is the newest.
        for (int i = 1; i <= 12; i++) {
            server.addVideo("视频" + i, "", "", "v" + i + ".mp4");
        }
        // Built from the application context; a null result means the router started the activity
        // itself.
        assertNull(Router.INSTANCE.buildIntent(RuntimeEnvironment.getApplication(), "pelmevex130937://videoList", null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayVideoListActivity screen = Robolectric.buildActivity(PayVideoListActivity.class, started).setup().get();
        // Ten children is the first page: cells 0 to 9 hold 视频12 down to 视频3, leaving 视频2 and 视频1
        // for the next page.
        SignedIn.waitUntil(() -> grid(screen) != null && grid(screen).getChildCount() == 10);
        RecyclerView cells = grid(screen);
        assertEquals("视频12", ((TextView) cells.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("视频3", ((TextView) cells.getChildAt(9).findViewById(R.id.tv_title)).getText().toString());

        // Cell 1 is 视频11 in newest-first order, so the detail intent must carry videoId "11".
        cells.getChildAt(1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayContentVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("videoId"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageFromTheServersCursor() throws Exception {
        for (int i = 1; i <= 12; i++) {
            server.addVideo("视频" + i, "", "", "v" + i + ".mp4");
        }
        // Built without an intent, since the link itself is covered by the test above.
        PayVideoListActivity screen = Robolectric.buildActivity(PayVideoListActivity.class).setup().get();
        SignedIn.waitUntil(() -> grid(screen) != null);
        HomeContentPayVideoListOutFragment page = (HomeContentPayVideoListOutFragment)
                screen.getSupportFragmentManager().findFragmentById(R.id.fl_pay_video_list);
        BaseQfDelegateAdapter modules = (BaseQfDelegateAdapter) page.binding.rvList.getRecycleView().getAdapter();
        RecyclerView list = page.binding.rvList.getRecycleView();
        // A 300px-high list with a 4000px scroll reaches its end, which makes the fragment ask the
        // server for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 300);
        list.scrollBy(0, 4000);
        // The next page comes in as a second InfoFlowRecommendVideoAdapter module rather than as
        // extra cells in the first one.
        SignedIn.waitUntil(() -> modules.getModules(InfoFlowRecommendVideoAdapter.class).size() == 2);
        List<ContentPayVideoInfo> second = InfoFlowRecommendVideoAdapter.entityOf(
                modules.getModules(InfoFlowRecommendVideoAdapter.class).get(1)).getItems();
        // Only two videos are left after the first ten, in order 视频2 then 视频1.
        assertEquals(2, second.size());
        assertEquals("视频2", second.get(0).getTitle());
        assertEquals("视频1", second.get(1).getTitle());
    }

    @Test
    public void aDetailThatFailsToLoadShowsTheFailureAndATapLoadsItAgain() throws Exception {
        // Video 1 does not exist on the server yet, so the first load fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayContentVideoDetailActivity.class)
                .putExtra("videoId", "1");
        PayContentVideoDetailActivity detail = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup().get();
        // Waiting for the loading flag to clear makes sure the failure has been handled before the
        // view is checked.
        SignedIn.waitUntil(() -> !detail.loading);
        assertTrue(detail.mLoadingView.isShowFailed());

        // Adding the video before the tap lets the reload triggered by the loading view succeed,
        // which fills the title and hides the view.
        server.addVideo("视频1", "简介", "", "v1.mp4");
        detail.mLoadingView.performClick();
        SignedIn.waitUntil(() -> "视频1".equals(detail.titleView.getText().toString()));
        assertFalse(detail.mLoadingView.isShowing());
    }
}
