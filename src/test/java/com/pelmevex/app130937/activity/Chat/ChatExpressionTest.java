/*
 * Checks that a picture alice sends to bob can be added to bob's expressions from the long-press
 * menu, and only once. setUp starts the server with SignedIn and starts IM through ChatSite, and
 * tearDown clears IM and stops the server. alice sends a generated PNG by feeding a result back to
 * the picture picker. bob then opens the chat, long-presses the received picture and picks the
 * first menu item. The server afterwards holds one expression for bob and none for alice, and a
 * second long-press no longer offers the add item.
 */
package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.qianfan.qfim.core.ImCore;
import com.wangjing.dbhelper.model.UserDataEntity;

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
import java.util.Collections;

import server.SignedIn;
import server.StandInServer;

/** A big face received in a chat is added to the user's expressions from its long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatExpressionTest {

    /**
     * Started in setUp through SignedIn and handed back to SignedIn.stop in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start();
        ChatSite.startIm();
    }

    @After
    public void tearDown() {
        // IM state lives in the process-wide ImCore.INSTANCE, so it is cleared after each test.
        ImCore.INSTANCE.clear();
        SignedIn.stop(server);
    }

    /**
     * Opens a one-to-one chat (chatType 1) with the given user and idles the looper so loaded
     * messages are bound. It then lays the message list out at 1000x2000 so the rows exist as
     * child views the caller can touch.
     */
    private static ChatActivity openChat(UserDataEntity with) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", String.valueOf(with.getUser_id())).putExtra("nickname", with.getUsername()).putExtra("chatType", 1);
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return screen;
    }

    /** Long-presses the received picture and waits for the menu the server's answer builds. */
    private static ViewGroup longPressPicture(ChatActivity chat, PopupWindow before) throws Exception {
        chat.recyclerView.getChildAt(0).findViewById(R.id.iv_receive_Picture).performLongClick();
        // The menu appears only after the server answers, so this waits until the application's
        // latest popup differs from the one recorded before the press.
        SignedIn.waitUntil(() -> latestPopup() != before);
        return (ViewGroup) latestPopup().getContentView();
    }

    /**
     * Robolectric tracks popups on the application, so this returns the most recent one shown from
     * any screen.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The top item is taken as the first child of the menu's content view.
     */
    private static String firstItem(ViewGroup menu) {
        return ((TextView) menu.getChildAt(0)).getText().toString();
    }

    @Test
    public void aReceivedBigFaceIsAddedOnce() throws Exception {
        UserDataEntity alice = ChatSite.register(server, "alice", "13800000031");
        UserDataEntity bob = ChatSite.register(server, "bob", "13800000032");
        // A real 40x40 PNG is written to the cache dir so the send has a file to upload. Its name
        // carries the text the later assertion looks for in the stored expression.
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bigface_smile.png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatSite.signIn("alice");
        ChatActivity sent = openChat(bob);
        // Tapping the picture button starts the picker. receiveResult then hands back the file
        // path as if ImageGridActivity had returned RESULT_OK.
        sent.findViewById(R.id.tv_chat_picture).performClick();
        shadowOf(sent).receiveResult(new Intent(sent, ImageGridActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("path", face.getPath()));
        shadowOf(Looper.getMainLooper()).idle();

        // Switching the session to bob makes the next chat open from his side, where the picture
        // is a received row.
        ChatSite.signIn("bob");
        ChatActivity chat = openChat(alice);
        ViewGroup menu = longPressPicture(chat, latestPopup());
        assertEquals("添加到表情", firstItem(menu));
        menu.getChildAt(0).performClick();
        // Waits for the toast that appears once the add call has completed.
        SignedIn.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.expressions("bob").size());
        assertEquals(true, server.expressions("bob").get(0).contains("bigface"));

        // Passing the current popup as the baseline makes the wait look for a new menu rather than
        // accept the old one.
        menu = longPressPicture(chat, latestPopup());
        assertFalse("添加到表情".equals(firstItem(menu))); // already added
        // The add is bob's only; alice's list stays empty.
        assertEquals(Collections.emptyList(), server.expressions("alice"));
    }
}
