/*
 * Checks ThirdLoginBindPhoneActivity, started with a third-party open id, type, user name and
 * union id, through the picture code, the SMS code and the move to ThirdLoginFillUserInfoActivity.
 * Setup points requests at a StandInServer, installs the Retrofit error listener, sets a settings
 * loader that reports an empty settings object, and refreshes the settings. Teardown removes the
 * loader and the listener and stops the server. A refused code is checked by its toast, and an
 * accepted one by the intent carrying the phone and the third-party name forward.
 */
package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.util.AppInfoUtils;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Binding a phone after a first third-party sign-in: the SMS code the stand-in sent, then the profile step. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginBindPhoneTest {

    private static final String PHONE = "13900000021";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override public void netErrorHandler(int handlerType, String requestUrl, String ret) {
                NetErrorHandler.handleRet(handlerType, requestUrl, ret);
            }
            @Override public void handleFailure(String error, String code) {
                AppInfoUtils.handleFailure(error, code);
            }
        });
        // With this loader, refreshSetting gets its settings from the lambda, as an empty object,
        // rather than from a request.
        BaseSettingUtils.getInstance().setLoader(settings -> settings.onSettingLoaded(new JSONObject()));
        BaseSettingUtils.getInstance().refreshSetting(); // as the start loads them
    }

    @After
    public void stopServer() {
        // The loader and listener live on shared singletons, so both are reset to keep them out of
        // later tests.
        BaseSettingUtils.getInstance().setLoader(null);
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            // idleFor moves the looper's clock on by 10 ms each round, unlike idle(), so tasks
            // posted with a delay come due while the test polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }

    @Test
    public void boundPhoneGoesOnToTheProfile() throws Exception {
        // as LoginFragment starts it when the server asks a new third-party user for a phone
        Intent start = new Intent()
                .putExtra("third_login_open_id", "open-1")
                .putExtra("third_login_type", "wechat")
                .putExtra("third_login_username", "wx_gina")
                .putExtra("third_login_unionId", "union-1");
        ThirdLoginBindPhoneActivity screen = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, start).setup().get();
        // imageVerifyOpen is 1 once the picture-code reply has been handled, after which the code
        // is read from the server under sessKey.
        waitUntil(() -> screen.imageVerifyOpen == 1);
        screen.etPhone.setText(PHONE);
        screen.etCheck.setText(server.imageCode(screen.sessKey));
        screen.iv_privacy.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        screen.tvGetMessage.performClick();
        waitUntil(() -> server.smsCode(PHONE) != null);
        // A closed sending dialog shows that the send reply has been handled before the code field
        // is filled.
        waitUntil(() -> !screen.sendingDialog.isShowing());

        // The wrong code is 111111 if the server sent 000000, and 000000 otherwise.
        screen.etChecksms.setText("000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        screen.btnNext.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        screen.etChecksms.setText(server.smsCode(PHONE));
        // This idle lets the earlier click clear, so the next click on btnNext is taken rather
        // than dropped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.btnNext.performClick();
        // The wait peeks so that it does not consume the intent the next line takes.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra(ThirdLoginBindPhoneActivity.KEY_PHONE));
        assertEquals("wx_gina", next.getStringExtra("third_login_username"));
    }
}
