/*
 * Drives the coupon screens against a StandInServer where amy is signed up before each test. Each
 * coupon is added with a status number: status-1 coupons appear in CouponActivity, and status-4
 * coupons appear on the history screen's second page. The first test follows the mycoupon link
 * through the Router, opens a coupon's detail and then the history. The second test checks that
 * the history pages load again after the activity is recreated. Both tests find the status-4 page
 * by searching the fragment manager.
 */
package com.pelmevex.app130937.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.CouponAdapter;
import com.pelmevex.app130937.fragment.coupon.CouponHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import router.Router;
import server.SignedIn;
import server.StandInServer;

/** The mycoupon link lists the user's usable coupons; one opens its detail; the history pages hold the others. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        SignedIn.signUp(server, "amy", "13900000001");
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void myCouponsListOpensADetailAndTheHistory() throws Exception {
        // The last argument is the status: two coupons at 1 and one at 4, so the usable list
        // should hold two.
        server.addCoupon("amy", "满50减10", "10", "全场通用", 1);
        int second = server.addCoupon("amy", "饮品券", "5", "仅限饮品", 1);
        server.addCoupon("amy", "旧券", "3", "已过期", 4);

        // For this link buildIntent returns null and starts the screen itself through the
        // application, so the started intent is read from the application's shadow.
        assertNull(Router.INSTANCE.buildIntent(app, app.getString(R.string.app_name_pinyin) + "://mycoupon", null));
        Intent opened = shadowOf(app).getNextStartedActivity();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, opened).setup().get();
        SignedIn.waitUntil(() -> coupons.adapter.getItemCount() == 2);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // measure(0, 0) passes unspecified specs, and the 480×800 layout then gives both rows view
        // holders. Position 1 is the second coupon added.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(coupons).getNextStartedActivity();
        // The detail intent carries the server id of the clicked coupon. CouponDesActivity loads
        // it and shows the cash value with a ¥ prefix.
        assertEquals(second, detail.getIntExtra("coupon_id", 0));
        CouponDesActivity des = Robolectric.buildActivity(CouponDesActivity.class, detail).setup().get();
        TextView name = des.findViewById(R.id.tv_name);
        SignedIn.waitUntil(() -> "饮品券".equals(name.getText().toString()));
        assertEquals("¥5", ((TextView) des.findViewById(R.id.tv_cash)).getText().toString());

        coupons.findViewById(R.id.tv_history).performClick();
        Intent history = shadowOf(coupons).getNextStartedActivity();
        CouponHistoryActivity pages = Robolectric.buildActivity(CouponHistoryActivity.class, history).setup().get();
        // Page index 1 is the status-4 page, and switching to it makes its fragment create a view.
        pages.getBinding().vp.setCurrentItem(1);
        SignedIn.waitUntil(() -> expiredPage(pages) != null && expiredPage(pages).getAdapter().getItemCount() == 1);
        assertEquals("旧券", expiredPage(pages).getAdapter().coupons.get(0).getName());
    }

    @Test
    public void historyPagesAreMadeAgainWhenTheScreenIs() throws Exception {
        server.addCoupon("amy", "旧券", "3", "已过期", 4);
        ActivityController<CouponHistoryActivity> screen = Robolectric.buildActivity(CouponHistoryActivity.class).setup();
        // recreate destroys the activity and builds it again, so the pages found afterwards belong
        // to the new instance and must load on their own.
        screen.recreate();
        CouponHistoryActivity pages = screen.get();
        pages.getBinding().vp.setCurrentItem(1);
        SignedIn.waitUntil(() -> expiredPage(pages) != null && expiredPage(pages).getAdapter().getItemCount() == 1);
    }

    private static CouponHistoryFragment expiredPage(CouponHistoryActivity pages) {
        for (androidx.fragment.app.Fragment page : pages.getSupportFragmentManager().getFragments()) {
            // The view check skips a fragment that exists but has no view yet. If no page
            // qualifies, the helper returns null, which is what the waits poll against.
            if (page instanceof CouponHistoryFragment && ((CouponHistoryFragment) page).getStatus() == 4 && page.getView() != null) {
                return (CouponHistoryFragment) page;
            }
        }
        return null;
    }
}
