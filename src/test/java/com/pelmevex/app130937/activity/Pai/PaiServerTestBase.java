package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.util.AppInfoUtils;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import router.Router;
import server.StandInServer;

/** The Pai tests' start: the server stand-in up as the app's host, and a user signed in as the login screens do it. */
public abstract class PaiServerTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        HostManager.updateHost(server.baseUrl());
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override public void netErrorHandler(int handlerType, String requestUrl, String ret) {
                NetErrorHandler.handleRet(handlerType, requestUrl, ret);
            }
            @Override public void handleFailure(String error, String code) {
                AppInfoUtils.handleFailure(error, code);
            }
        });
        BaseSettingUtils.getInstance().setLoader(settings -> settings.onSettingLoaded(new JSONObject()));
        UserSession.getInstance().clearUser();
    }

    @After
    public void stopServer() {
        UserSession.getInstance().clearUser();
        BaseSettingUtils.getInstance().setLoader(null);
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    /** Registers the user and signs in with the password, keeping the session as the login screens do. */
    protected void signIn(String username) throws Exception {
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        String sessKey = api.getImageVerifyCode(new HashMap<String, Object>()).execute().body().getData().getSessKey();
        Map<String, Object> user = new HashMap<>();
        user.put("username", username);
        user.put("password", "pw");
        user.put("sessKey", sessKey);
        user.put("code", server.imageCode(sessKey));
        assertEquals(0, api.register(user).execute().body().getRet());
        Map<String, Object> login = new HashMap<>();
        login.put("username", username);
        login.put("password", "pw");
        BaseEntity<UserDataEntity> answer = api.login(login).execute().body();
        UserSession.getInstance().saveUserData(answer.getData());
    }

    /** The screen the app's router opens for a link (pelmevex130937://host?query). */
    protected Intent link(String hostAndQuery) {
        Uri uri = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://" + hostAndQuery);
        return Router.INSTANCE.buildIntent(RuntimeEnvironment.getApplication(), uri.toString(), null);
    }

    protected static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }
}
