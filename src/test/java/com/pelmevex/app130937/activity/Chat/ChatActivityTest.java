/*
 * Exercises ChatActivity against a StandInServer and ImCore. Each test registers users and signs
 * one in through ChatSite, then sends messages either through the screen's input and buttons or
 * directly through ImMessageSender. It then signs the other party in, opens a fresh ChatActivity,
 * and checks each row's view holder type and text. setUp points HostManager at the server and
 * starts IM before every test. tearDown clears ImCore, the session, the Retrofit listener and the
 * server, so no messages or login carry into the next test. The helpers idle the main looper after
 * each UI step, so posted work runs before anything is asserted.
 */
package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import account.UserSession;
import server.StandInServer;

/** Chatting between users signed in on the server stand-in, through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * A new server is created in setUp for every test and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        // LoginStateUtil.stack is registered as lifecycle callbacks after init, so it sees the
        // activities Robolectric builds in these tests.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        // The host is set before IM is started and before any registration or sign-in talks to the
        // server.
        HostManager.updateHost(server.baseUrl());
        ChatSite.startIm();
    }

    @After
    public void tearDown() {
        ImCore.INSTANCE.clear();
        UserSession.getInstance().clearUser();
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    /**
     * In these tests, chatType 1 is paired with a user id for one-to-one chat, and 2 with a group
     * name such as "hikers".
     */
    private static ChatActivity openChat(String uid, int chatType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", uid).putExtra("nickname", "chat " + uid).putExtra("chatType", chatType);
        // setup() runs create, start and resume; the idle that follows runs anything those
        // callbacks posted, such as loading earlier messages.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Robolectric does not lay views out on its own, so the list is measured and laid out into a
     * 1000x2000 box before getChildAt can return row views; measure(0, 0) passes UNSPECIFIED specs
     * of size 0.
     */
    private static RecyclerView rows(ChatActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * The child index equals the adapter position only while every row fits in the laid-out area
     * and the list is not scrolled.
     */
    private static String textOf(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_chatcontent)).getText().toString();
    }

    /**
     * The text is set directly in the input field and the send button is clicked, then the looper
     * is idled so the sent row is added.
     */
    private static void type(ChatActivity screen, String text) {
        screen.contentView.setText(text);
        screen.findViewById(R.id.tv_chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextAndAPictureShowInTheChatAndReachTheOtherUser() throws Exception {
        UserDataEntity alice = ChatSite.register(server, "alice", "13800000021");
        UserDataEntity bob = ChatSite.register(server, "bob", "13800000022");
        // Writes a real 40x30 PNG into the cache directory so the path returned as the picture
        // result points at an existing file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ChatSite.signIn("alice");
        ChatActivity chat = openChat(String.valueOf(bob.getUser_id()), 1);
        type(chat, "你好 bob");
        // receiveResult finds the request code of an earlier startActivityForResult with a
        // matching intent, so this click must start ImageGridActivity first.
        chat.findViewById(R.id.tv_chat_picture).performClick();
        shadowOf(chat).receiveResult(new Intent(chat, ImageGridActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("path", picture.getPath()));
        RecyclerView list = rows(chat);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("你好 bob", textOf(list, 0));
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof ChatActivityAdapter.SentReferenceViewHolder);
        assertTrue(list.getChildViewHolder(list.getChildAt(1)) instanceof ChatActivityAdapter.SentPictureViewHolder);
        // The input field is expected to be empty after a send.
        assertEquals("", chat.contentView.getText().toString());

        // Switching the session to bob and opening a new screen shows the same two messages from
        // the receiving side, with received holder types.
        ChatSite.signIn("bob");
        ChatActivity other = openChat(String.valueOf(alice.getUser_id()), 1);
        list = rows(other);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("你好 bob", textOf(list, 0));
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof ChatActivityAdapter.ReceivedReferenceViewHolder);
        assertTrue(list.getChildViewHolder(list.getChildAt(1)) instanceof ChatActivityAdapter.PictureViewHolder);
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        ChatSite.register(server, "carol", "13800000023");
        UserDataEntity dan = ChatSite.register(server, "dan", "13800000024");
        ChatSite.signIn("carol");
        ChatActivity chat = openChat(String.valueOf(dan.getUser_id()), 1);
        // Whitespace-only input must add no row and must show the toast checked below.
        type(chat, "   ");
        assertEquals(0, rows(chat).getAdapter().getItemCount());
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupMessageShowsToEachMember() throws Exception {
        UserDataEntity[] members = {ChatSite.register(server, "erin", "13800000025"), ChatSite.register(server, "fred", "13800000026"), ChatSite.register(server, "gina", "13800000027")};
        // All three members join the group before anyone sends, so both fred and gina receive
        // erin's message.
        for (UserDataEntity member : members) {
            ImCore.INSTANCE.joinGroup("hikers", String.valueOf(member.getUser_id()));
        }
        ChatSite.signIn("erin");
        type(openChat("hikers", 2), "周六爬山");

        for (String name : new String[]{"fred", "gina"}) {
            ChatSite.signIn(name);
            RecyclerView list = rows(openChat("hikers", 2));
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("周六爬山", textOf(list, 0));
            // For group messages, the sender's name appears in tv_receive_name on each received
            // row.
            assertEquals("erin", ((TextView) list.getChildAt(0).findViewById(R.id.tv_receive_name)).getText().toString());
        }
    }

    @Test
    public void aVoiceAndALocationShowInTheirRows() throws Exception {
        UserDataEntity hana = ChatSite.register(server, "hana", "13800000028");
        UserDataEntity ivan = ChatSite.register(server, "ivan", "13800000029");
        ChatSite.signIn("hana");
        // connect is called explicitly because these messages are sent through ImMessageSender
        // without the chat screen open.
        ImCore.INSTANCE.connect();
        QfMessage voice = new QfMessage();
        voice.setTo(String.valueOf(ivan.getUser_id()));
        // The voice content's length of 12 is expected to show in tv_length as 12".
        voice.setContent("{\"url\":\"http://127.0.0.1/v.amr\",\"length\":12}");
        ImMessageSender.INSTANCE.sendVoiceMessage(1, voice, null);
        QfMessage place = new QfMessage();
        place.setTo(String.valueOf(ivan.getUser_id()));
        place.setContent("{\"address\":\"人民广场\",\"lat\":31.23,\"lng\":121.47}");
        ImMessageSender.INSTANCE.sendLocationMessage(1, place, null);

        ChatSite.signIn("ivan");
        RecyclerView list = rows(openChat(String.valueOf(hana.getUser_id()), 1));
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof ChatActivityAdapter.ItemVoice_ReceivedViewHolder);
        assertEquals("12\"", ((TextView) list.getChildAt(0).findViewById(R.id.tv_length)).getText().toString());
        assertEquals("人民广场", ((TextView) list.getChildAt(1).findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void aGiftCardAndASayHiShowInTheirCards() throws Exception {
        UserDataEntity jade = ChatSite.register(server, "jade", "13800000030");
        UserDataEntity kent = ChatSite.register(server, "kent", "13800000031");
        ChatSite.signIn("jade");
        ImCore.INSTANCE.connect();
        QfMessage gift = new QfMessage();
        gift.setTo(String.valueOf(kent.getUser_id()));
        // The gift and say-hi cards are sent as text messages carrying an ext entry; the
        // assertions expect the row type to follow the ext key ("card" or "sayHi").
        gift.putExt("card", "{\"title\":\"玫瑰\",\"desc\":\"送你一朵\",\"right\":\"10金币\"}");
        ImMessageSender.INSTANCE.sendTextMessage(1, gift, null);
        QfMessage hi = new QfMessage();
        hi.setTo(String.valueOf(kent.getUser_id()));
        hi.putExt("sayHi", "{\"age\":\"20岁\",\"distance\":\"1km\",\"height\":\"170cm\",\"image\":\"\",\"msg\":\"你好呀\"}");
        ImMessageSender.INSTANCE.sendTextMessage(1, hi, null);
        // jade is still signed in, so this screen shows the sender's side of both cards.
        RecyclerView list = rows(openChat(String.valueOf(kent.getUser_id()), 1));
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof ChatActivityAdapter.SentGiftViewHolder);
        assertTrue(list.getChildViewHolder(list.getChildAt(1)) instanceof ChatActivityAdapter.SentPictureViewHolder2);

        ChatSite.signIn("kent");
        list = rows(openChat(String.valueOf(jade.getUser_id()), 1));
        assertEquals("玫瑰", ((TextView) list.getChildAt(0).findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("送你一朵", ((TextView) list.getChildAt(0).findViewById(R.id.tv_detail)).getText().toString());
        assertEquals("你好呀", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }
}
