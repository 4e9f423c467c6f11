/*
 * Continues a successful third-party registration once IM setup for an already logged-in session
 * has reported back. It takes the login identity, avatar, gender and activity from the
 * LoginCallback that created it, and the user data from the server reply.
 */
package com.pelmevex.app130937.activity.login;

import android.content.Intent;

import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

public class LoginSuccessListener implements UserSessionUtils.ImSetupCallback {
    public final LoginCallback callback;
    public final UserDataEntity data;

    public LoginSuccessListener(LoginCallback callback, UserDataEntity data) {
        this.callback = callback;
        this.data = data;
    }

    /**
     * Saves the third-party binding and the session, requests the IM account for the new user id,
     * then opens RegistUploadAvatarActivity with the avatar, the gender and the "third" type.
     */
    @Override
    public void onSuccess() {
        UserSessionUtils.saveThirdLoginUser(data, callback.thirdPartyType, callback.openId, callback.unionId);
        UserSessionUtils.saveUserSession(data);
        LoginActivity.getImAccount(false, data.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getSuccessContext(callback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", callback.avatar);
        intent.putExtra("regist_key_gender", callback.gender);
        intent.putExtra("type", "third");
        callback.activity.startActivity(intent);
    }

    /**
     * Runs the same steps as onSuccess, so registration still continues when IM setup fails;
     * errMsg is not used.
     */
    @Override
    public void onFailure(String errMsg) {
        UserSessionUtils.saveThirdLoginUser(data, callback.thirdPartyType, callback.openId, callback.unionId);
        UserSessionUtils.saveUserSession(data);
        LoginActivity.getImAccount(false, data.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getFailureContext(callback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", callback.avatar);
        intent.putExtra("regist_key_gender", callback.gender);
        intent.putExtra("type", "third");
        callback.activity.startActivity(intent);
    }

    @Override
    public void onStart() {

    }
}
