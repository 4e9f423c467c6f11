/*
 * A StandInServer is started and the user amy signed up before each test, and the server is
 * stopped after it. Amy gets a balance of 1000, the send screen opens for group 5, and the test
 * waits until the group form fragment is in the container. An amount of 0.01 split over 2 packets
 * is rejected with a toast. An amount of 5 shows a total of ¥5.00, and sending it toasts that
 * payment is unavailable. The screen stays open and the balance is still 1000.
 */
package com.pelmevex.app130937.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.chat.sendGroupRedPacketFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.SignedIn;
import server.StandInServer;

/** A group red packet: the form checks the split, and a filled form ends unpaid (no payment service); the screen stays. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Started before each test, so every test has its own server with a signed-up user.
        server = SignedIn.start();
        SignedIn.signUp(server, "amy", "13900000001");
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, so the server is always stopped.
        SignedIn.stop(server);
    }

    @Test
    public void aGroupPacketIsCheckedThenLeftUnpaid() throws Exception {
        server.giveBalance("amy", 1000);
        SendPacketEntity target = new SendPacketEntity();
        target.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
        target.setTargetId(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class).putExtra("red_packet_entity", target);
        SendRedPacketActivity screen = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
        // The form fragment may be attached after setup() returns, so the test waits for it before
        // using it.
        SignedIn.waitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof sendGroupRedPacketFragment);
        sendGroupRedPacketFragment form = (sendGroupRedPacketFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        // 0.01 across 2 packets gives 0.005 each, which is below the 0.01 minimum per packet and
        // triggers the toast.
        form.etMoney.setText("0.01");
        ((EditText) form.getView().findViewById(R.id.et_num)).setText("2");
        form.btnSend.performClick();
        assertEquals("单个红包金额不能低于0.01元", ShadowToast.getTextOfLatestToast());

        form.etMoney.setText("5");
        // Typing 5 updates the total to ¥5.00, with two decimals, before any click.
        assertEquals("¥5.00", form.tvTotal.getText().toString());
        form.btnSend.performClick();
        assertEquals("支付服务暂不可用，红包未发出", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // An unchanged balance of 1000 shows nothing was charged when the send failed.
        assertEquals(1000, server.balance("amy"));
    }
}
