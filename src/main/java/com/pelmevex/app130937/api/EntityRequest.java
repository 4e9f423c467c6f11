package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.UsersEntity;
import com.pelmevex.app130937.entity.pai.SimpleReplyEntity;
import com.pelmevex.app130937.entity.login.UserStatusEntity;
import com.pelmevex.app130937.entity.login.VerifyCodeEntiry;

import java.util.LinkedHashMap;
import java.util.Map;

/** The older screens' requests about the picture code, the SMS sign-in and the user's status. */
public class EntityRequest<T> extends EntityRequester<T> {

    /** Whether a picture code is asked before an SMS code (VerifyCodeEntiry). */
    public void getVerifyCodeConfig(HttpCallback callback) {
        get("user/pic-code-open", new LinkedHashMap<String, String>(), VerifyCodeEntiry.class, callback);
    }

    /** Sends an SMS code to phone for signing in with it, after the picture code when one is asked (SimpleReplyEntity). */
    public void sendSmsCode(String phone, String picCode, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("pic_code", picCode == null ? "" : picCode);
        post("user/send-sms-code", params, SimpleReplyEntity.class, callback);
    }

    /** Signs in with phone and the SMS code sent to it (UsersEntity). */
    public void loginByPhone(String phone, String smsCode, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", smsCode);
        post("user/verifycode-login", params, UsersEntity.class, callback);
    }

    /** Tells the server the user's new status (UserStatusEntity). */
    public void updateUserStatus(int status, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("status", String.valueOf(status));
        post("user/update-status", params, UserStatusEntity.class, callback);
    }
}
