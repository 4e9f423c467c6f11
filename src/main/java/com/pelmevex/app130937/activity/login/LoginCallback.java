/*
 * Handles the server's reply to the third-party registration request that
 * ThirdLoginFillUserInfoActivity.doRegister sends. Every outcome first dismisses the activity's
 * progress dialog. A successful reply saves the user data. It then either waits for IM setup
 * through LoginSuccessListener, or stores the session and opens the avatar upload screen at once.
 * Other return codes and transport failures re-enable the form so the user can try again.
 */
package com.pelmevex.app130937.activity.login;

import android.content.Intent;

import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.UserDataSaver;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserSession;

import dialog.CommonDialog;

import retrofit2.Call;

import callback.ApiCallback;

public class LoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {

    /**
     * These fields are public final so LoginSuccessListener and RetryClickListener can read them
     * after this callback has been handed off.
     */
    public final String thirdPartyType;
    public final String openId;
    public final String unionId;
    public final String avatar;
    public final int gender;
    public final ThirdLoginFillUserInfoActivity activity;

    public LoginCallback(ThirdLoginFillUserInfoActivity activity, String loginType, String openId, String unionId, String usericon, int gender) {
        this.thirdPartyType = loginType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = usericon;
        this.gender = gender;
        this.activity = activity;
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> result, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // Code 10004 gets a dialog whose button leads back through RetryClickListener; every other
        // non-success code only unlocks the form.
        if (ret == 10004) { // 验证码失效
            CommonDialog dialog = new CommonDialog(ThirdLoginFillUserInfoActivity.getDialogContext(activity));
            dialog.setDialogContent("", "验证码已失效，请返回重新获取",
                    "返回去获取");
            dialog.confirmButton.setOnClickListener(new RetryClickListener(this, dialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> result) {
        int ret = result.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // A reply whose ret is not 0 stops here, once the dialog is dismissed.
        if (ret == 0) {
            String platform = "";
            // Maps the login type to the platform tag passed to UserDataSaver; for example
            // "sinaweibo" becomes "sina", and an unknown or null type gives an empty string.
            if ("qq".equals(thirdPartyType)) {
                platform = "qq";
            } else if ("wechat".equals(thirdPartyType)) {
                platform = "wechat";
            } else if ("sinaweibo".equals(thirdPartyType)) {
                platform = "sina";
            } else {
                platform = "";
            }
            UserDataEntity data = result.getData();
            UserDataSaver.saveUserData(ThirdLoginFillUserInfoActivity.getLoginContext(activity), data, platform);

            // When a session is already logged in, the follow-up steps wait for IM setup; the else
            // branch runs the same steps immediately.
            if (UserSession.getInstance().isLogin()) {
                UserSessionUtils.setupIm(true, new LoginSuccessListener(this, data));
            } else {
                UserSessionUtils.saveThirdLoginUser(data, thirdPartyType, openId, unionId);
                UserSessionUtils.saveUserSession(data);
                LoginActivity.getImAccount(false, data.getUser_id());
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getIntentContext(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable exception, int code) {
        activity.setViewEnableStatus(true);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onAfter() {

    }
}
