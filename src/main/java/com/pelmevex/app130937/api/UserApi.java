package com.pelmevex.app130937.api;

import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.chat.UserInfoEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The chat's user lookups (who is calling), made the way EntityRequester makes its requests. */
public class UserApi<T> extends EntityRequester<T> {

    /** The name and avatar of user uid. */
    public void getUserInfo(String uid, HttpCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        get("user/im-info", params, UserInfoEntity.class, callback);
    }
}
