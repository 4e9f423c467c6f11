package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.login.UserStatusEntity;
import com.pelmevex.app130937.entity.login.VerifyCodeEntiry;

import java.util.LinkedHashMap;
import java.util.Map;

/** The older screens' requests about the picture code and the user's status. */
public class EntityRequest<T> extends EntityRequester<T> {

    /** Whether a picture code is asked before an SMS code (VerifyCodeEntiry). */
    public void getVerifyCodeConfig(HttpCallback callback) {
        get("user/pic-code-open", new LinkedHashMap<String, String>(), VerifyCodeEntiry.class, callback);
    }

    /** Tells the server the user's new status (UserStatusEntity). */
    public void updateUserStatus(int status, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("status", String.valueOf(status));
        post("user/update-status", params, UserStatusEntity.class, callback);
    }
}
