/*
 * Seeds forum 1, registers ann and publishes a thread as her, then registers bob and replies, so
 * the reply comes from bob. Once the server has stored the reply, ann logs back in and
 * ForumMessageActivity should list one tip naming bob, the thread title and the reply text, plus a
 * footer. Clearing through the confirmation dialog leaves only the footer. A newly opened screen
 * shows the server kept nothing.
 */
package com.pelmevex.app130937.activity.My.myforums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.SignedInServer;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.callback.HttpCallback;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import network.ApiClient;

/** A reply to the signed-in user's thread shows as a forum tip, and clearing empties the list. */
@RunWith(RobolectricTestRunner.class)
public class ForumMessageActivityTest {

    private SignedInServer signedIn;

    @Before
    public void startServer() throws Exception {
        signedIn = new SignedInServer();
        // The forum must exist before publishThread posts to fid "1".
        signedIn.server.addForum(1, "综合讨论", new HashMap<>(), new HashMap<>());
    }

    @After
    public void stopServer() {
        signedIn.stop();
    }

    @Test
    public void aReplyToMyThreadIsListedAndClearingEmptiesIt() throws Exception {
        signedIn.register("ann");
        // Runs as ann, the last registered user; the response data is a JSON object whose tid
        // names the new thread.
        int tid = ApiClient.getInstance().create(ForumService.class).publishThread("1", 0, "周末去爬山", "有人一起吗", null)
                .execute().body().getData().getIntValue("tid");
        signedIn.register("bob");
        // The reply is sent as bob and reports through a callback instead of returning, so the
        // test polls the server's stored replies. The content argument is a JSON array holding one
        // inputContent block.
        new EntityRequester<>().publishReply("1", "" + tid, "周末去爬山", "0", "", "[{\"inputContent\":\"算我一个\"}]",
                "0", "", 0, new HttpCallback());
        SignedInServer.waitUntil(() -> signedIn.server.replies(tid).size() == 1);
        signedIn.login("ann");

        ForumMessageActivity screen = Robolectric.buildActivity(ForumMessageActivity.class).setup().get();
        // the tip and the footer
        SignedInServer.waitUntil(() -> screen.adapter.getItemCount() == 2);
        RecyclerView list = screen.recyclerView;
        // EXACTLY specs give the list a fixed 1080x2000 size, so row 0 has a view with full-width
        // text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        String tip = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString();
        // Passing tip as the message shows the actual text on failure.
        assertTrue(tip, tip.contains("bob") && tip.contains("周末去爬山") && tip.contains("算我一个"));

        screen.rl_clear_msg.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        SignedInServer.waitUntil(() -> screen.adapter.getItemCount() == 1);

        // the server forgot it: the screen opened again lists nothing
        ForumMessageActivity again = Robolectric.buildActivity(ForumMessageActivity.class).setup().get();
        // The adapter is awaited in footer state 2, after which a count of 1 means the footer
        // alone.
        SignedInServer.waitUntil(() -> again.adapter.footerState == 2);
        assertEquals(1, again.adapter.getItemCount());
    }
}
