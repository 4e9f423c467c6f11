/*
 * Checks the dating footprint screen as reached through app links. link joins the app's pinyin
 * name as scheme with a host and query, and Router turns the result into an Intent. open asserts
 * that the Intent resolves to DatingFootprintActivity before building it. One test visits a
 * profile, reads both the visitor's and the visited user's lists, then sends a greeting back
 * through the recommend dialog; the other checks the empty page.
 */
package com.pelmevex.app130937.activity.My;

import static com.pelmevex.app130937.activity.My.SignedInServer.laidOut;
import static com.pelmevex.app130937.activity.My.SignedInServer.shown;
import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import router.Router;

/** The dating footprints (link meet_visitor): opening a dating profile shows in the visitor's footprints and the visited user's visitors, who can say hi back. */
@RunWith(RobolectricTestRunner.class)
public class DatingFootprintActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SignedInServer site;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
    }

    @After
    public void stop() {
        site.stop();
    }

    /**
     * Builds the Intent an external link would. For example, "meet_visitor?type=0" becomes
     * <app_name_pinyin>://meet_visitor?type=0.
     */
    private Intent link(String hostAndQuery) {
        return Router.INSTANCE.buildIntent(app, app.getString(R.string.app_name_pinyin) + "://" + hostAndQuery, null);
    }

    private DatingFootprintActivity open(Intent intent) {
        // Fails early if the router sent the link elsewhere, instead of building the wrong screen.
        assertEquals(DatingFootprintActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DatingFootprintActivity.class, intent).setup().get();
    }

    @Test
    public void aVisitShowsOnBothSidesAndTheVisitedSaysHiBack() throws Exception {
        int bob = site.register("bob").getUser_id();
        site.register("amy");
        // Opening the profile screen records the visit. The wait makes sure the server has it
        // before any footprints are read.
        Robolectric.buildActivity(DatingHomeActivity.class, link("meetprofile?uid=" + bob)).setup();
        waitUntil(() -> !site.server.visitorsOf("bob").isEmpty());

        // type=0 opens the current user's own footprints, and the toolbar title is checked to
        // match.
        DatingFootprintActivity mine = open(link("meet_visitor?type=0"));
        assertEquals("我的足迹", ((Toolbar) mine.findViewById(R.id.tool_bar)).getTitle().toString());
        waitUntil(() -> shown(mine.recyclerView).contains("bob|"));

        // Switching to bob shows the same visit from the visited side. The link without a type
        // opens the recent-visitors list.
        site.login("bob");
        DatingFootprintActivity visitors = open(link("meet_visitor"));
        assertEquals("最近访客", ((Toolbar) visitors.findViewById(R.id.tool_bar)).getTitle().toString());
        waitUntil(() -> shown(visitors.recyclerView).contains("amy|"));
        String row = shown(visitors.recyclerView);
        // The row carries a visit count of 1 and a just-now time, since the visit happened moments
        // earlier.
        assertTrue(row, row.contains("看过你1次 · 刚刚|"));

        // laidOut lays the list out so the holder at position 0 exists. Its option control opens
        // the greeting dialog.
        laidOut(visitors.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option_dating_footprint).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaiFriendRecommendDialog);
        // Picking the first template sends it. The server records it for amy as "sender: text".
        laidOut(((PaiFriendRecommendDialog) ShadowDialog.getLatestDialog()).recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> !site.server.greetingsTo("amy").isEmpty());
        assertEquals("bob: 你好，很高兴认识你", site.server.greetingsTo("amy").get(0));
    }

    @Test
    public void noVisitsShowTheEmptyPage() throws Exception {
        site.register("bob");
        // type=1 with no visits on record ends on the empty page, with nothing in the adapter.
        DatingFootprintActivity visitors = open(link("meet_visitor?type=1"));
        waitUntil(() -> shown(visitors.mLoadingView).contains("暂无内容"));
        assertEquals(0, visitors.adapter.getItemCount());
    }
}
