package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.util.AppInfoUtils;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** Logging in with a phone number and the SMS code that the server stand-in sent to it. */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsTest {

    private static final String PHONE = "13900000007";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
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
        BaseSettingUtils.getInstance().setLoader(settings -> settings.onSettingLoaded(new JSONObject()));
        // a user registered with this phone number
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        String sessKey = api.getImageVerifyCode(new HashMap<String, Object>()).execute().body().getData().getSessKey();
        Map<String, Object> user = new HashMap<>();
        user.put("username", "dave");
        user.put("password", "abc123");
        user.put("phone", PHONE);
        user.put("sessKey", sessKey);
        user.put("code", server.imageCode(sessKey));
        assertEquals(0, api.register(user).execute().body().getRet());
        UserSession.getInstance().clearUser();
    }

    @After
    public void stopServer() {
        BaseSettingUtils.getInstance().setLoader(null);
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }

    @Test
    public void loginWithTheSmsCodeTheServerSent() throws Exception {
        final LoginSmsActivity screen = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        waitUntil(() -> screen.imageVerifyState == 1);
        screen.et_phone.setText(PHONE);
        screen.et_check.setText(server.imageCode(screen.sessKey));
        screen.iv_privacy.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        screen.tv_get_message.performClick();
        waitUntil(() -> server.smsCode(PHONE) != null);
        waitUntil(() -> !screen.smsProgressDialog.isShowing());
        assertFalse(screen.tv_get_message.isClickable()); // counting down

        screen.et_check_sms.setText("000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        screen.btn_login.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.getInstance().isLogin());

        screen.et_check_sms.setText(server.smsCode(PHONE));
        screen.btn_login.performClick();
        waitUntil(screen::isFinishing); // the screen ends a second after the server's answer
        assertEquals("dave", UserSession.getInstance().getUserName());
        assertEquals(PHONE, UserSession.getInstance().getPhone());
        assertNotNull(UserSession.getInstance().getUserData().getLogin_token());
    }
}
