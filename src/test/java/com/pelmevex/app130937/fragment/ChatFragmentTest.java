/*
 * Opens the message tab in a bare host activity, signed in or out, and checks what it lists.
 * ImCore is cleared and re-initialised before each test with an account provider that reads the
 * current session on every call. So signing in as another user also switches the IM account used
 * to connect and send. Signed in, the conversations page shows a chat sent by another account and
 * opens ChatActivity for it, and refreshing the contacts page picks up a new follower. Signed out,
 * the pager is hidden and a list of system notices shows instead.
 */
package com.pelmevex.app130937.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.cyrofen.base.apiservice.UserService;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.ImMessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.util.Base64;

import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;

import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** The message tab: the conversations when signed in, the system notices when signed out. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private StandInServer server;
    /**
     * Static because the static openTab() assigns it. tearDown destroys whatever host the test
     * last opened.
     */
    private static org.robolectric.android.controller.ActivityController<FragmentActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        ImCore.INSTANCE.clear();
        // as MyApplication.initImCore starts it: the IM account is the signed-in user's
        ImCore.INSTANCE.init(RuntimeEnvironment.getApplication(), "", "", new ImCore.AccountProvider() {
            // Read at call time, not captured at init, so the IM account follows whichever user
            // signed in last.
            public String getAccount() { return UserSession.getInstance().getImAccount(); }
            public String getUsername() { return UserSession.getInstance().getUsername(); }
            public String getPassword() { return ""; }
            public String getUid() { return ""; }
            public String getFaceUrl() { return ""; }
        }, false);
    }

    @After
    public void tearDown() {
        screen.destroy();
        ImCore.INSTANCE.clear();
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /** Signs in through the login API and keeps the session as the login screen does. */
    private static void signIn(String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
    }

    /**
     * Runs pending main-thread work first so the adapter has its data, then lays the list out at
     * 1000×2000 so it creates its rows. measure(0, 0) passes UNSPECIFIED specs.
     */
    private static RecyclerView show(ChatFragment tab, RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Replaces the static host on each call. The root is measured and laid out at 1000×2000, and
     * the looper idled, so the pager and its pages are built.
     */
    private static ChatFragment openTab() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        ChatFragment tab = ChatFragment.newInstance(0, "消息");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInTheConversationsShowTheChatAndOpenIt() throws Exception {
        int alice = server.addUser("alice", "pw", null);
        int bob = server.addUser("bob", "pw", null);
        signIn("alice");
        // Connects as the first account, because the provider reads the session that was just
        // saved.
        ImCore.INSTANCE.connect();
        QfMessage hello = new QfMessage();
        hello.setTo(String.valueOf(bob));
        hello.setContent("你好");
        hello.setExt("from_nickname", "alice");
        ImMessageSender.INSTANCE.sendTextMessage(1, hello, null);

        // Switching to the recipient before the tab opens makes the sent message an unread
        // incoming conversation.
        signIn("bob");
        ChatFragment tab = openTab();
        // Page 1 of the pager holds the conversations list.
        assertEquals(1, tab.viewPager.getCurrentItem());
        RecyclerView list = show(tab, tab.pagerAdapter.allHistoryFragment.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("alice", text(row, R.id.name));
        assertEquals("你好", text(row, R.id.message));
        assertEquals("1", text(row, R.id.unread_msg_number));

        row.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the sender's user id as a string.
        assertEquals(String.valueOf(alice), chat.getStringExtra("uid"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void refreshingTheContactsPageFetchesTheNewFollowers() throws Exception {
        int bob = server.addUser("bob", "pw", null);
        server.addUser("carol", "pw", null);
        signIn("bob");
        // Clearing the cached contacts makes the tab fetch them from the server instead of reusing
        // an earlier result.
        MyApplication.setContactsDataEntity(null);
        ChatFragment tab = openTab();
        // Polls up to 100 times at 20 ms, idling the looper each time, until the contacts page
        // reports it has loaded.
        for (int i = 0; i < 100 && !tab.pagerAdapter.isContactsLoaded(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(tab.getString(R.string.chat_tab_contacts), tab.pagerAdapter.getPageTitle(0));
        ListView contacts = (ListView) tab.pagerAdapter.getItem(0).getView();
        assertEquals(0, contacts.getAdapter().getCount());

        // The follow is made as the other account, because followUser acts for whoever is signed
        // in, and the session is then switched back.
        signIn("carol");
        ApiClient.getInstance().create(UserService.class).followUser(String.valueOf(bob), 1).execute();
        signIn("bob");
        // Only the explicit refresh re-reads the followers; the list stays at its earlier count
        // until then.
        tab.pagerAdapter.refreshPage(0);
        for (int i = 0; i < 100 && contacts.getAdapter().getCount() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, contacts.getAdapter().getCount());
    }

    @Test
    public void signedOutTheSystemNoticesShow() {
        // Saving null user data leaves the app signed out.
        UserSession.getInstance().saveUserData(null);
        ChatFragment tab = openTab();
        assertEquals(View.GONE, tab.viewPager.getVisibility());
        RecyclerView list = show(tab, tab.noLoginList);
        assertTrue(list.getAdapter().getItemCount() >= 3);
        // The first row of the notices list is the mentions entry.
        assertEquals("@我的", text(list.getChildAt(0), R.id.name));
    }
}
