/*
 * Tests the board list screen against a StandInServer from ForumSite, with board 7 created with
 * one theme type, id 3. Screens open by an intent carrying the FID and FNAME extras. page finds
 * the fragment of a given class, and subjects reads the adapter's thread subjects for every item
 * but the last. The tests cover listing by latest publish and latest reply, filtering by theme
 * type through the popup, following the board, a missing board id, a new link switching boards, a
 * double-tap refresh after recreate, and back going to the main screen when isGoToMain is set.
 * Most tests end by pausing, stopping and destroying the controller.
 */
package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.activity.Forum.adapter.ForumListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.StandInServer;

/** A board's thread list, latest reply / latest publish, its theme-type choice and following the board. */
@RunWith(RobolectricTestRunner.class)
public class ForumListActivityTest {
    /**
     * The board most tests use; board 8 is added only where a second board is needed.
     */
    private static final int BOARD = 7;
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
        Map<Integer, String> types = new HashMap<>();
        // Type 3 is the board's only theme type, so it becomes the popup's second entry, after the
        // all entry.
        types.put(3, "求助");
        server.addForum(BOARD, "摄影", types, new HashMap<>());
    }

    @After
    public void stopServer() {
        ForumSite.stop(server);
    }

    /**
     * Opens board fid under the fixed name from board.
     */
    private static ForumListActivity open(String fid) {
        return Robolectric.buildActivity(ForumListActivity.class, board(fid)).setup().get();
    }

    private static Intent board(String fid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumListActivity.class);
        intent.putExtra(ForumListActivity.FID, fid);
        intent.putExtra(ForumListActivity.FNAME, "摄影");
        return intent;
    }

    /** Two taps on the bar, 100 ms apart, as a finger gives them. */
    private static void doubleTap(View bar) {
        // Event times come from uptimeMillis so the taps count as current. Each tap is a down and
        // then an up 50 ms later at the same point, and the second tap starts 100 ms after the
        // first.
        long start = SystemClock.uptimeMillis();
        for (long at : new long[] {start, start + 100}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }

    /**
     * Returns the first fragment of the class. If there is none it throws an AssertionError rather
     * than returning null, so a missing page stops the test at once.
     */
    private static <T extends Fragment> T page(ForumListActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String subjects(RecyclerView list) {
        ForumListAdapter adapter = (ForumListAdapter) list.getAdapter();
        StringBuilder shown = new StringBuilder();
        // Stops one short of getItemCount, so the adapter's last item is left out; with two
        // threads plus that item the loop reads positions 0 and 1.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            shown.append(adapter.getThread(i).getSubject()).append(';');
        }
        return shown.toString();
    }

    @Test
    public void boardListsItsThreadsByLatestPublishAndByTypeAndIsFollowed() throws Exception {
        ForumSite.signIn(server, "gina");
        // The typed thread is added first and the untyped one second, and both lists put the one
        // added later first.
        server.addThread(BOARD, 3, 0, "镜头怎么选", "求推荐");
        server.addThread(BOARD, 0, 0, "今天的晚霞", "好看");
        ForumListActivity screen = open(String.valueOf(BOARD));
        ForumListLatestPublishFragment latest = page(screen, ForumListLatestPublishFragment.class);
        waitUntil(() -> subjects(latest.recyclerView).equals("今天的晚霞;镜头怎么选;"));
        ForumListLatestReplyFragment replied = page(screen, ForumListLatestReplyFragment.class);
        waitUntil(() -> subjects(replied.recyclerView).equals("今天的晚霞;镜头怎么选;"));
        assertEquals("摄影", screen.tv_forum_head_name.getText().toString());
        // The follow count starts at 0 before the board is followed below.
        assertEquals("关注数：0", screen.tv_follow_num.getText().toString());

        // the board's name opens its theme types; choosing one lists only its threads
        assertEquals(View.VISIBLE, screen.iv_forward.getVisibility());
        screen.tv_forum_name.performClick();
        // The popup's content is a ScrollView around a LinearLayout of type entries, with the all
        // entry first.
        LinearLayout types = (LinearLayout) ((ScrollView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals("全部", ((TextView) types.getChildAt(0)).getText().toString());
        // Child 1 is type 3. Choosing it filters the reply list down to the one typed thread and
        // replaces the board's name with the type's name.
        types.getChildAt(1).performClick();
        waitUntil(() -> subjects(replied.recyclerView).equals("镜头怎么选;"));
        assertEquals("求助", screen.tv_forum_name.getText().toString());

        // Following the board is confirmed only by the toast.
        screen.imv_collect.performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // a tapped row opens the thread
        replied.recyclerView.measure(0, 0);
        // Measure and layout create the row views, so a view holder exists for position 0.
        replied.recyclerView.layout(0, 0, 1080, 1920);
        replied.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent thread = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
    }

    @Test
    public void aListWithoutABoardClosesAndSaysSo() {
        // The intent has no FID extra at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumListActivity.class);
        ActivityController<ForumListActivity> controller = Robolectric.buildActivity(ForumListActivity.class, intent).setup();
        assertEquals("fid不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy(); // as the system ends a finished screen
    }

    @Test
    public void aLinkToAnotherBoardReachingTheOpenListShowsThatBoard() throws Exception {
        server.addForum(8, "旅行", new HashMap<>(), new HashMap<>());
        server.addThread(BOARD, 0, 0, "今天的晚霞", "好看");
        server.addThread(8, 0, 0, "去海边", "看日出");
        ActivityController<ForumListActivity> controller = Robolectric.buildActivity(ForumListActivity.class, board(String.valueOf(BOARD))).setup();
        ForumListActivity screen = controller.get();
        waitUntil(() -> subjects(page(screen, ForumListLatestPublishFragment.class).recyclerView).equals("今天的晚霞;"));
        // A view link for board 8 reaches the open screen, which stays open and reloads its pages
        // for that board.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex130937://forumlist?fid=8&fname=旅行")));
        assertFalse(screen.isFinishing());
        waitUntil(() -> subjects(page(screen, ForumListLatestPublishFragment.class).recyclerView).equals("去海边;"));
        doubleTap(screen.rl_toolbar); // refreshes the page in view
        // After the double tap, the reply page shows board 8's thread too, not just the publish
        // page.
        waitUntil(() -> subjects(page(screen, ForumListLatestReplyFragment.class).recyclerView).equals("去海边;"));
        controller.pause().stop().destroy(); // its pages leave the bus
    }

    @Test
    public void aDoubleTapAfterTheSystemRestoresTheListRefreshesIt() throws Exception {
        server.addThread(BOARD, 0, 0, "今天的晚霞", "好看");
        ActivityController<ForumListActivity> controller = Robolectric.buildActivity(ForumListActivity.class, board(String.valueOf(BOARD))).setup();
        // recreate rebuilds the activity and its fragments as a system restore would; the double
        // tap must still reach the restored pages.
        controller.recreate();
        ForumListActivity screen = controller.get();
        doubleTap(screen.rl_toolbar);
        waitUntil(() -> subjects(page(screen, ForumListLatestReplyFragment.class).recyclerView).equals("今天的晚霞;"));
        controller.pause().stop().destroy();
    }

    @Test
    public void openedToGoToMainBackOpensTheMainScreen() {
        // isGoToMain makes back start the main tab screen.
        Intent intent = board(String.valueOf(BOARD)).putExtra("isGoToMain", true);
        ActivityController<ForumListActivity> controller = Robolectric.buildActivity(ForumListActivity.class, intent).setup();
        controller.get().onBackPressed();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
