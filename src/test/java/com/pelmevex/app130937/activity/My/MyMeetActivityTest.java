/*
 * Tests the meet-records screen reached by the myencounter link. MyMeetActivity holds a pager of
 * MyMeetFragment tabs, reached through tab, and each test waits for a tab's list to show a user
 * before checking it. Setup registers bob, then amy, and has amy like bob through MeetApi, so a
 * one-way like exists before every test. Tests switch to bob where they need the other side.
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

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.my.MyMeetFragment;
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.MeetApi;
import network.ApiClient;
import router.Router;

/** My meet records (link myencounter): a like both ways lists the other as a pair to message, a one-way like under "喜欢我的" to greet; a greeting picked from a record is sent. */
@RunWith(RobolectricTestRunner.class)
public class MyMeetActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SignedInServer site;
    private int amy;
    private int bob;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
        bob = site.register("bob").getUser_id();
        amy = site.register("amy").getUser_id();
        like(bob);
    }

    @After
    public void stop() {
        site.stop();
    }

    private void like(int uid) throws Exception {
        // Calls the like API synchronously on the test thread and requires ret 0, so the like is
        // on the server before any screen opens.
        assertEquals(0, ApiClient.getInstance().create(MeetApi.class).chooseMeetFriend(uid, 1, 1, 0).execute().body().getRet());
    }

    private MyMeetActivity open(String query) {
        // For example, "?type=0" gives <app_name_pinyin>://myencounter?type=0.
        Intent intent = Router.INSTANCE.buildIntent(app, app.getString(R.string.app_name_pinyin) + "://myencounter" + query, null);
        assertEquals(MyMeetActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyMeetActivity.class, intent).setup().get();
    }

    private static MyMeetFragment tab(MyMeetActivity page, int position) {
        // Tabs come from the pager adapter's fragment list in order. A tab's views and adapter are
        // null until created, hence the null checks in the waits.
        return (MyMeetFragment) page.pagerAdapter.fragments.get(position);
    }

    @Test
    public void aLikeBothWaysIsAPairToMessage() throws Exception {
        site.login("bob");
        // Bob likes amy back, which makes the like mutual. Tab 0, the default, lists her with a
        // message button.
        like(amy);
        MyMeetActivity page = open("");
        assertEquals(0, page.viewPager.getCurrentItem());
        waitUntil(() -> tab(page, 0).recyclerView != null && shown(tab(page, 0).recyclerView).contains("amy|"));
        assertTrue(shown(tab(page, 0).recyclerView).contains("发消息|"));
    }

    @Test
    public void aOneWayLikeShowsUnderLikesMe() throws Exception {
        site.login("bob");
        // type=0 selects tab 2, the likes-me list, where amy appears with a greet button.
        MyMeetActivity page = open("?type=0");
        assertEquals(2, page.viewPager.getCurrentItem());
        waitUntil(() -> tab(page, 2).recyclerView != null && shown(tab(page, 2).recyclerView).contains("amy|"));
        assertTrue(shown(tab(page, 2).recyclerView).contains("打招呼|"));
        // bob likes no one: his own likes (the page beside) end empty
        waitUntil(() -> tab(page, 1).adapter != null && tab(page, 1).adapter.footerState == 1105);
        // With nothing listed, the adapter still counts one item.
        assertEquals(1, tab(page, 1).adapter.getItemCount());
    }

    @Test
    public void aGreetingPickedUnderMyLikesIsSent() throws Exception {
        MyMeetActivity page = open("");
        // As amy, tab 1 lists her own like of bob.
        waitUntil(() -> tab(page, 1).recyclerView != null && shown(tab(page, 1).recyclerView).contains("bob|"));
        laidOut(tab(page, 1).recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option_item_meet).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaiFriendRecommendDialog);
        RecyclerView templates = laidOut(((PaiFriendRecommendDialog) ShadowDialog.getLatestDialog()).recyclerView);
        // Position 1 picks the second greeting template.
        templates.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waiting for the success toast ensures the send finished before the server's record is
        // read, stored as "sender: text".
        waitUntil(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("amy: 可以交个朋友吗？", site.server.greetingsTo("bob").get(0));
    }
}
