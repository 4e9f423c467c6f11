package com.pelmevex.app130937.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserSession;
import app.api.ChatInitApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/** The login screen (extra ret: the server code that sent the user here). Minimal screen: its own job fills it in. */
public class LoginActivity extends AppCompatActivity {

    /** The login screens' style from the skin configuration ("1": without background image); "" when none is set. */
    public static String getLoginStyle(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            return login == null || login.getStyle() == null ? "" : login.getStyle();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * After a login: asks the server for the chat (IM) account of user uid and keeps it in the
     * session's user data; with refresh false, an account the session already holds stays.
     */
    public static void getImAccount(boolean refresh, final int uid) {
        UserDataEntity current = UserSession.getInstance().getUserData();
        if (current == null || current.getUser_id() != uid || (!refresh && current.getIm_account() != null && !current.getIm_account().isEmpty())) {
            return;
        }
        ApiClient.getInstance().create(ChatInitApi.class).getImAccount().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                UserDataEntity userData = UserSession.getInstance().getUserData();
                if (userData != null && userData.getUser_id() == uid) {
                    userData.setIm_account(response.getData());
                    UserSession.getInstance().saveUserData(userData);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Closes the login screen after a login, with result code 1001 for the caller. */
    public void finishActivity() {
        setResult(1001);
        finish();
    }
}
