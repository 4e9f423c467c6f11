/*
 * Handles the reply to a login request. A ret of 0 stores the returned user, fetches the IM
 * account and tells the listener. Other ret codes become listener failures, and code 1008 also
 * shows a dialog that leads back to the login screen. When a session is already active, the
 * storing steps wait until UserSessionUtils.prepareSession reports back through
 * LoginResultListener, which reads this object's fields.
 */
package com.pelmevex.app130937.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import dialog.CommonDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import callback.ApiCallback;
import retrofit2.Call;
import account.UserSession;

public class LoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {

    /**
     * Credentials and the extra value are passed on to saveLoginInfo; LoginResultListener reads
     * them too, which is why they are package-private.
     */
    final String account;
    final String password;
    final String extra;
    final UserSessionUtils.LoginListener listener;
    final Context context;
    /**
     * Supplies the user name prefilled on the login screen in the 1008 case, so it must be
     * non-null whenever that code can arrive.
     */
    final UserLoginEntity loginEntity;

    public LoginCallback(String account, String password, String extra, UserSessionUtils.LoginListener listener, Context context, UserLoginEntity loginEntity) {
        this.account = account;
        this.password = password;
        this.extra = extra;
        this.listener = listener;
        this.context = context;
        this.loginEntity = loginEntity;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> b) {
        // A ret other than 0 does nothing in this method.
        if (b.getRet() == 0) {
            final UserDataEntity userDataEntity = b.getData();
            // When already logged in, the session is prepared first. The same steps as the else
            // branch then run from LoginResultListener once that finishes, whether it succeeds or
            // fails.
            if(UserSession.getInstance().isLoggedIn()){
                UserSessionUtils.prepareSession(true, new LoginResultListener(LoginCallback.this, userDataEntity));
            }else {
                // Login info and user data are saved before the IM account is fetched and the
                // listener hears success; onLoginFinished runs last.
                UserSessionUtils.saveLoginInfo(userDataEntity, account, password, extra);
                UserSessionUtils.saveUserData(userDataEntity);
                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                if (listener != null)
                    listener.onSuccess();
                UserSessionUtils.onLoginFinished(account, userDataEntity.getUser_id());
            }
        }
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int code) {
        // Every network or transport error maps to one fixed network-failure message, whatever the
        // code.
        if (listener != null)
            listener.onFailure("网络请求失败");
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> b, int ret) {
        // Codes 4 and 5 report failure with an empty message, and no toast is shown here.
        if (b.getRet() == 4) {
            if (listener != null)
                listener.onFailure("");
        } else if (b.getRet() == 5) {
            if (listener != null)
                listener.onFailure("");
        } else if (b.getRet() == 1008) {
            // 账号信息失效，弹窗提示重新登录
            final CommonDialog confirmDialog = CommonDialog.create(context);
            confirmDialog.setTitle("安全提示")
                    .setMessage("账号信息已失效，请重新登录")
                    .setMessageColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                    .setPositiveText("确定")
                    .setPositiveColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            confirmDialog.show();
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, LoginActivity.class);
                    it.putExtra("username", loginEntity.getUserName());
                    it.putExtra("check_login", false);
                    context.startActivity(it);
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                }
            });
            if (listener != null)
                listener.onFailure("");
        } else {
            // Any other code shows the server text as a toast and passes the same text to the
            // listener; the "" + only affects the toast.
            Toast.makeText(context, "" + b.getText(), Toast.LENGTH_SHORT).show();
            if (listener != null)
                listener.onFailure(b.getText());
        }
    }

}
