package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.BaseResultEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The older screens' account requests: an SMS code to the user's phone, a new password with it. */
public class AccountRequest<T> extends EntityRequester<T> {

    /** Sends an SMS code of the given type (3: find password), after the picture code when one is asked. */
    public void sendSmsCode(int type, String picCode, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", String.valueOf(type));
        params.put("pic_code", picCode);
        post("user/send-sms-code", params, BaseResultEntity.class, callback);
    }

    /** Sets a new password with the SMS code that was sent. */
    public void resetPassword(String picCode, String verifyCode, String newPassword, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pic_code", picCode);
        params.put("verify_code", verifyCode);
        params.put("password", newPassword);
        post("user/reset-password", params, BaseResultEntity.class, callback);
    }
}
