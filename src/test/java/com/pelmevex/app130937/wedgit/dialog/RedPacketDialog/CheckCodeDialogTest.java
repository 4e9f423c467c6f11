/*
 * Claims red packets through the check-code dialog against a test server, with a user signed up
 * before each test and the server stopped after it. The claim helper shows the dialog, types a
 * code, taps confirm and waits until the progress dialog hides, so the server's answer has been
 * handled. One test tries a wrong code, then the right code, then the right code again, checking
 * the wallet balance each time, and then opens the received-records screen to find the packet. The
 * other test checks that an empty code is stopped before any request is sent.
 */
package com.pelmevex.app130937.wedgit.dialog.RedPacketDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.RedPacketListActivity;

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

/**
 * A red packet claimed with its code: a wrong code is refused and the sheet stays; the right one
 * credits the wallet and the packet shows in the received records; it is claimed once.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCodeDialogTest {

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

    /**
     * The first idle lets the dialog fragment create its views before etCode and tvConfirm are
     * used. The wait ends once the progress dialog is gone, and the second idle runs whatever the
     * reply posted to the main thread, such as the toast read by the caller.
     */
    private CheckCodeDialog claim(FragmentActivity host, int packet, String code) throws Exception {
        CheckCodeDialog dialog = new CheckCodeDialog();
        dialog.showForRedPacket(packet, host.getSupportFragmentManager(), "check_code");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.etCode.setText(code);
        dialog.tvConfirm.performClick();
        SignedIn.waitUntil(() -> !dialog.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theRightCodeClaimsThePacketIntoTheRecords() throws Exception {
        int packet = server.addRedPacket("新年红包", 888, "恭喜发财");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        CheckCodeDialog wrong = claim(host, packet, "八八八");
        assertTrue(wrong.getDialog().isShowing());
        assertEquals(0, server.balance("amy"));
        wrong.dismiss();

        claim(host, packet, "恭喜发财");
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(888, server.balance("amy"));
        // The same packet is claimed a second time with the right code, and the balance must stay
        // at 888, so it is credited only once.
        claim(host, packet, "恭喜发财");
        assertEquals(888, server.balance("amy"));

        // The extra type 1 opens the records screen on the list that is read below through
        // shareFragment.
        RedPacketListActivity records = Robolectric.buildActivity(RedPacketListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketListActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView list = records.pagerAdapter.shareFragment.getView().findViewById(R.id.recyclerView);
        // the head, one record and the footer
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView creates its view holders only once it is measured and laid out, so
        // without these two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Position 0 is the head, so the one record sits at position 1.
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals("新年红包", title.getText().toString());
    }

    @Test
    public void anEmptyCodeIsNotSent() throws Exception {
        int packet = server.addRedPacket("新年红包", 888, "恭喜发财");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckCodeDialog dialog = new CheckCodeDialog();
        dialog.showForRedPacket(packet, host.getSupportFragmentManager(), "check_code");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.tvConfirm.performClick();
        assertEquals("请先输入领奖暗号", ShadowToast.getTextOfLatestToast());
        // The progress dialog is still hidden, which shows that no request was started.
        assertTrue(!dialog.progressDialog.isShowing());
    }
}
