/*
 * Gives server-backed tests a fixed setup order: start() brings up StandInServer, then points the
 * app's host, Retrofit listener and settings loader at it. signUp then registers through the real
 * UserLoginApi and saves the new user in UserSession. stop() clears that state and shuts the
 * server down, and waitUntil pumps the main looper so callbacks from network threads get to run.
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app130937.util.AppInfoUtils;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;

/** For tests: the server stand-in started with the app's network layer pointed at it, and users signed up. */
public final class SignedIn {

    /**
     * Holds static helpers only.
     */
    private SignedIn() {
    }

    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        // LoginStateUtil is given the application and then follows its Activity lifecycle through
        // its stack.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        HostManager.updateHost(server.baseUrl());
        // as MyApplication.initRetrofit sets it
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override public void netErrorHandler(int handlerType, String requestUrl, String ret) {
                NetErrorHandler.handleRet(handlerType, requestUrl, ret);
            }
            @Override public void handleFailure(String error, String code) {
                AppInfoUtils.handleFailure(error, code);
            }
        });
        // Each settings load completes at once with an empty object, so no settings request
        // reaches the network.
        BaseSettingUtils.getInstance().setLoader(settings -> settings.onSettingLoaded(new JSONObject()));
        return server;
    }

    public static void stop(StandInServer server) {
        // Undoes what start() set, and signs the user out, so the next test begins from the same
        // state.
        BaseSettingUtils.getInstance().setLoader(null);
        RetrofitTemp.INSTANCE.setListener(null);
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /** Signs username up (with phone) and makes it the app's signed-in user. */
    public static void signUp(StandInServer server, String username, String phone) throws Exception {
        // execute() runs each call on the calling thread and blocks until the reply arrives.
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        BaseEntity<ImgVerifyCodeEntity> image = api.getImageVerifyCode(new HashMap<String, Object>()).execute().body();
        // The image code is tied to this sessKey, and the server gives its answer through
        // imageCode, so registration passes the check.
        String sessKey = image.getData().getSessKey();
        Map<String, Object> user = new HashMap<>();
        user.put("username", username);
        // Every signed-up user gets this same fixed password.
        user.put("password", "abc123");
        user.put("phone", phone);
        user.put("sessKey", sessKey);
        user.put("code", server.imageCode(sessKey));
        // The user returned by registration becomes the signed-in user for the later steps.
        UserSession.getInstance().saveUserData(api.register(user).execute().body().getData());
    }

    /** Runs the main looper until done holds (answers come on the network's threads). */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        // Runs at most 500 rounds of a 10 ms sleep plus 10 ms of looper time, about 5 s in all,
        // which gives network threads time to post their callbacks.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // If done still fails after the last round, the test fails here rather than going on with
        // unfinished state.
        Assert.assertTrue(done.call());
    }
}
