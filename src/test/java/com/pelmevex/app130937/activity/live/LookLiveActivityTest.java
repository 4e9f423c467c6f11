/*
 * Checks the viewer's live room, LookLiveActivity, against a StandInServer holding host mia and
 * signed-in viewer ann. The room is opened either by a Router link or by a bare liveId extra, and
 * each test waits until the room has loaded the live before acting. The tests cover the room
 * header and sending a chat line, and an ended room handing over to LiveLookFinishActivity, where
 * the host can be followed. They also cover refusing a message after the stream ends, the login
 * redirect for a signed-out viewer, and the popularity sheet opened from the viewer count.
 */
package com.pelmevex.app130937.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.dialog.live.BottomPopularityDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import com.pelmevex.app130937.activity.LoginActivity;
import router.Router;
import server.SignedIn;
import server.StandInServer;

/** The live link opens the stand-in's room for a viewer; an ended room opens the viewer's summary. */
@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
        // mia is only added as a user. ann is signed up, so she is the account the room sends as.
        server.addUser("mia", "abc123", "13900000081");
        SignedIn.signUp(server, "ann", "13900000082");
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    /**
     * Reads a TextView by id under any view. It is used on the decor view, on the dialog, and on
     * list rows.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theLinkOpensTheRoomAndAMessageSentIsListed() throws Exception {
        int liveId = server.addLive("mia", "周末唱歌");
        // The link carries live_id, and an id formed by putting 100 in front of the live id.
        // Router turns the link into the room's intent.
        Intent intent = Router.INSTANCE.buildIntent(RuntimeEnvironment.getApplication(),
                "pelmevex130937://live?live_id=" + liveId + "&id=100" + liveId, null);
        LookLiveActivity screen = Robolectric.buildActivity(LookLiveActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // Loading is asynchronous, and getLive stays null until the server has answered, so the
        // header is checked only after that.
        SignedIn.waitUntil(() -> screen.getLive() != null);
        assertEquals("周末唱歌", text(root, R.id.tv_title_looklive));
        assertEquals("mia", text(root, R.id.tv_host_looklive));
        // The count covers the one viewer who has just opened the room.
        assertEquals("1人观看", text(root, R.id.tv_viewer_looklive));

        screen.messageInput.setText("你好");
        root.findViewById(R.id.btn_send_looklive).performClick();
        LinearLayout messages = screen.findViewById(R.id.ll_messages_looklive);
        SignedIn.waitUntil(() -> messages.getChildCount() == 1);
        // The message is shown, and also stored on the server, as the sender's name, a full-width
        // colon, and the text.
        assertEquals("ann：你好", ((TextView) messages.getChildAt(0)).getText().toString());
        assertEquals(List.of("ann：你好"), server.liveMessages(liveId));

        root.findViewById(R.id.iv_close_looklive).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEndedRoomOpensTheViewersSummaryWhereTheHostIsFollowed() throws Exception {
        int liveId = server.addLive("mia", "周末唱歌");
        // The live is ended before the room opens, so the room finishes and starts the summary
        // instead of showing the stream.
        server.endLive(liveId);
        Intent intent = new Intent().putExtra("liveId", String.valueOf(liveId));
        LookLiveActivity room = Robolectric.buildActivity(LookLiveActivity.class, intent).setup().get();
        SignedIn.waitUntil(room::isFinishing);
        Intent summary = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveLookFinishActivity.class.getName(), summary.getComponent().getClassName());

        LiveLookFinishActivity screen = Robolectric.buildActivity(LiveLookFinishActivity.class, summary).setup().get();
        assertEquals("mia", text(screen.getWindow().getDecorView(), R.id.tv_name_livelookfinish));
        assertEquals("0人看过", text(screen.getWindow().getDecorView(), R.id.tv_num_livelookfinish));
        // Runs the tasks queued on the main looper, so the summary screen has finished setting up
        // before the follow button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_follow_livelookfinish).performClick();
        // A successful follow hides the button and shows the toast checked next.
        SignedIn.waitUntil(() -> screen.findViewById(R.id.btn_follow_livelookfinish).getVisibility() == View.GONE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageIsRefusedOnceTheStreamEndedAndAViewerNotSignedInIsSentToLogin() throws Exception {
        int liveId = server.addLive("mia", "周末唱歌");
        Intent intent = new Intent().putExtra("liveId", String.valueOf(liveId));
        LookLiveActivity screen = Robolectric.buildActivity(LookLiveActivity.class, intent).setup().get();
        SignedIn.waitUntil(() -> screen.getLive() != null);
        // The stream ends after the room has loaded, so the refusal comes when the message is
        // sent, and nothing is stored.
        server.endLive(liveId);
        screen.messageInput.setText("还在吗");
        screen.findViewById(R.id.btn_send_looklive).performClick();
        SignedIn.waitUntil(() -> "直播已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), server.liveMessages(liveId));

        // Clearing the session makes the next send go to LoginActivity instead of the server. The
        // start is checked at once, with no wait.
        UserSession.getInstance().clearUser();
        screen.findViewById(R.id.btn_send_looklive).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theViewersCountOpensThePopularityRankingUnderTheHost() throws Exception {
        server.addUser("bob", "abc123", "13900000083");
        int liveId = server.addLive("mia", "周末唱歌");
        // bob's two messages give him 2, above ann's 1, so the ranking lists higher values first.
        server.addLiveMessage(liveId, "bob", "来了");
        server.addLiveMessage(liveId, "bob", "好听");
        Intent intent = new Intent().putExtra("liveId", String.valueOf(liveId));
        LookLiveActivity screen = Robolectric.buildActivity(LookLiveActivity.class, intent).setup().get();
        SignedIn.waitUntil(() -> screen.getLive() != null);
        screen.findViewById(R.id.tv_viewer_looklive).performClick();
        // The viewer-count click shows a BottomPopularityDialog, the latest dialog Robolectric
        // recorded, with the host's name at its top.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomPopularityDialog);
        assertEquals("mia", text(sheet.getWindow().getDecorView(), R.id.tv_name_bootom_goods));
        RecyclerView list = sheet.findViewById(R.id.rv_bootom_goods);
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // An AT_MOST height lets the list size itself to its two rows within 1000 pixels. The
        // layout then creates those rows as children 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1000);
        assertEquals("bob", text(list.getChildAt(0), R.id.tv_name_popularity));
        assertEquals("2人气", text(list.getChildAt(0), R.id.tv_value_popularity));
        assertEquals("ann", text(list.getChildAt(1), R.id.tv_name_popularity));
        assertEquals("1人气", text(list.getChildAt(1), R.id.tv_value_popularity));
    }
}
