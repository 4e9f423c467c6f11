/*
 * Drives ReplyView as a dialog fragment over a host activity. The first test opens it for a pai
 * created on the local server, reached through PaiDetailActivity's deep link. It toggles the emoji
 * panel, tries an empty send, then sends text and checks the replies the server stored. The second
 * test adds an emoji page as a child fragment of the bar, recreates the host, and checks that the
 * restored page's delete key still edits the restored bar's input.
 */
package com.pelmevex.app130937.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiDetailActivity;
import router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.SignedIn;
import server.StandInServer;

/** The reply bar (text, and its emoji panel) sends a reply to the pai it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class ReplyViewTest {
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
    public void replyBarSendsItsTextAndClosesAndRefusesAnEmptyReply() throws Exception {
        SignedIn.signUp(server, "dora", "");
        // The pai is added under the signed-up user's name, and its sid is used both for the deep
        // link and for the bar.
        int sid = server.addPai("dora", "湖边的日落");
        PaiDetailActivity host = Robolectric.buildActivity(PaiDetailActivity.class, Router.INSTANCE.buildIntent(
                RuntimeEnvironment.getApplication(), "pelmevex130937://side?sid=" + sid, null)).setup().get();
        ReplyView bar = new ReplyView();
        // The bar is shown through the host's fragment manager. Its view exists only after the
        // transaction runs, hence the wait.
        bar.showReply(host.getSupportFragmentManager(), -1, sid, 0, null);
        SignedIn.waitUntil(() -> bar.getView() != null);
        assertEquals("回复楼主", bar.etInput.getHint().toString());

        bar.cbEmoji.setChecked(true); // the emoji panel takes the keyboard's place
        assertEquals(View.VISIBLE, bar.llEmojiRoot.getVisibility());
        bar.cbEmoji.setChecked(false);
        assertEquals(View.GONE, bar.llEmojiRoot.getVisibility());

        // Forced on so the click reaches the bar's own empty-input check.
        bar.btnSend.setEnabled(true);
        bar.btnSend.performClick(); // nothing written
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        bar.etInput.setText("真美");
        bar.btnSend.performClick();
        // The bar removes itself once the reply is sent, and the stored pai then holds exactly
        // this one reply.
        SignedIn.waitUntil(() -> !bar.isAdded());
        assertEquals(1, server.pai(sid).getJSONArray("replies").size());
        assertEquals("真美", server.pai(sid).getJSONArray("replies").getJSONObject(0).getString("content"));
        assertFalse(bar.isVisible());
    }

    @Test
    public void anEmojiPageRebuiltAfterARotationStillWorksOnTheReplyBar() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ReplyView shown = new ReplyView();
        shown.showReply(host.get().getSupportFragmentManager(), -1, 1, 0, null);
        SignedIn.waitUntil(() -> shown.getView() != null);
        // a page of the emoji panel as its pager adds one; with no emojis shipped it holds the delete key alone
        shown.getChildFragmentManager().beginTransaction()
                .add(R.id.ll_emoji_root, new ReplyEmojiPageFragment(0, 0, shown.etInput), "page").commitNow();

        // recreate destroys and rebuilds the activity. The bar comes back under the tag
        // dialogFragment and the page under its own tag, so both are looked up again instead of
        // reusing the old objects.
        host.recreate();
        ReplyView bar = (ReplyView) host.get().getSupportFragmentManager().findFragmentByTag("dialogFragment");
        SignedIn.waitUntil(() -> bar.getView() != null);
        ReplyEmojiPageFragment page = (ReplyEmojiPageFragment) bar.getChildFragmentManager().findFragmentByTag("page");
        bar.etInput.setText("真美");
        // With the cursor after both characters, item 0 of the grid, the delete key, removes the
        // one character before the cursor and leaves 真.
        bar.etInput.setSelection(2);
        page.gridView.performItemClick(null, 0, 0);
        assertEquals("真", bar.etInput.getText().toString());
    }
}
