/*
 * Covers sharing from ChatRecentlyActivity. amy signs in and sends ben a text so that a recent
 * chat exists. She then shares a user card and a thread into that chat, and ben opens the chat to
 * find both as cards after the text. Setup starts the server, registers LoginStateUtil's stack for
 * activity lifecycle callbacks, points the host at the server and starts IM before any user is
 * registered. tearDown resets the IM core, the session and the RetrofitTemp listener and stops the
 * server, because each of them is held in a singleton that outlives the test.
 */
package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.ImMessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LoginStateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import server.StandInServer;

/** Sharing into a recent chat: the other user gets a user's page as a name card, a thread as a share card. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecentlyActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        ImCore.INSTANCE.clear();
        UserSession.getInstance().clearUser();
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    @Test
    public void aTapOnARecentChatSendsTheShareAsACard() throws Exception {
        server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        HostManager.updateHost(server.baseUrl());
        // IM is started before users exist; its account provider reads UserSession on each call,
        // so it follows whoever signs in later.
        ChatSite.startIm();
        UserDataEntity amy = ChatSite.register(server, "amy", "13800000031");
        UserDataEntity ben = ChatSite.register(server, "ben", "13800000032");
        ChatSite.register(server, "cleo", "13800000033");

        ChatSite.signIn("amy");

        // Connects as amy, the current session, and sends ben one text so he becomes amy's only
        // recent chat.
        ImCore.INSTANCE.connect();
        QfMessage hello = new QfMessage();
        hello.setTo(String.valueOf(ben.getUser_id()));
        hello.setContent("在吗");
        ImMessageSender.INSTANCE.sendTextMessage(1, hello, null);
        // as PersonHomeActivity shares cleo's page
        ShareEntity card = new ShareEntity("33", "cleo的主页", "https://site.example/u/33", "", "", 2, 0, 0, 1, "pelmevex130937://userhome?uid=33");
        // This user name is what both the share-group screen and ben's received card are checked
        // for below.
        card.setUserName("cleo");
        card.setIsUser(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRecentlyActivity.class).putExtra("entity", card);
        ChatRecentlyActivity screen = Robolectric.buildActivity(ChatRecentlyActivity.class, intent).setup().get();

        // The group chooser is started with the same share entity under the shareEntity extra.
        screen.chooseGroup.performClick();
        Intent groups = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareGroupActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals("cleo", ((ShareEntity) groups.getSerializableExtra("shareEntity")).getUserName());

        RecyclerView chats = screen.recyclerView;
        chats.measure(0, 0);
        chats.layout(0, 0, 1000, 1000);
        // The single text sent above gives exactly one recent chat row.
        assertEquals(1, chats.getChildCount());
        chats.getChildAt(0).performClick();
        // The tap sends the card; after the looper idles the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // a thread goes as a share card
        ShareEntity thread = new ShareEntity("5", "周末徒步", "https://site.example/t/5", "一起去爬山", "", 0, 0, 0, 0, "");
        // A fresh screen carries the thread share, and a tap on the same recent chat sends the
        // second card.
        ChatRecentlyActivity again = Robolectric.buildActivity(ChatRecentlyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatRecentlyActivity.class).putExtra("entity", thread)).setup().get();
        again.recyclerView.measure(0, 0);
        again.recyclerView.layout(0, 0, 1000, 1000);
        again.recyclerView.getChildAt(0).performClick();

        // Switching to ben and reconnecting makes IM act as him, so the chat below is read from
        // the receiving side.
        ChatSite.signIn("ben");

        ImCore.INSTANCE.connect();
        Intent chatIntent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", String.valueOf(amy.getUser_id())).putExtra("nickname", "amy").putExtra("chatType", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = chat.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Three rows in sending order: amy's text, then the name card, then the thread card.
        assertEquals(3, rows.getAdapter().getItemCount());
        // The name card is bound by the received picture row's holder, which shows the shared
        // user's name and a fixed label.
        assertTrue(rows.getChildViewHolder(rows.getChildAt(1)) instanceof ChatActivityAdapter.ReceivedPictureRowViewHolder);
        assertEquals("cleo", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("个人名片", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString());
        // The thread card shows the share's title and its content text in separate views.
        assertTrue(rows.getChildViewHolder(rows.getChildAt(2)) instanceof ChatActivityAdapter.ReceivedChatShareHolder);
        assertEquals("周末徒步", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_share_title)).getText().toString());
        assertEquals("一起去爬山", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_share_content)).getText().toString());
    }
}
