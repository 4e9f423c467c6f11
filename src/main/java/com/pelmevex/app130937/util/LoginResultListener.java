/*
 * Finishes a login that arrived while a session was already active. However the session
 * preparation ends, it stores the user and credentials held by the LoginCallback and fetches the
 * IM account. It then reports success to the login listener and calls onLoginFinished.
 */
package com.pelmevex.app130937.util;

import com.pelmevex.app130937.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

public class LoginResultListener implements UserSessionUtils.ImSetupCallback {
    private final LoginCallback loginCallback;
    private final UserDataEntity userData;

    public LoginResultListener(LoginCallback loginCallback, UserDataEntity userDataEntity) {
        this.loginCallback = loginCallback;
        this.userData = userDataEntity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        UserSessionUtils.saveLoginInfo(userData, loginCallback.account, loginCallback.password, loginCallback.extra);
        UserSessionUtils.saveUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        if (loginCallback.listener != null)
            loginCallback.listener.onSuccess();
        UserSessionUtils.onLoginFinished(loginCallback.account, userData.getUser_id());
    }

    @Override
    public void onFailure(String message) {
        // Runs the same steps as onSuccess and never reads the message, so a failed preparation
        // still completes the login.
        UserSessionUtils.saveLoginInfo(userData, loginCallback.account, loginCallback.password, loginCallback.extra);
        UserSessionUtils.saveUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        if (loginCallback.listener != null)
            loginCallback.listener.onSuccess();
        UserSessionUtils.onLoginFinished(loginCallback.account, userData.getUser_id());
    }
}
