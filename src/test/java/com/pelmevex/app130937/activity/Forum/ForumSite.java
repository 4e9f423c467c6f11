package com.pelmevex.app130937.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wangjing.dbhelper.model.UserDataEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import app.api.UserLoginApi;
import com.cyrofen.base.entity.BaseEntity;
import network.ApiClient;
import server.StandInServer;

/** The forum tests' site: the server stand-in with one board, the app pointed at it, and a signed-in user. */
final class ForumSite {
    static final int FID = 1;

    private ForumSite() {
    }

    static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        HostManager.updateHost(server.baseUrl());
        ((MyApplication) RuntimeEnvironment.getApplication()).initRetrofit(); // error handling, the base settings' loader
        server.addForum(FID, "综合讨论", new HashMap<>(), new HashMap<>());
        UserSession.getInstance().clearUser();
        return server;
    }

    static void stop(StandInServer server) {
        UserSession.getInstance().clearUser();
        BaseSettingUtils.getInstance().setLoader(null);
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    /** Registers username on the stand-in (which signs it in there) and signs the app in with it. */
    static void signIn(StandInServer server, String username) throws Exception {
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        String sessKey = api.getImageVerifyCode(new HashMap<String, Object>()).execute().body().getData().getSessKey();
        Map<String, Object> user = new HashMap<>();
        user.put("username", username);
        user.put("password", "abc123");
        user.put("phone", "139" + Math.abs(username.hashCode() % 100000000));
        user.put("sessKey", sessKey);
        user.put("code", server.imageCode(sessKey));
        BaseEntity<UserDataEntity> answer = api.register(user).execute().body();
        assertEquals(0, answer.getRet());
        UserSessionUtils.onLoginSuccess(answer.getData());
    }

    static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }
}
