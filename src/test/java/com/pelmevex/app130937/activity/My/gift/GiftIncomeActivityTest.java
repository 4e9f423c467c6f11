/*
 * Checks the gift income screen against amounts seeded on a local server for a user signed up
 * through SignedIn. Amounts are kept in hundredths, so 1200 of cash shows as 12.00, while 30 gold
 * shows as 30. Converting the cash clears the shown amount, adds 1200 to the server balance,
 * disables the button and leaves gold untouched.
 */
package com.pelmevex.app130937.activity.My.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelmevex.app130937.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SignedIn;
import server.StandInServer;

/** Gift income shows the server's amounts; converting the cash moves it into the balance and the button turns off. */
@RunWith(RobolectricTestRunner.class)
public class GiftIncomeActivityTest {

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
    public void cashIncomeIsConvertedIntoTheBalance() throws Exception {
        server.giveGiftIncome("amy", 1200, 30);
        GiftIncomeActivity screen = Robolectric.buildActivity(GiftIncomeActivity.class).setup().get();
        // The screen loads asynchronously, so the test polls for the formatted amount.
        SignedIn.waitUntil(() -> "12.00".equals(screen.tv_money.getText().toString()));
        assertEquals("30", screen.tv_gold.getText().toString());

        screen.findViewById(R.id.tv_cash_money).performClick();
        // Conversion also completes asynchronously; the test polls until the shown cash drops to
        // 0.00.
        SignedIn.waitUntil(() -> "0.00".equals(screen.tv_money.getText().toString()));
        // The balance is read back from the server in the same hundredths unit, so the full 1200
        // moved.
        assertEquals(1200, server.balance("amy"));
        assertFalse(screen.tv_cash_money.isEnabled());
        assertEquals("30", screen.tv_gold.getText().toString());
    }
}
