/*
 * Checks ThirdLoginFillUserInfoActivity when the name a third-party platform gave is already
 * taken. Before the screen is built, registerTakenName signs that name up directly through
 * UserLoginApi, using a fresh picture-code session key and the code the server issued for it, then
 * clears the session this leaves. The screen must prefill the name, turn the intent's gender extra
 * into 1 and hide the privacy row. A click on next must then disable the button until the refusal
 * enables it again, with a toast and no login.
 */
package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyrofen.base.retrofit.RetrofitTemp;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.util.AppInfoUtils;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.HashMap;
import java.util.Map;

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

/** Profile step of a first third-party login: the name and gender it starts from; a refused sign-up gives the form back. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginFillUserInfoTest {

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
    }

    /** Someone already has the name the platform gave. */
    private void registerTakenName() throws Exception {
        // execute() runs each call on the test thread, so this direct sign-up needs no looper
        // idling.
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        String sessKey = api.getImageVerifyCode(new HashMap<String, Object>()).execute().body().getData().getSessKey();
        Map<String, Object> user = new HashMap<>();
        user.put("username", "qq_erin");
        user.put("password", "abc123");
        user.put("sessKey", sessKey);
        user.put("code", server.imageCode(sessKey));
        // A ret of 0 is the success code here, and anything else means the name was not taken and
        // the test's premise fails.
        assertEquals(0, api.register(user).execute().body().getRet());
        // The session is cleared after the direct sign-up, so the final isLogin check reflects
        // only the screen's attempt.
        UserSession.getInstance().clearUser();
    }

    @After
    public void stopServer() {
        // Clears the shared listener before stopping the server, so its handlers do not reach
        // later tests.
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    @Test
    public void refusedSignUpGivesTheFormBack() throws Exception {
        registerTakenName();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginFillUserInfoActivity.class)
                .putExtra("third_login_username", "qq_erin").putExtra("third_login_gender", "男")
                .putExtra("third_login_type", "qq").putExtra("third_login_open_id", "open-1")
                .putExtra("phone", "13800000005");
        ThirdLoginFillUserInfoActivity screen = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, intent).setup().get();
        assertEquals("qq_erin", screen.mUsernameEditText.getText().toString());
        assertEquals(1, screen.gender);
        assertEquals(View.GONE, screen.llService.getVisibility()); // a phone is given: no privacy row

        screen.btn_next.performClick();
        // This is checked right after the click and before the looper runs, so the button must be
        // disabled inside the click handler itself.
        assertFalse(screen.btn_next.isEnabled());
        // Polls for about five seconds, and the button being enabled again is the sign that the
        // refusal has been handled.
        for (int i = 0; i < 500 && !screen.btn_next.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.btn_next.isEnabled());
        assertNotNull(ShadowToast.getTextOfLatestToast()); // the server's reason
        assertFalse(UserSession.getInstance().isLogin());
    }
}
