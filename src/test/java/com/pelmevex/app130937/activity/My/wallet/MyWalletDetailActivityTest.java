/*
 * Each test starts a local server via SignedIn and stops it afterwards. The first seeds a balance
 * of 1234 hundredths and checks the wallet's texts and the extras of the withdrawal and asset
 * screens it opens. The second lists a reward from bob, reaches the purchase screen both by link
 * and by button, and checks that a purchase changes nothing on the server. The third runs with
 * nobody signed in and expects the wallet to send the user to LoginActivity.
 */
package com.pelmevex.app130937.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import router.Router;
import server.SignedIn;
import server.StandInServer;

/** The wallet shows the signed-in user's balance, gold and reward from the server; it asks a guest to log in. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void walletShowsTheServersBalanceAndOpensItsScreens() throws Exception {
        SignedIn.signUp(server, "amy", "13900000001");
        // Amounts are in hundredths: 1234 shows as 12.34元.
        server.giveBalance("amy", 1234);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // The balance arrives asynchronously; gold and reward are checked only after it shows, so
        // they are read from the same loaded data.
        SignedIn.waitUntil(() -> "12.34元".equals(balance.getText().toString()));
        assertEquals("0个", ((TextView) wallet.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("0.00元", ((TextView) wallet.findViewById(R.id.tv_jiangli_gold)).getText().toString());

        wallet.findViewById(R.id.btn_withdrawal).performClick();
        Intent withdrawal = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyWalletWithdrawalActivity.class.getName(), withdrawal.getComponent().getClassName());
        // The withdrawal screen receives the balance as a string without the unit.
        assertEquals("12.34", withdrawal.getStringExtra("withdrawal_number"));
        wallet.findViewById(R.id.tv_asset_detail).performClick();
        Intent assets = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyAssetDetailActivity.class.getName(), assets.getComponent().getClassName());
        // The -1 default tells a missing extra apart from tab 0.
        assertEquals(0, assets.getIntExtra("tab", -1));
    }

    @Test
    public void rewardsAreListedAndAPurchaseEndsUnpaid() throws Exception {
        SignedIn.signUp(server, "bob", "13900000002");
        // amy signs up last and is the session user; bob exists to appear as the giver.
        SignedIn.signUp(server, "amy", "13900000001");
        server.giveBalance("amy", 500);
        server.addReward("amy", "bob", 20, "打赏了你的帖子", 3);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        wallet.findViewById(R.id.tv_reward_detail).performClick();
        // The reward screen is built from the intent the wallet recorded when tapped.
        MyRewardDetailActivity rewards = Robolectric.buildActivity(MyRewardDetailActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = rewards.findViewById(R.id.recyclerView);
        // the reward and the footer
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // Lays the list out so row 0 has a view to read from.
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("bob", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());

        // the gold_recharge link opens the same purchase screen
        Application app = RuntimeEnvironment.getApplication();
        // For this link buildIntent returns null and starts the purchase screen itself, from the
        // application context, so the started intent is read from the app's shadow, not the
        // wallet's.
        assertNull(Router.INSTANCE.buildIntent(app, app.getString(R.string.app_name_pinyin) + "://gold_recharge", null));
        assertEquals(MyWalletPurchaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.btn_purchase).performClick();
        MyWalletPurchaseActivity purchase = Robolectric.buildActivity(MyWalletPurchaseActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The 500 seeded earlier shows as 5.00.
        SignedIn.waitUntil(() -> "余额：5.00元".equals(purchase.binding.tvMoney.getText().toString()));
        // Next stays disabled until an amount is entered.
        assertFalse(purchase.binding.btnNext.isEnabled());
        purchase.binding.etNum.setText("10");
        purchase.binding.btnNext.performClick();
        // The toast reports that no payment took place, and the unchanged 500 on the server
        // confirms it.
        assertEquals("支付服务暂不可用，未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(500, server.balance("amy"));
    }

    @Test
    public void aGuestIsSentToLogin() {
        // No sign-up in this test, so no user is signed in when the wallet opens.
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wallet.isFinishing());
    }
}
