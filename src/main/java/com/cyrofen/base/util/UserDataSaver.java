package com.cyrofen.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.LogUtil;

/**
 * Hands the user's profile (at login, with the way of login) and content-reading durations to the
 * analytics service. The analytics SDK is not part of this build, so the records go to the log.
 */
public class UserDataSaver {
    private static final String TAG = "UserDataSaver";

    public static void saveUserData(Context context, Object userData) {
        saveUserData(context, userData, null);
    }

    public static void saveUserData(Context context, Object userData, String loginType) {
        LogUtil.d(TAG, "user " + com.alibaba.fastjson.JSON.toJSONString(userData) + " login " + loginType);
    }

    public static void save(Context context, Object userData, String loginType) {
        saveUserData(context, userData, loginType);
    }

    public static void reportContentDetail(Context context, Object entity) {
        LogUtil.d(TAG, "content " + com.alibaba.fastjson.JSON.toJSONString(entity));
    }
}
