package com.pelmevex.app130937.fragment.chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.R;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat pager: page 0 the contacts, page 1 the conversations, which show the messages waiting for the account when the page opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatPagerAdapterTest {
    private String account = "21";

    @Test
    public void theConversationPageShowsTheLatestMessagePerChat() {
        ImCore.INSTANCE.init(null, "", "", new ImCore.AccountProvider() {
            public String getAccount() { return account; }
            public String getUsername() { return account; }
            public String getPassword() { return ""; }
            public String getUid() { return account; }
            public String getFaceUrl() { return ""; }
        }, false);
        ImCore.INSTANCE.connect();
        QfMessage hello = new QfMessage();
        hello.setTo("22");
        hello.setContent("hello");
        ImCore.INSTANCE.send(hello, null);

        account = "22";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatPagerAdapter adapter = new ChatPagerAdapter(activity.getSupportFragmentManager(), new String[]{"联系人", "会话"});
        assertSame(adapter.getItem(0), adapter.contactsFragment);
        assertSame(adapter.getItem(1), adapter.allHistoryFragment);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, adapter.allHistoryFragment).commitNow();

        ListView list = (ListView) adapter.allHistoryFragment.getView();
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("21", ((TextView) row.findViewById(R.id.tv_letter)).getText().toString());
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
