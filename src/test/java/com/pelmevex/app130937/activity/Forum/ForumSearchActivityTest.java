/*
 * Drives the forum search screen through the app's own routes, against a StandInServer holding two
 * threads in board FID. The setup loads the base settings, follows the powerfulsearch route and
 * builds the ForumSearchActivity that the route started. search() types into the bar and fires the
 * keyboard's search action. rows() lays out the result list and gathers its visible text, so each
 * assertion compares strings a user would see. The third test follows the forumsearch route
 * instead and reads results from the screen that route opened.
 */
package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.powerfusearch.activity.PowerfulSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Forum search, opened by the powerfulsearch link: finds a thread by a word of its title, and says so when nothing matches; the forumsearch link searches its keyword at once. */
@RunWith(RobolectricTestRunner.class)
public class ForumSearchActivityTest {

    private StandInServer server;
    /**
     * The screen rows() reads from; the third test replaces it with the screen its own route
     * opened.
     */
    private ForumSearchActivity screen;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
        server.addThread(ForumSite.FID, 0, 0, "欢迎来到综合讨论", "第一帖");
        server.addThread(ForumSite.FID, 0, 0, "周末骑行活动报名", "周六早上出发");
        // the site's settings as the start asks for them, then the search link
        com.cyrofen.base.util.basesetting.BaseSettingUtils.getInstance().requestBaseSetting(null);
        // The route is followed only once the settings report loaded; waitUntil keeps the main
        // looper running while the request completes.
        waitUntil(() -> com.cyrofen.base.util.basesetting.BaseSettingUtils.getInstance().isLoaded());
        com.pelmevex.app130937.util.AppNavigator.openRoute(RuntimeEnvironment.getApplication(), "pelmevex130937://powerfulsearch", false, null, false);
        // The route starts an activity rather than returning one, so the started Intent is taken
        // from the application's shadow and the screen is built from it, extras included.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForumSearchActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ForumSearchActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        ForumSite.stop(server);
    }

    /**
     * Sends IME_ACTION_SEARCH to the edit text, the same path as the keyboard's search key, so the
     * search runs through whatever editor-action handling the bar set up.
     */
    private void search(String words) {
        screen.searchForumBar.getSearchEditText().setText(words);
        screen.searchForumBar.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Gathers, depth first, the text of every shown TextView under view, one per line; a view that
     * isn't shown yields "", and its children are skipped with it.
     */
    private static String shown(View view) {
        if (!view.isShown()) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * A RecyclerView binds rows only during measure and layout, which nothing else drives here, so
     * the list is forced to 720 by 1280 first; rows below that height are not bound and are
     * missing from the text.
     */
    private String rows() {
        RecyclerView list = screen.recyclerView.getRecycleView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return shown(list);
    }

    @Test
    public void findsAThreadByAWordOfItsTitleAndOpensIt() throws Exception {
        // Only the second thread's title contains the search word, so the result must list it and
        // not the first.
        search("骑行");
        waitUntil(() -> rows().contains("周末骑行活动报名"));
        assertFalse(rows().contains("欢迎来到综合讨论"));
        RecyclerView list = screen.recyclerView.getRecycleView();
        // The first laid-out row is the single match; its click must open SystemPostActivity with
        // the thread id as a string, and the second thread added is expected to have id 2.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("tid"));
    }

    @Test
    public void saysSoWhenNothingMatches() throws Exception {
        search("骑行");
        waitUntil(() -> rows().contains("周末骑行活动报名"));
        // A word found in no title must replace the earlier results with the empty-result message;
        // that message is searched in the whole window because it need not sit inside the list.
        search("不存在的话题");
        waitUntil(() -> shown(screen.getWindow().getDecorView()).contains("没有找到相关的帖子"));
        assertFalse(rows().contains("周末骑行活动报名"));

        // Blank input is refused with a toast instead of being searched.
        search("   ");
        assertEquals("请输入搜索内容……", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theForumsearchLinkSearchesItsKeyword() throws Exception {
        // A plain activity is the caller, so the started Intent is read from its shadow rather
        // than the application's.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.pelmevex.app130937.util.AppNavigator.openRoute(from, "pelmevex130937://forumsearch?keyword=骑行", false, null, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PowerfulSearchActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(PowerfulSearchActivity.class, intent).setup().get();
        // No typing happens here: the keyword from the link alone has to produce the result.
        waitUntil(() -> rows().contains("周末骑行活动报名"));
        assertFalse(rows().contains("欢迎来到综合讨论"));
    }
}
