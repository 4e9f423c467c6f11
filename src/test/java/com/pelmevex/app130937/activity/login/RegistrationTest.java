/*
 * Runs phone registration across RegistIdentifyPhoneActivity, RegistFillCodeActivity and
 * RegistUserInfoActivity, building each screen from the intent the one before it started. Setup
 * wires the app by hand: activity-stack tracking, the server host, the Retrofit error listener and
 * a settings object with register_mode set to 1. Teardown clears the listener and stops the
 * server. Two local helpers sleep and idle the main looper so that server replies get delivered:
 * one waits for a started activity, the other for a condition.
 */
package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.util.AppInfoUtils;
import com.wangjing.utilslibrary.LoginStateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import server.StandInServer;

/** Registration by phone through its three screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final String PHONE = "13800000009";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // LoginStateUtil keeps its activity stack through lifecycle callbacks, so it must be set
        // up and registered before any screen is built, or those screens go unrecorded.
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        // Points the app's requests at this test's server; it is called again in every setup
        // because the port can differ from one run to the next.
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
        // A settings object holding only register_mode 1 is handed to the settings holder as
        // though it had just been loaded.
        JSONObject settings = new JSONObject();
        settings.put("register_mode", 1);
        BaseSettingUtils.getInstance().onSettingLoaded(settings);
    }

    @After
    public void stopServer() {
        // The listener sits on a shared singleton, so leaving it set would carry this test's
        // handlers into later tests.
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    /** Lets the stand-in answer and the main looper deliver, until the screen has started another. */
    private static Intent waitForStart(Activity screen) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Peeking does not consume the intent, and
        // only a found intent is taken with getNextStartedActivity, so null means nothing was
        // started in that time.
        for (int i = 0; i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next != null) {
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        return null;
    }

    /**
     * Polls on the same five-second budget and fails through the closing assertTrue if done is
     * still false at the end.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void registerWithTheSmsCodeTheServerSent() throws Exception {
        final RegistIdentifyPhoneActivity phoneStep = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        // sessKey starts empty and is filled when the picture-code reply arrives, and the code
        // typed below is looked up under it.
        waitUntil(() -> !phoneStep.sessKey.isEmpty());
        ((EditText) phoneStep.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) phoneStep.findViewById(R.id.et_check)).setText(server.imageCode(phoneStep.sessKey));
        phoneStep.findViewById(R.id.iv_isselect_privacy_register).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        phoneStep.findViewById(R.id.next).performClick();
        // The intent started after the privacy box and the next button should lead to the code
        // screen, and the server must by then have issued an SMS code for PHONE.
        Intent fillCode = waitForStart(phoneStep);
        assertEquals(RegistFillCodeActivity.class.getName(), fillCode.getComponent().getClassName());
        assertNotNull(server.smsCode(PHONE));

        // Robolectric does not launch started activities, so each next step is built by hand from
        // the intent the previous step started.
        RegistFillCodeActivity codeStep = Robolectric.buildActivity(RegistFillCodeActivity.class, fillCode).setup().get();
        // The wrong code differs from the sent one: 111111 if the server sent 000000, otherwise
        // 000000.
        codeStep.etCode.setText("000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        codeStep.btnNext.performClick();
        // A null here means five seconds passed with no next screen, which is how the refusal is
        // told apart from success before the toast is checked.
        assertNull(waitForStart(codeStep));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        codeStep.etCode.setText(server.smsCode(PHONE));
        codeStep.btnNext.performClick();
        Intent userInfo = waitForStart(codeStep);
        assertEquals(RegistUserInfoActivity.class.getName(), userInfo.getComponent().getClassName());

        final RegistUserInfoActivity infoStep = Robolectric.buildActivity(RegistUserInfoActivity.class, userInfo).setup().get();
        // The user-info step fetches its own picture code under a new sessKey, so the wait and the
        // lookup repeat here.
        waitUntil(() -> !infoStep.sessKey.isEmpty());
        ((EditText) infoStep.findViewById(R.id.username)).setText("carol");
        ((EditText) infoStep.findViewById(R.id.password)).setText("abc123");
        ((EditText) infoStep.findViewById(R.id.et_check)).setText(server.imageCode(infoStep.sessKey));
        infoStep.findViewById(R.id.btn_next).performClick();
        Intent avatar = waitForStart(infoStep);
        assertEquals(RegistUploadAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        // Reaching the avatar screen is not enough, so the session must also hold the new name and
        // the phone entered on the first step.
        assertEquals("carol", UserSession.getInstance().getUserName());
        assertEquals(PHONE, UserSession.getInstance().getPhone());
    }
}
