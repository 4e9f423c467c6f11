package com.pelmevex.app130937.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.activity.My.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activity list opened from a link takes its heading and filters from the link's query (a category's activities). */
@RunWith(RobolectricTestRunner.class)
public class PartyActivityTest {

    private SignedInServer site;

    @Before
    public void start() throws Exception {
        site = new SignedInServer();
    }

    @After
    public void stop() {
        site.stop();
    }

    private static PartyActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setClass keeps the link as the intent's data while naming the target, so no intent
        // resolution is needed.
        intent.setClass(RuntimeEnvironment.getApplication(), PartyActivity.class);
        return Robolectric.buildActivity(PartyActivity.class, intent).setup().get();
    }

    private static String heading(PartyActivity activity) {
        // The heading is read as the second child of topView.
        return ((TextView) activity.topView.getChildAt(1)).getText().toString();
    }

    @Test
    public void linkGivesHeadingAndFilters() {
        PartyActivity party = open("app://party?cate_id=3&tribe_id=7&title=Spring");
        assertEquals("Spring", heading(party));
        assertEquals("3", party.cateId);
        assertEquals("7", party.tribeId);
        // A link without a me parameter leaves the field as an empty string, not null.
        assertEquals("", party.me);

        // Without a title parameter the heading falls back to a fixed default text.
        assertEquals("精彩活动", heading(open("app://party?cate_id=3")));
    }

    @Test
    public void listsTheActivitiesOfTheLinksCategory() throws Exception {
        // Each category argument pairs an id with a name. The activities below go into categories
        // 1, 2 and 1.
        int tribe = site.server.addTribe("城东党支部", "1:学习教育", "2:志愿服务");
        site.server.addTribeActivity(tribe, 1, "主题党日");
        site.server.addTribeActivity(tribe, 2, "义务植树");
        site.server.addTribeActivity(tribe, 1, "读书会");

        PartyActivity party = open("app://party?cate_id=1");
        // Category 1 holds two activities, expected next to each other in the order they were
        // added. The category-2 activity must not appear.
        SignedInServer.waitUntil(() -> shown(party).contains("|主题党日|读书会|"));
        assertTrue(!shown(party).contains("义务植树"));
    }

    private static String shown(PartyActivity party) {
        View list = party.recyclerView;
        // A fixed measure and layout make the RecyclerView bind its rows so their text can be
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return "|" + SignedInServer.shown(list);
    }
}
