package com.pelmevex.app130937.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import account.UserSession;
import config.AppState;
import dialog.CommonDialog;
import storage.PrefStore;

/**
 * Writes the login state: the session's user, the accounts that logged in on this device (offered
 * again by the login screen), the way each user logged in, and the logout that comes before a new
 * login.
 */
public class UserSessionUtils {
    private static final String KEY_ACCOUNTS = "login_accounts";
    private static final String KEY_LOGIN_TYPE = "login_type_";
    private static final String KEY_THIRD_LOGIN = "third_login_";

    /** Told how a logout (and the chat logout with it) went. */
    public interface ImSetupCallback {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    /** Told how a login went. */
    public interface LoginListener {
        void onSuccess();

        void onFailure(String message);
    }

    // ---- the session's user ----

    /** The user is logged in from now on: the session holds and stores the user data. */
    public static void saveUserData(UserDataEntity data) {
        UserSession.getInstance().saveUserData(data);
    }

    public static void saveUserSession(UserDataEntity data) {
        saveUserData(data);
    }

    public static void onLoginSuccess(UserDataEntity data) {
        saveUserData(data);
    }

    public static void afterLogin(UserDataEntity data) {
        saveUserData(data);
    }

    /**
     * Logs the current user out, before a logout or before another user logs in. The app's chat
     * runs on the session, so it ends with it; unbind says whether the push binding goes too,
     * which this build has none of.
     */
    public static void logout(boolean unbind, ImSetupCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        UserSession.getInstance().clearUser();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void logoutCurrentUser(boolean unbind, ImSetupCallback callback) {
        logout(unbind, callback);
    }

    public static void prepareSession(boolean unbind, ImSetupCallback callback) {
        logout(unbind, callback);
    }

    public static void setupIm(boolean unbind, ImSetupCallback callback) {
        logout(unbind, callback);
    }

    public static void initIm(boolean unbind, ImSetupCallback callback) {
        logout(unbind, callback);
    }

    /** Settings can depend on the user, so they are fetched again after a third-party login. */
    public static void onThirdLoginSuccess() {
        BaseSettingUtils.getInstance().refreshSetting();
    }

    // ---- accounts kept on this device ----

    /** The accounts that logged in here, the latest first. */
    public static List<UserLoginEntity> getLoginAccounts() {
        String json = PrefStore.getInstance().getString(KEY_ACCOUNTS, null);
        List<UserLoginEntity> list = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, UserLoginEntity.class);
        return list == null ? new ArrayList<UserLoginEntity>() : list;
    }

    private static void putLoginAccounts(List<UserLoginEntity> accounts) {
        PrefStore.getInstance().putString(KEY_ACCOUNTS, JSON.toJSONString(accounts));
    }

    /** Keeps the account (one entry per user, moved to the front) with the password it logged in with. */
    public static void saveLoginInfo(UserDataEntity data, String account, String password, String loginType) {
        if (data == null) {
            return;
        }
        List<UserLoginEntity> accounts = getLoginAccounts();
        removeAccount(accounts, data.getUser_id());
        UserLoginEntity entity = new UserLoginEntity();
        entity.setUid(data.getUser_id());
        entity.setUserName(TextUtils.isEmpty(account) ? data.getUsername() : account);
        entity.setUserPassword(password);
        entity.setLoginTime(System.currentTimeMillis());
        accounts.add(0, entity);
        putLoginAccounts(accounts);
        if (!TextUtils.isEmpty(loginType)) {
            saveLoginType(loginType, data.getUser_id());
        }
    }

    public static void saveLoginAccount(UserDataEntity data, String password) {
        saveLoginInfo(data, data == null ? null : data.getUsername(), password, null);
    }

    public static void saveAccount(UserDataEntity data, String password) {
        saveLoginAccount(data, password);
    }

    public static void deleteAccount(int uid) {
        List<UserLoginEntity> accounts = getLoginAccounts();
        if (removeAccount(accounts, uid)) {
            putLoginAccounts(accounts);
        }
    }

    private static boolean removeAccount(List<UserLoginEntity> accounts, int uid) {
        boolean removed = false;
        for (Iterator<UserLoginEntity> it = accounts.iterator(); it.hasNext(); ) {
            if (it.next().getUid() == uid) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** An account kept without its password has to log in again by hand. */
    public static boolean isAccountExpired(int uid) {
        for (UserLoginEntity entity : getLoginAccounts()) {
            if (entity.getUid() == uid) {
                return TextUtils.isEmpty(entity.getUserPassword());
            }
        }
        return true;
    }

    /**
     * The end of a password login. saveLoginInfo has already put the account first in the list,
     * which is where the login screen takes the account it fills in from; nothing is left to do.
     */
    public static void onLoginFinished(String account, int uid) {
    }

    // ---- how a user logged in ----

    /** Records how the user logged in (password when type is null, "SMS", or a third-party platform). */
    public static void saveLoginType(String type, int uid) {
        PrefStore.getInstance().putString(KEY_LOGIN_TYPE + uid, type == null ? "password" : type);
    }

    public static void recordLoginType(String type, int uid) {
        saveLoginType(type, uid);
    }

    /** A third-party login: the user is logged in, with the platform and its ids recorded. */
    public static void saveThirdLoginInfo(UserDataEntity data, String platform, String openId, String unionId) {
        if (data == null) {
            return;
        }
        saveLoginType(platform, data.getUser_id());
        PrefStore.getInstance().putString(KEY_THIRD_LOGIN + data.getUser_id(), platform + "," + openId + "," + unionId);
        saveUserData(data);
    }

    public static void saveThirdLoginUser(UserDataEntity data, String platform, String openId, String unionId) {
        saveThirdLoginInfo(data, platform, openId, unionId);
    }

    // ---- when login is not open ----

    /**
     * In the base-function (reduced) mode there are no accounts: a login or registration is
     * refused with a notice, and true is returned.
     */
    public static boolean interceptLogin(Context context, String account) {
        if (AppState.useBaseFunctionMode) {
            Toast.makeText(context, "基础功能模式下不能登录", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static boolean isLoginBlocked(Context context, String mobile) {
        return interceptLogin(context, mobile);
    }

    public static boolean interceptRegister(Context context) {
        return interceptLogin(context, null);
    }

    /** Shows a message from the server that the user has to acknowledge. */
    public static void showError(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new CommonDialog(activity).showInfo("提示", message, "知道了");
    }
}
