/*
 * Tests MeetBlackListActivity through a SignedInServer created before each test and stopped after
 * it. The test registers bob and then amy, blocks bob through UserService.changeBlacklist, opens
 * the list, waits for bob's row and taps its remove button. It then checks that the loading view
 * shows the empty text, and that a newly built screen also opens empty.
 */
package com.pelmevex.app130937.activity;

import static com.pelmevex.app130937.activity.My.SignedInServer.shown;
import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyrofen.base.apiservice.UserService;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import network.ApiClient;

/** The meet black list: the blocked users listed, and taking the last one off empties the page. */
@RunWith(RobolectricTestRunner.class)
public class MeetBlackListActivityTest {

    private SignedInServer site;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void removingTheLastBlockedUserEmptiesTheList() throws Exception {
        int bob = site.register("bob").getUser_id();
        site.register("amy");
        // The blacklist change is sent through ApiClient with bob's id and must answer ret 0
        // before the screen is opened.
        assertEquals(0, ApiClient.getInstance().create(UserService.class).changeBlacklist(String.valueOf(bob), "0", 0).execute().body().getRet());

        MeetBlackListActivity screen = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        // Waits for bob's row before the first child is taken as his.
        waitUntil(() -> shown(screen.getBinding().recyclerView).contains("bob|"));
        View row = screen.getBinding().recyclerView.getChildAt(0);
        row.findViewById(R.id.tv_remove_meet_blacklist).performClick();
        waitUntil(() -> shown(screen.mLoadingView).contains("暂无内容"));
        assertEquals(1, screen.adapter.getItemCount());
        // the server took bob off: the list opens empty
        MeetBlackListActivity again = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        waitUntil(() -> shown(again.mLoadingView).contains("暂无内容"));
    }
}
