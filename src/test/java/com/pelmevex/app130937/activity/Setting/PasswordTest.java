/*
 * Tests FindPasswordActivity and ChangePasswordActivity against a StandInServer with HostManager
 * pointed at it. Setup gives RetrofitTemp a listener that passes network errors and failures to
 * the app's handlers, gives BaseSettingUtils a loader that answers with empty settings, adds an
 * account with a known phone and signs in once through the API. The SMS path reads the picture
 * code and the SMS code back from the server and submits a wrong code before the right one; the
 * old-password path submits a wrong old password first. Each path ends with direct login calls:
 * ret 1 for the old password, ret 0 for the new one.
 */
package com.pelmevex.app130937.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.util.AppInfoUtils;

import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import app.api.UserLoginApi;
import dialog.CommonDialog;
import network.ApiClient;
import server.StandInServer;

/** A new password, by the SMS code sent to the account's phone or by the old password; the old one then fails. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * The account's phone, which the server keys its SMS codes by.
     */
    private static final String PHONE = "13900000011";

    private StandInServer server;
    private UserLoginApi api;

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
        // The loader answers at once with an empty JSONObject, so a screen asking for settings
        // gets a reply without waiting.
        BaseSettingUtils.getInstance().setLoader(settings -> settings.onSettingLoaded(new JSONObject()));
        api = ApiClient.getInstance().create(UserLoginApi.class);
        server.addUser("frank", "old123", PHONE);
        // ret 0 is a successful login; the tests later expect ret 1 for a password that no longer
        // works.
        assertEquals(0, login("old123")); // the account last signed in here
    }

    @After
    public void stopServer() {
        // Loader and listener are set back to null so no later test uses this test's handlers.
        BaseSettingUtils.getInstance().setLoader(null);
        RetrofitTemp.INSTANCE.setListener(null);
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Returns only the ret code and leaves UserSession alone, so the checks do not sign anyone in.
     */
    private int login(String password) throws Exception {
        return api.login(loginParams(password)).execute().body().getRet();
    }

    private static Map<String, Object> loginParams(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "frank");
        params.put("password", Base64.getEncoder().encodeToString(password.getBytes()));
        params.put("encode", 1);
        return params;
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 seconds, advancing the main looper each round, then
     * asserts the condition.
     */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }

    /** Types the picture code the screen loaded (not the one shown before it) and asks for the SMS code, which the server sends. */
    private void sendPictureCode(FindPasswordActivity screen, String shownBefore) throws Exception {
        // With shownBefore null any loaded code passes; otherwise the code must be a different
        // String object from the one seen before.
        waitUntil(() -> server.imageCode(StandInServer.PIC_CODE_KEY) != null
                && server.imageCode(StandInServer.PIC_CODE_KEY) != shownBefore); // the picture is loaded
        ((TextView) screen.findViewById(R.id.et_pic_code)).setText(server.imageCode(StandInServer.PIC_CODE_KEY));
        screen.findViewById(R.id.btn_code).performClick();
        // The SMS code exists on the server only after the picture code was accepted.
        waitUntil(() -> server.smsCode(PHONE) != null);
        waitUntil(() -> !screen.findViewById(R.id.btn_code).isClickable()); // counting down
    }

    @Test
    public void newPasswordWithTheSmsCodeReplacesTheOldOne() throws Exception {
        // Saved to UserSession so the later sign-out check has a session to end.
        UserSession.getInstance().saveUserData(api.login(loginParams("old123")).execute().body().getData()); // signed in here
        sendPictureCode(Robolectric.buildActivity(FindPasswordActivity.class).setup().get(), null); // a first visit uses its code up
        waitUntil(() -> server.imageCode(StandInServer.PIC_CODE_KEY) != null); // and then loads a new picture
        // Kept so the second visit can wait for a code other than this one.
        String shownOnTheFirstVisit = server.imageCode(StandInServer.PIC_CODE_KEY);
        FindPasswordActivity screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        sendPictureCode(screen, shownOnTheFirstVisit); // the second visit shows a new one

        ((TextView) screen.findViewById(R.id.et_verify_code)).setText("000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        ((TextView) screen.findViewById(R.id.et_password_new)).setText("new456");
        ((TextView) screen.findViewById(R.id.et_password_again)).setText("new456");
        // The code typed just before is chosen to differ from the real one: "111111" if the
        // server's code is "000000", else "000000", so this submit must be rejected.
        screen.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected code left the old password working.
        assertEquals(0, login("old123"));

        ((TextView) screen.findViewById(R.id.et_verify_code)).setText(server.smsCode(PHONE));
        // Submits again with the real SMS code read from the server.
        screen.findViewById(R.id.btn_next).performClick();
        // Success shows a CommonDialog telling the user to sign in again.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("修改登录密码成功之后,需要重新登录哟~", ((CommonDialog) ShadowDialog.getLatestDialog()).getContentTextView().getText().toString());
        assertFalse(UserSession.getInstance().isLogin()); // signed out
        waitUntil(() -> server.userStatus("frank") != null); // after telling the server the user's status
        // The old password is now refused with ret 1 and the new one accepted with ret 0.
        assertEquals(1, login("old123"));
        assertEquals(0, login("new456"));
    }

    @Test
    public void changePasswordWithTheOldOne() throws Exception {
        // Changing with the old password needs no picture or SMS code.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.oldPasswordEdit.setText("wrong1");
        screen.newPasswordEdit.setText("new456");
        screen.againPasswordEdit.setText("new456");
        screen.nextButton.performClick();
        // The progress dialog closing marks the end of the request with the wrong old password.
        waitUntil(() -> !screen.progressDialog.isShowing());
        // A wrong old password changes nothing on the server.
        assertEquals(0, login("old123"));

        screen.oldPasswordEdit.setText("old123");
        screen.nextButton.performClick();
        // Success is shown in a Custom2btnDialog rather than a CommonDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        assertEquals(1, login("old123"));
        assertEquals(0, login("new456"));
    }
}
