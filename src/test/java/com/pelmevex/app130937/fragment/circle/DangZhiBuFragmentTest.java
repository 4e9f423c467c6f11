/*
 * Checks the tribe tab for a signed-in branch member using the shared signed-in server helper. The
 * test seeds two tribes, each tab given as an id:name pair, puts mia in one, logs her in and
 * confirms the session sees her as a branch member. It then attaches the fragment and polls the
 * laid-out page texts. The own tribe's tabs and first-tab activity must show, and the second tab's
 * activity and the other tribe's must not, until the view pager moves to tab 1.
 */
package com.pelmevex.app130937.fragment.circle;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.activity.My.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.UserSession;

/** The tribe tab of a branch member shows the own tribe's activity tabs and lists the chosen tab's activities. */
@RunWith(RobolectricTestRunner.class)
public class DangZhiBuFragmentTest {

    private SignedInServer site;

    @Before
    public void start() throws Exception {
        site = new SignedInServer();
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void tribeTabListsTheOwnTribesActivitiesByTab() throws Exception {
        site.server.addUser("mia", "abc123", null);
        // addTribe returns the new tribe's id, which is used to add members and activities. Each
        // activity names the tab id it belongs to.
        int tribe = site.server.addTribe("城东党支部", "1:学习教育", "2:志愿服务");
        site.server.addTribeMember(tribe, "mia");
        site.server.addTribeActivity(tribe, 1, "主题党日");
        site.server.addTribeActivity(tribe, 2, "义务植树");
        // A second tribe with the same tab id 1 and an activity of its own, which must not appear
        // in mia's list.
        site.server.addTribeActivity(site.server.addTribe("别的支部", "1:学习教育"), 1, "别的支部的活动");
        site.login("mia");
        assertTrue(UserSession.getInstance().isBranchMember());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DangZhiBuFragment tab = DangZhiBuFragment.newInstance(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        SignedInServer.waitUntil(() -> shown(tab).contains("|主题党日|"));
        String texts = shown(tab);
        assertTrue(texts, texts.contains("|学习教育|志愿服务|"));
        assertTrue(texts, !texts.contains("义务植树") && !texts.contains("别的支部"));

        // Moving to the second page must load tab 2's activities.
        tab.viewPager.setCurrentItem(1);
        SignedInServer.waitUntil(() -> shown(tab).contains("|义务植树|"));
    }

    /** The page's shown texts once laid out on a phone's screen. */
    private static String shown(DangZhiBuFragment tab) {
        View page = tab.getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        // SignedInServer.shown ends each text with a bar, as the all-forum test's "版块|兴趣|" shows.
        // The leading bar frames the first text too, so contains can match whole texts such as
        // "|主题党日|".
        return "|" + SignedInServer.shown(page);
    }
}
