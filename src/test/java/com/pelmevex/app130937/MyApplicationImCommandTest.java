/*
 * Signs a user in against the local server, saves the session, lets MyApplication.initImCore
 * register its IM listeners and connects ImCore. A QfMessage pushed to that user's id then acts as
 * a command. A logout command must clear the session, show its text as a toast and open
 * LoginActivity from the top screen, and it must still sign the user out when no screen is open. A
 * userinfo command must change only the fields it carries. ImCore is cleared before and after each
 * test, and the session is cleared after.
 */
package com.pelmevex.app130937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.qianfan.qfim.core.ImCore;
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

import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** The IM commands that MyApplication.initImCore listens for: a logout command signs the user out. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationImCommandTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        // Registering LoginStateUtil.stack as lifecycle callbacks lets it receive the lifecycle of
        // activities the tests build later, such as top.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        HostManager.updateHost(server.baseUrl());
        // ImCore.INSTANCE is shared across tests in one JVM, so state left by an earlier test is
        // cleared here.
        ImCore.INSTANCE.clear();
    }

    @After
    public void tearDown() {
        ImCore.INSTANCE.clear();
        UserSession.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void aLogoutCommandSignsTheUserOutAndOpensLogin() throws Exception {
        // addUser returns the new user's numeric id, and the push below is addressed to it as a
        // string.
        int kim = server.addUser("kim", "pw", null);
        Map<String, Object> params = new HashMap<>();
        params.put("username", "kim");
        // The password is sent Base64-encoded with no line wraps, with encode set to 1.
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        // The login answer's data is saved as the current user, so isLogin is true before the
        // command arrives.
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
        ((MyApplication) RuntimeEnvironment.getApplication()).initImCore();
        ImCore.INSTANCE.connect();
        // A screen on top for the logout to start LoginActivity from; the activities it starts are
        // read below.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();

        QfMessage logout = new QfMessage();
        logout.setExt("action", "logout");
        logout.setExt("text", "你的账号已被管理员退出登录");
        ImCore.INSTANCE.push(String.valueOf(kim), logout);
        // Idling the main looper runs whatever the IM handling posted there before the session is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserSession.getInstance().isLogin());
        assertEquals("你的账号已被管理员退出登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLogoutCommandWithNoScreenOpenStillSignsTheUserOut() throws Exception {
        // signIn repeats the first test's setup but builds no activity, so this logout finds no
        // open screen.
        int kim = signIn("kim");
        QfMessage logout = new QfMessage();
        logout.setExt("action", "logout");
        ImCore.INSTANCE.push(String.valueOf(kim), logout);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void aProfileCommandKeepsTheFieldsItLeavesOut() throws Exception {
        int lou = signIn("lou");
        UserDataEntity user = UserSession.getInstance().getUserData();
        // Gender 2 is saved locally; the avatar-only command below does not carry it, so keeping
        // it shows the command merges fields rather than replacing the user.
        user.setGender(2);
        UserSession.getInstance().saveUserData(user);
        QfMessage avatarOnly = new QfMessage();
        avatarOnly.setExt("action", "userinfo");
        avatarOnly.setExt("faceurl", "http://localhost/new.png");
        ImCore.INSTANCE.push(String.valueOf(lou), avatarOnly);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/new.png", UserSession.getInstance().getUserData().getAvatar());
        assertEquals(2, UserSession.getInstance().getUserData().getGender());
        assertEquals("lou", UserSession.getInstance().getUserData().getUsername());
    }

    /**
     * Adds the user with password pw, logs in, saves the session, registers the IM listeners and
     * connects, then returns the user's id for addressing pushes.
     */
    private int signIn(String name) throws Exception {
        int uid = server.addUser(name, "pw", null);
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
        ((MyApplication) RuntimeEnvironment.getApplication()).initImCore();
        ImCore.INSTANCE.connect();
        return uid;
    }
}
