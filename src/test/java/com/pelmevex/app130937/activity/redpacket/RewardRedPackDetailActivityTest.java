/*
 * Each case opens the screen the way a caller would. navToActivity runs from a host
 * FragmentActivity, and the screen is built from the recorded intent with the looper idled so
 * posted setup runs. A money award shows the amount joined with its unit, and the account area
 * leads to RedPacketListActivity. A coupon award shows its layout labelled 福利券, and the account
 * area leads to CouponDesActivity with the user coupon id as coupon_id. Status 7 hides the amount
 * and shows an expiry text even when an award name is set.
 */
package com.pelmevex.app130937.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyrofen.base.entity.my.EnvelopeDetail;
import com.pelmevex.app130937.activity.My.RedPacketListActivity;
import com.pelmevex.app130937.activity.coupon.CouponDesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opened reward red packet: a won amount leads to the records, a won coupon to its detail, an expired one shows why. */
@RunWith(RobolectricTestRunner.class)
public class RewardRedPackDetailActivityTest {

    /**
     * A new host activity and a new screen are built per call, and the started intent is read from
     * the application's shadow.
     */
    private RewardRedPackDetailActivity open(EnvelopeDetail envelope) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardRedPackDetailActivity.navToActivity(from, envelope, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RewardRedPackDetailActivity screen = Robolectric.buildActivity(RewardRedPackDetailActivity.class, intent).setup().get();
        // Runs work posted during creation so the texts and visibilities are final before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void wonMoneyAndCouponLeadOn() {
        EnvelopeDetail money = new EnvelopeDetail();
        money.setPacketName("新年红包");
        // The amount text is the award name followed directly by the unit, so 8.88 and 元 give
        // 8.88元.
        money.setAward_name("8.88");
        money.setAward_name_unit("元");
        RewardRedPackDetailActivity screen = open(money);
        assertEquals("8.88元", screen.moneyText.getText().toString());
        screen.goToAccountLayout.performClick();
        assertEquals(RedPacketListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        EnvelopeDetail coupon = new EnvelopeDetail();
        EnvelopeDetail.AwardCouponEntity award = new EnvelopeDetail.AwardCouponEntity();
        award.setName("满50减10");
        award.setCash("10");
        award.setType(3);
        // 12 is the value expected as coupon_id in the detail intent, and type 3 is the coupon
        // this screen labels 福利券.
        award.setUser_coupon_id(12);
        coupon.setAward_coupon(award);
        screen = open(coupon);
        assertEquals(View.VISIBLE, screen.redCouponLayout.getVisibility());
        assertEquals("福利券", screen.redCouponNameText.getText().toString());
        // With a coupon award, the same control that led to the records now leads to the coupon
        // detail.
        screen.goToAccountLayout.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponDesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("coupon_id", 0));
    }

    @Test
    public void anExpiredPacketShowsNoAward() {
        EnvelopeDetail expired = new EnvelopeDetail();
        // Status 7 is the value this screen treats as expired; an award name is set to show that
        // it still stays hidden.
        expired.setStatus(7);
        expired.setAward_name("8.88");
        RewardRedPackDetailActivity screen = open(expired);
        assertEquals(View.GONE, screen.moneyText.getVisibility());
        assertEquals(View.VISIBLE, screen.expireText.getVisibility());
        assertEquals(true, screen.expireText.getText().toString().startsWith("该红包已过期"));
    }
}
