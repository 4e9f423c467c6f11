/*
 * Registers bob, cat and ann, leaving ann as the session user, and seeds three private messages:
 * two between bob and ann, one from bob to cat. The inbox should show a single conversation with
 * bob plus a footer. Tapping it starts MyPrivateMsgHistoryActivity with USERNAME set to bob.
 * Building that screen from the recorded intent loads the two messages. SignedInServer is created
 * per test and stopped after it.
 */
package com.pelmevex.app130937.activity.My.privateMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's conversations load from the server, and a tapped conversation opens its history. */
@RunWith(RobolectricTestRunner.class)
public class MyPrivateMsgActivityTest {

    private SignedInServer signedIn;

    @Before
    public void startServer() throws Exception {
        signedIn = new SignedInServer();
    }

    @After
    public void stopServer() {
        signedIn.stop();
    }

    /**
     * Exact 1080x2000 specs, so row 0 gets a view and findViewHolderForAdapterPosition(0) is not
     * null.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    @Test
    public void conversationOpensItsHistory() throws Exception {
        signedIn.register("bob");
        signedIn.register("cat");
        // ann is registered last, so she is the user whose inbox is shown.
        signedIn.register("ann");
        signedIn.server.addPrivateMessage("bob", "ann", "hi");
        signedIn.server.addPrivateMessage("ann", "bob", "hello");
        // ann takes no part in this message, so it must not add a conversation to her list.
        signedIn.server.addPrivateMessage("bob", "cat", "not for ann");

        MyPrivateMsgActivity list = Robolectric.buildActivity(MyPrivateMsgActivity.class).setup().get();
        RecyclerView conversations = list.findViewById(R.id.recyclerView);
        // one conversation and the footer
        SignedInServer.waitUntil(() -> conversations.getAdapter().getItemCount() == 2);
        layout(conversations);
        conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The history screen is told whose conversation to show through the USERNAME extra.
        assertEquals("bob", opened.getStringExtra(MyPrivateMsgHistoryActivity.USERNAME));

        // Reusing the recorded intent hands the history screen the same extras the tap produced.
        MyPrivateMsgHistoryActivity history = Robolectric.buildActivity(MyPrivateMsgHistoryActivity.class, opened).setup().get();
        RecyclerView messages = history.findViewById(R.id.msg_history_recyclerView);
        // the two messages, oldest first, and the footer
        SignedInServer.waitUntil(() -> messages.getAdapter().getItemCount() == 3);
    }
}
