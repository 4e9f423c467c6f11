/*
 * Tests the share-to-group screen through ImCore. Account "11" connects, then "11" and "12" join
 * group g7, and the app-wide group list holds one group with that id. A ShareEntity goes in the
 * launch intent, the first row is tapped, and the screen must finish. The test then switches the
 * provider to "12" and reconnects, and the listener must receive exactly one group message holding
 * the share's title and link.
 */
package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.entity.chat.MyGroupEntity;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sharing into a group: a tap on the group sends the shared title and link to its members and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareGroupActivityTest {
    /**
     * Read by the account provider on every call, so reassigning it later makes the next connect
     * act as the other member.
     */
    private String account = "11";

    @Test
    public void aTapOnAGroupSendsTheShareToItsMembers() {
        // The provider answers from the account field rather than from constants, which lets one
        // test play both the sender and the receiver.
        ImCore.INSTANCE.init(RuntimeEnvironment.getApplication(), "", "", new ImCore.AccountProvider() {
            public String getAccount() { return account; }
            public String getUsername() { return account; }
            public String getPassword() { return ""; }
            public String getUid() { return account; }
            public String getFaceUrl() { return ""; }
        }, false);
        ImCore.INSTANCE.connect();
        ImCore.INSTANCE.joinGroup("g7", "11");
        ImCore.INSTANCE.joinGroup("g7", "12");
        // The screen's rows come from this app-wide list; its im group id matches the group joined
        // above, which both members belong to.
        MyGroupEntity.MyGroupList.MyGroupData group = new MyGroupEntity.MyGroupList.MyGroupData();
        group.setName("Hikers");
        group.setIm_group_id("g7");
        MyApplication.setGroupEntityList(Collections.singletonList(group));

        ShareEntity share = new ShareEntity("5", "A walk", "https://forum.example/t/5", "", "", 0, 0, 0, 0, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareGroupActivity.class).putExtra("shareEntity", share);
        ShareGroupActivity screen = Robolectric.buildActivity(ShareGroupActivity.class, intent).setup().get();
        RecyclerView list = screen.recyclerView;
        // Measuring and laying out the list creates its row views; without this getChildAt(0) has
        // no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // Runs the posted main-thread work so the send and the finish are done before isFinishing
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());

        final List<QfMessage> received = new ArrayList<>();
        // Registered only after the send, so received holds what arrives once the account is 12
        // and reconnects.
        ImCore.INSTANCE.addMessageListener(new ImCore.ImMessageListener() {
            public void onUnReadMessageCountChanged() { }
            public void onMessageReceived(QfMessage message) { received.add(message); }
            public void onCmdMessageReceived(QfMessage message) { }
            public void onMessageReCall(QfMessage message) { }
            public void onMessageRead(QfMessage message) { }
        });
        account = "12";
        ImCore.INSTANCE.connect();
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        // The content is the share's title and its link joined by one space.
        assertEquals("A walk https://forum.example/t/5", received.get(0).getContent());
        assertEquals(2, received.get(0).getChat_type());
    }
}
