/*
 * Lets a signed-in user request deletion of their account after accepting a deletion agreement.
 * init rejects signed-out users with a toast and shows agreement HTML taken from the intent,
 * fetching it from the server only when none was passed. Tapping the check image toggles agreed
 * and the apply button's state; pressing the button opens LogoutReasonDialog. The chosen reason
 * flows through onReasonSelected to submitDeletion. When the server accepts the request, a review
 * notice appears, and closing it runs logout, which ends the local session, posts sign-out events
 * on the app bus and closes the screen.
 */
package com.pelmevex.app130937.activity.Setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.IntentExtras;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app130937.wedgit.dialog.LogoutReasonDialog;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.my.PrivateStatusEntity;
import com.cyrofen.base.util.UserDataSaver;

import app.api.AccountDeleteApi;

import event.UserStateEvent;

import dialog.CommonDialog;
import dialog.ProgressDialogFactory;

import retrofit2.Call;

import network.ApiClient;


import callback.ApiCallback;

import account.UserSession;

public class AccountLogoutActivity extends BaseActivity {

    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;

    /**
     * Agreement HTML shown in conTv. It stays null when the intent lacks it, which triggers the
     * server fetch at the end of init.
     */
    public String agreement = null;
    public String agreementLink;

    public ProgressDialog progressDialog;

    /**
     * Mirrors the check image: true means the apply button is enabled and its text uses the active
     * colour.
     */
    public boolean agreed = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        // Binding must happen before toolbar and the other @BindView fields are used below.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (!UserSession.getInstance().isLoggedIn()) {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent() != null) {
            IntentExtras.getIntExtra(getIntent(), "delete_user_mobile", 0);
            agreement = IntentExtras.getString(getIntent(), "delete_user_agreement");
            agreementLink = IntentExtras.getString(getIntent(), "delete_user_agreement_link");
            // Html.fromHtml renders the agreement's markup, and the scrolling movement method lets
            // long text scroll inside the TextView.
            conTv.setText(Html.fromHtml(agreement + ""));
            conTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // Created once here and reused by submitDeletion for every attempt. It is only reached for
        // signed-in users, because a signed-out user has already left through the early return.
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReasonDialog();
            }
        });

        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips agreed and keeps the image, enabled state and text colour of the
                // apply button in step with it.
                if (agreed) {
                    agreed = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    agreed = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });
        // Runs when the intent was absent or carried no agreement; for example, a null or "" extra
        // both lead to getData.
        if (TextUtils.isEmpty(agreement)) {
            getData();
        }

    }

    /**
     * Replaces agreement and its link with the server's copy and re-renders conTv. Failures and
     * other return codes leave the current text as it is.
     */
    private void getData() {
        ApiClient.getInstance().create(UserService.class).getPrivateInfo().enqueue(new ApiCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> entity) {
                agreement = entity.getData().getDelete_user_agreement();
                agreementLink = entity.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml(agreement + ""));
            }
        });
    }

    public void agreeClick(View v) {
        // Appending "" turns a null link into the string "null" instead of passing null to the web
        // view screen.
        SystemWebviewActivity.jump(this, agreementLink + "");
    }

    public void backClick(View view) {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    private void openReasonDialog() {
        LogoutReasonDialog dialog = new LogoutReasonDialog();
        // The lambda routes the selected reason through onReasonSelected, which submits it.
        dialog.reasonSelectListener = s -> onReasonSelected(s);
        dialog.show(getSupportFragmentManager(), "logout_reason");
    }

    public final void onReasonSelected(String s) {
        submitDeletion(s);
    }

    /**
     * Saves the current user data through UserDataSaver before UserSessionUtils.logout runs. The
     * session is cleared, UserStateEvent(0) and LoginOutEvent are posted and the screen finishes
     * only in onSuccess.
     */
    public final void logout() {
        UserDataSaver.saveUserData(mContext, UserSession.getInstance().getUserData());
        UserSessionUtils.logout(true, new UserSessionUtils.ImSetupCallback() {
            @Override
            public void onFailure(String reason) {
                // runOnUiThread makes the toast run on the main thread whichever thread delivers
                // onFailure. A blank reason gets the plain failure message; otherwise the reason
                // is appended.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String toast = TextUtils.isEmpty(reason) ? "退出登录失败..." : "退出登录失败," + reason;
                        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                UserSession.getInstance().clearSession();
                MyApplication.getBus().post(new UserStateEvent(0));
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }
        });
    }

    /**
     * Shows the spinner and sends the reason to AccountDeleteApi, and every result path dismisses
     * the spinner first. A transport failure shows a toast, and a non-success return shows the
     * server's text in an info dialog. Success shows the review notice, whose button triggers
     * logout.
     */
    public final void submitDeletion(String reason) {
        progressDialog.show();
        ApiClient.getInstance().create(AccountDeleteApi.class).deleteAccount(reason).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int code) {
                progressDialog.dismiss();
                String text = t.getText();
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.showInfo("提示",text,"好的");
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        logout();
                    }
                });
                // The session is ended only when the user confirms this dialog, not at the moment
                // the request succeeds.
                dialog.showInfo("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
            }
        });
    }
}
