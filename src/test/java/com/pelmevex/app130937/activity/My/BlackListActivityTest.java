/*
 * Drives the black-list screen against a signed-in test server. Users are registered and one is
 * blocked through BlacklistPresenter. The screen is then built with Robolectric and polled with
 * waitUntil until its list or its empty view shows the expected text. A new SignedInServer is made
 * before each test and stopped after it.
 */
package com.pelmevex.app130937.activity.My;

import static com.pelmevex.app130937.activity.My.SignedInServer.shown;
import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app130937.R;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import blacklist.BlacklistPresenter;
import callback.ApiCallback;
import com.cyrofen.base.entity.BaseEntity;
import retrofit2.Call;

/** The black list (link blackList): a user blocked from their page is listed, and taking them off empties it. */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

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
    public void aBlockedUserIsListedAndTakingThemOffEmptiesTheList() throws Exception {
        // Bob is registered first so his id can be blocked. Amy is registered after him, and the
        // screen is opened without anyone else logging in.
        int bob = site.register("bob").getUser_id();
        site.register("amy");
        block(bob);

        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list must show bob before his row can be tapped.
        waitUntil(() -> shown(list).contains("bob|"));
        // Taps the remove control on the first row. The screen then falls back to the loading
        // view's empty-page text.
        list.getChildAt(0).findViewById(R.id.tv_remove_meet_blacklist).performClick();
        waitUntil(() -> shown(screen.mLoadingView).contains("暂无内容"));
        // Pins the adapter's count at 1 while the empty page is up.
        assertEquals(1, screen.adapter.getItemCount());
        // A second screen built afterwards shows the removal reached the server, not only the
        // first screen's list.
        BlackListActivity again = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        waitUntil(() -> shown(again.mLoadingView).contains("暂无内容"));
    }

    @Test
    public void aPullThatFindsABlockedUserAfterAnEmptyListShowsTheList() throws Exception {
        int bob = site.register("bob").getUser_id();
        site.register("amy");
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        // The first load must finish empty before bob is blocked, so the later pull is the only
        // way he can appear.
        waitUntil(() -> shown(screen.mLoadingView).contains("暂无内容"));
        block(bob);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the test run the same refresh a pull gesture would, without simulating
        // touches.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(screen.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        waitUntil(() -> shown(screen.findViewById(R.id.recyclerView)).contains("bob|"));
        // Once the refresh finds a row, the empty/loading view must be hidden again.
        assertFalse(screen.mLoadingView.isShowing());
    }

    /** Puts uid on the signed-in user's black list, as a home page's share sheet does. */
    private static void block(int uid) throws Exception {
        // Starts at -1 so the wait below passes only on success (0). onOtherRet stores any other
        // return code, and onFail leaves the value unchanged, so neither ends the wait.
        AtomicInteger blocked = new AtomicInteger(-1);
        new BlacklistPresenter(0).changeBlacklist("0", String.valueOf(uid), new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                blocked.set(0);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
                blocked.set(ret);
            }

            @Override
            public void onAfter() {
            }
        });
        // Holds the test until the callback reports success, so the block is on the server before
        // any screen is built.
        waitUntil(() -> blocked.get() == 0);
    }
}
