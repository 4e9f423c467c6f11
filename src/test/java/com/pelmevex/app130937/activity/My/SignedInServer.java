/*
 * Shared fixture for the "my" area tests. The constructor starts a local server, routes the app's
 * host to it, installs a RetrofitTemp listener that forwards to the app's own error handlers, and
 * gives BaseSettingUtils a loader that answers with empty settings. register and login go through
 * UserLoginApi and save the result in UserSession, so whichever user was registered or logged in
 * last is the one later requests run as. stop resets those singletons and must run after each
 * test, since they outlive it. The static helpers read visible text, lay out lists and poll for
 * asynchronous results.
 */
package com.pelmevex.app130937.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app130937.util.AppInfoUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** The server stand-in for the "my" area's tests, the app pointed at it as MyApplication does; users register through the app's API. */
public class SignedInServer {

    /**
     * Public so tests can seed and inspect server data directly.
     */
    public final StandInServer server;

    public SignedInServer() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        // Network errors reach NetErrorHandler and AppInfoUtils, so screens under test see the
        // same error handling as in the app.
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override public void netErrorHandler(int handlerType, String requestUrl, String ret) {
                NetErrorHandler.handleRet(handlerType, requestUrl, ret);
            }
            @Override public void handleFailure(String error, String code) {
                AppInfoUtils.handleFailure(error, code);
            }
        });
        // The loader answers at once with an empty JSONObject, so code waiting for settings goes
        // on without a request.
        BaseSettingUtils.getInstance().setLoader(settings -> settings.onSettingLoaded(new JSONObject()));
    }

    /** Registers a user, who is then the server's session user and the app's signed-in user. */
    public UserDataEntity register(String username) throws Exception {
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        // Registration needs an image code: the test fetches a session key, then asks the server
        // for the code it issued under that key instead of reading the image.
        String sessKey = api.getImageVerifyCode(new HashMap<String, Object>()).execute().body().getData().getSessKey();
        Map<String, Object> user = new HashMap<>();
        user.put("username", username);
        // Every user gets the same password, which login sends again.
        user.put("password", "abc123");
        user.put("sessKey", sessKey);
        user.put("code", server.imageCode(sessKey));
        BaseEntity<UserDataEntity> answer = api.register(user).execute().body();
        // ret 0 is success; any other value fails the test here, before the user is saved.
        assertEquals(0, answer.getRet());
        UserSession.getInstance().saveUserData(answer.getData());
        return answer.getData();
    }

    /** Signs a registered user in again (the server serves the last sign-in). */
    public UserDataEntity login(String username) throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("username", username);
        user.put("password", "abc123");
        BaseEntity<UserDataEntity> answer = ApiClient.getInstance().create(UserLoginApi.class).login(user).execute().body();
        assertEquals(0, answer.getRet());
        UserSession.getInstance().saveUserData(answer.getData());
        return answer.getData();
    }

    public void stop() {
        // Undoes the constructor's global changes so the next test starts with no user, no loader
        // and no listener.
        UserSession.getInstance().clearUser();
        BaseSettingUtils.getInstance().setLoader(null);
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    /** The texts of the shown TextViews under view, each followed by '|'. */
    public static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        // isShown also checks ancestors, so a hidden container hides every TextView below it. Walk
        // order is pre-order: a layout holding shown TextViews "a" then "b" gives "a|b|".
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** list laid out (480 wide), so its rows have their views. */
    public static RecyclerView laidOut(RecyclerView list) {
        // UNSPECIFIED measure, then a fixed 480x2000 box so the rows get views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Up to 300 rounds, each sleeping 10 ms and advancing the main looper's clock by 10 ms so
     * delayed posts run (about 3 s). One last call is asserted, so a condition that never holds
     * fails here. done may be called up to 301 times.
     */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }
}
