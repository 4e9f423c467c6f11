/*
 * Checks two notice lists against a server that setUp fills with the users ann and bob. In the
 * first test bob replies to ann's post through EntityLoader. ann then opens
 * MessageCommentActivity, sees the reply and clears it through a confirm dialog, and a fresh
 * screen shows the server no longer lists it either. In the second test a reward from bob appears
 * as a line of text in ann's WalletDetailActivity. Loads are awaited with waitFor, and rowText
 * lays the list out before reading a row.
 */
package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.api.EntityLoader;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.util.UserSessionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** The comment and wallet notices of the signed-in user, from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        server.addUser("ann", "pw", "13800000001");
        server.addUser("bob", "pw", "13800000002");
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Saves the logged-in user's data as the session, so later requests and screens act as that
     * user.
     */
    private void signIn(String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
    }

    /**
     * Up to 100 polls, 50 ms apart, idling the main looper so callbacks posted there run. It gives
     * up quietly, leaving the check to the caller.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lays the list out at 480x1600 on each call so the view holder for the position exists before
     * its text is read.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void commentOnMyPaiIsListedAndClearingEmptiesIt() throws Exception {
        int pai = server.addPai("ann", "今天的晚霞");
        signIn("bob");
        // A one-element array lets the anonymous callback set a flag that the lambda below reads,
        // since captured locals must be effectively final.
        final boolean[] replied = {false};
        // Sends bob's reply to ann's post; onAfter sets the flag once the call is over.
        new EntityLoader<>().sendReply(pai, 0, "真好看", 0, new HttpCallback<Object>() {
            @Override
            public void onAfter() {
                replied[0] = true;
            }
        });
        waitFor(() -> replied[0]);

        signIn("ann");
        MessageCommentActivity screen = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // One reply gives two adapter items; after the clear only one remains.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("bob", rowText(list, 0, R.id.tv_nickname));
        assertEquals("真好看", rowText(list, 0, R.id.tv_content));
        assertEquals("今天的晚霞", rowText(list, 0, R.id.tv_subject));

        // The clean button opens a confirm dialog once the looper runs, and its ok button carries
        // out the clear.
        screen.findViewById(R.id.rl_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_dialog).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // the server forgot them too: the list opens empty
        MessageCommentActivity again = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        RecyclerView emptied = again.findViewById(R.id.recyclerView);
        // A new screen loads from the server again; the wait ends when footerState reaches 2, and
        // the list then holds a single item.
        waitFor(() -> ((FooterListAdapter<?>) emptied.getAdapter()).footerState == 2);
        assertEquals(1, emptied.getAdapter().getItemCount());
    }

    @Test
    public void rewardShowsAsWalletNotice() throws Exception {
        // A reward of 5 with a message, from bob to ann; the expected row joins the sender, the
        // amount and the message.
        server.addReward("ann", "bob", 5, "好文", 1);
        signIn("ann");
        WalletDetailActivity screen = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("bob 打赏了你 5金币：好文", rowText(list, 0, R.id.tv_content));
    }
}
