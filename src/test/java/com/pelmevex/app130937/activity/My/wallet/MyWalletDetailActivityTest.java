package com.pelmevex.app130937.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        server.giveBalance("amy", 1234);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        SignedIn.waitUntil(() -> "12.34元".equals(balance.getText().toString()));
        assertEquals("0个", ((TextView) wallet.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("0.00元", ((TextView) wallet.findViewById(R.id.tv_jiangli_gold)).getText().toString());

        wallet.findViewById(R.id.btn_withdrawal).performClick();
        Intent withdrawal = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyWalletWithdrawalActivity.class.getName(), withdrawal.getComponent().getClassName());
        assertEquals("12.34", withdrawal.getStringExtra("withdrawal_number"));
        wallet.findViewById(R.id.tv_asset_detail).performClick();
        Intent assets = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyAssetDetailActivity.class.getName(), assets.getComponent().getClassName());
        assertEquals(0, assets.getIntExtra("tab", -1));
    }

    @Test
    public void aGuestIsSentToLogin() {
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wallet.isFinishing());
    }
}
