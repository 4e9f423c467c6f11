/*
 * Drives two links end to end against the local server with a signed-in user. newgroup starts
 * NewGroupActivity, whose create button makes a group and finishes the screen. chatgrouplist
 * starts MyGroupActivity, which lists that group and opens ChatActivity for it with chatType 2.
 * waitUntil polls with sleeps and looper idles while the screens wait on replies. next takes the
 * next started intent, checks its class and builds that activity from it.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.Chat.MyGroupActivity;
import com.pelmevex.app130937.activity.Chat.NewGroupActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.wangjing.utilslibrary.LoginStateUtil;

import com.qianfan.qfim.core.ImCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import router.Router;
import server.StandInServer;

/** The newgroup link creates a chat group, which the chatgrouplist link then lists and opens. */
@RunWith(RobolectricTestRunner.class)
public class GroupRoutesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        HostManager.updateHost(server.baseUrl());
        server.addUser("jane", "pw", null);
        Map<String, Object> params = new HashMap<>();
        params.put("username", "jane");
        // android.util.Base64 with NO_WRAP encodes without a trailing newline.
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        UserSessionUtils.saveUserData(api.login(params).execute().body().getData());
    }

    @After
    public void tearDown() {
        // IM state is cleared together with the session and server, so later tests start empty.
        ImCore.INSTANCE.clear();
        UserSession.getInstance().clearUser();
        server.stop();
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        // Polls up to 2000 times, 10 ms apart, so about 20 seconds. The final assert turns a
        // timeout into a failure instead of a silent pass.
        for (int i = 0; i < 2000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static <T extends Activity> T next(Class<T> type) throws Exception {
        // Only peeks while waiting, so the intent stays queued for getNextStartedActivity on the
        // next line.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Builds the real screen from the started intent, so it sees the extras the router put
        // there.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void aGroupMadeThroughNewgroupIsListedByChatgrouplistAndOpensItsChat() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.INSTANCE.buildIntent(home, "pelmevex130937://newgroup", null);
        NewGroupActivity create = next(NewGroupActivity.class);
        // The newgroup route hands the create screen a max extra of 5.
        assertEquals(5, create.getIntent().getIntExtra("max", 0));
        create.nameView.setText("周末徒步");
        create.findViewById(com.pelmevex.app130937.R.id.tv_group_create).performClick();
        // Waiting for the screen to finish ensures the group exists on the server before the list
        // is requested.
        waitUntil(create::isFinishing);

        Router.INSTANCE.buildIntent(home, "pelmevex130937://chatgrouplist", null);
        MyGroupActivity groups = next(MyGroupActivity.class);
        // The list fills only after its request returns, hence the wait for exactly one row.
        waitUntil(() -> groups.listView.getCount() == 1);
        assertEquals("周末徒步", groups.listView.getItemAtPosition(0));
        groups.listView.performItemClick(null, 0, 0);
        // The item click starts ChatActivity from the group screen, so it is read from that
        // activity's shadow.
        Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("周末徒步", chat.getStringExtra("nickname"));
    }
}
