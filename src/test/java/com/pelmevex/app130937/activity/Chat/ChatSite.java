package com.pelmevex.app130937.activity.Chat;

import android.util.Base64;

import com.pelmevex.app130937.util.UserSessionUtils;
import com.qianfan.qfim.core.ImCore;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** The chat tests' users: the IM stand-in started as the app starts it, and users registered and signed in on the server stand-in. */
final class ChatSite {

    private ChatSite() {
    }

    /** Starts the IM stand-in as MyApplication.initImCore does: the IM account is the signed-in user's. */
    static void startIm() {
        ImCore.INSTANCE.clear();
        ImCore.INSTANCE.init(RuntimeEnvironment.getApplication(), "", "", new ImCore.AccountProvider() {
            public String getAccount() { return UserSession.getInstance().getImAccount(); }
            public String getUsername() { return UserSession.getInstance().getUsername(); }
            public String getPassword() { return UserSession.getInstance().getImPassword(); }
            public String getUid() { return ""; }
            public String getFaceUrl() { return UserSession.getInstance().getFaceUrl(); }
        }, false);
    }

    /** Registers name (password "pw") with the stand-in's image code. */
    static UserDataEntity register(StandInServer server, String name, String phone) throws Exception {
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        String sessKey = api.getImageVerifyCode(new HashMap<String, Object>()).execute().body().getData().getSessKey();
        Map<String, Object> user = new HashMap<>();
        user.put("username", name);
        user.put("password", "pw");
        user.put("phone", phone);
        user.put("sessKey", sessKey);
        user.put("code", server.imageCode(sessKey));
        return api.register(user).execute().body().getData();
    }

    /** Signs in through the login API and keeps the session as the login screen does. */
    static void signIn(String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
    }
}
