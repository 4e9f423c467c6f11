/*
 * Links a username/password account to a third-party identity received in intent extras, then
 * signs in through that identity. After the views are bound and base settings are available, the
 * extras are read and the login button tracks whether both fields hold text. A tap runs
 * attemptBind, which validates and calls bindWithCredentials; a ret of 0 there starts
 * bindThirdAccount, which requests the third-party login and, after optional IM setup, stores the
 * session, posts a login event and closes the screen. Both requests share the progress dialog, the
 * toast and the identity fields.
 */
package com.pelmevex.app130937.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import config.AppConfig;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.EditTextUtil;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.LoginModeHelper;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import app.api.UserLoginApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

import event.LoginSuccessEvent;

import account.UserSession;

import dialog.ProgressDialogFactory;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {

    /*用户名输入框下面分割线*/
    @BindView(R.id.v_edit_username)
    View v_edit_username;
    /*密码输入框下面分割线*/
    @BindView(R.id.v_edit_password)
    View v_edit_password;
    // UI references.
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    /*忘记密码*/
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_finish)
    RelativeLayout btn_finish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public boolean enabled = true;
    /**
     * These defaults are replaced in initView by getStringExtra, which returns null for a missing
     * extra, so each may be null once the view is set up.
     */
    public String openId = "";
    public String thirdLoginType = "";
    public String unionId = "";
    public String thirdLoginUsername = "";
    public String thirdLoginNickname = "";

    /**
     * Created in init before any request; the bind step and the login step both show and dismiss
     * this one dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * One toast instance is kept so the login request's onAfter can cancel the success message
     * that bindThirdAccount showed.
     */
    public Toast toast;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        // A full swipe while the dialog is showing only closes the dialog; the screen finishes
        // only when no dialog is visible.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipeBackLayout, int direction) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                } else {
                    finish();
                }
            }
        });
        // The annotated fields stay null until bind runs, so it must come before the toolbar call
        // and any other view access below.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        toast = Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT);

        // initView reads the login mode from base settings; when they are not loaded yet, a
        // loading view is shown and setup runs in the callback whether or not the request
        // succeeded.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            initViewAndHint();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().requestBaseSetting(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    initViewAndHint();
                }
            });
        }
    }

    private void initViewAndHint() {
        // updateUsernameHint runs after initView, so its hint replaces the one initView sets when
        // the login mode is above zero.
        initView();
        updateUsernameHint();
    }

    private void initView() {
        if (AppConfig.showForgetPassword) {
            tv_forget.setVisibility(View.VISIBLE);
            tv_forget.setOnClickListener(this);
        } else {
            tv_forget.setVisibility(View.GONE);
        }
        // The identity comes from the launching intent and is sent in both requests; the only
        // change is that attemptBind turns an empty unionId into null.
        openId = getIntent().getStringExtra("third_login_open_id");
        thirdLoginType = getIntent().getStringExtra("third_login_type");
        unionId = getIntent().getStringExtra("third_login_unionId");
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        thirdLoginNickname = getIntent().getStringExtra("third_login_nickname");

        if (BaseSettingUtils.getInstance().getLoginMode() > 0) {
            edit_username.setHint("请输用户名");
        }
        LogUtil.e("BindAccountActivity", "initView===>>>mUnionId: " + unionId + "\nthirdLoginNickname===>" + thirdLoginNickname);
        initListener();
    }

    private void initListener() {
        btn_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        // Called once here so the button starts disabled while both fields are empty, before any
        // text watcher fires.
        updateLoginButton();
        // Focus only recolors the divider line under the field.
        edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        // Every edit to either field re-runs updateLoginButton, keeping the button in step with
        // the text.
        edit_username.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        edit_password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void updateLoginButton() {
        // Emptiness is checked on the raw text, so a field holding only spaces enables the button;
        // attemptBind trims and rejects it, e.g. a username of two spaces gives the empty-username
        // toast.
        if (TextUtils.isEmpty(edit_username.getText()) || TextUtils.isEmpty(edit_password.getText())) {
            btn_login.setEnabled(false);
            btn_login.setClickable(false);
        } else {
            btn_login.setEnabled(true);
            btn_login.setClickable(true);
        }
    }

    /**
     * Freezes the form during requests. Passing true enables the login button without checking the
     * fields, so it can be enabled while a field is empty; attemptBind's own checks still stop an
     * empty submit.
     */
    public final void setInputsEnabled(boolean enabled) {
        edit_username.setEnabled(enabled);
        edit_password.setEnabled(enabled);
        btn_login.setEnabled(enabled);
        tv_forget.setEnabled(enabled);
    }

    public final void updateUsernameHint() {
        // The hint joins a fixed prefix with the verify_phone string resource.
        edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    @Override
    public boolean needAntiHijackTip() {
        return true;
    }

    //绑定已有账号之后执行第三方登录
    public final void bindThirdAccount() {
        // Runs only after a successful bind. Inputs stay disabled and the toast stays up until
        // this request's onAfter.
        setInputsEnabled(false);
        toast.show();
        // The message changes only if the dialog is still showing; coming from bindWithCredentials
        // it is, because that request's onAfter skips dismissing once this step has started.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage("绑定账号成功，正在登录");
            progressDialog.show();
        }

        // Login parameters are the stored identity with thirdLoginUsername sent as nickname; no
        // username or password goes with this request.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("thirdPartyType", thirdLoginType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", thirdLoginUsername);

        ApiClient.getInstance().create(UserLoginApi.class).thirdLogin(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onAfter() {
                // Restores the form and removes both the dialog and the success toast.
                setInputsEnabled(true);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (toast != null) {
                    toast.cancel();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int type) {
                // Any transport failure shows the generic request-failed string.
                String error = mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, "" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int type) {
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                // Only ret 0 is acted on; for any other result nothing here runs and onAfter
                // restores the form.
                if (response.getRet() == 0) {
                    final UserDataEntity data = response.getData();
                    //第三方登录成功，同时处理业务逻辑
                    if (UserSession.getInstance().isImEnabled()) {
                        UserSessionUtils.initIm(true, new UserSessionUtils.ImSetupCallback() {
                            @Override
                            public void onStart() { //未用到
                            }

                            @Override
                            public void onSuccess() {
                                // The session is saved before the IM account lookup, the
                                // LoginSuccessEvent and the close of the screen.
                                UserSessionUtils.saveThirdLoginInfo(data, thirdLoginType, openId, unionId);
                                UserSessionUtils.saveLoginType(thirdLoginType, data.getUser_id());
                                UserSessionUtils.saveUserData(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginSuccessEvent(0));
                                finishActivity();
                            }

                            @Override
                            public void onFailure(String message) {
                                UserSessionUtils.saveThirdLoginInfo(data, thirdLoginType, openId, unionId);
                                UserSessionUtils.saveLoginType(thirdLoginType, data.getUser_id());
                                UserSessionUtils.saveUserData(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginSuccessEvent(0));
                                finishActivity();
                            }
                        });
                    } else {
                        UserSessionUtils.saveThirdLoginInfo(data, thirdLoginType, openId, unionId);
                        UserSessionUtils.saveLoginType(thirdLoginType, data.getUser_id());
                        UserSessionUtils.saveUserData(data);
                        LoginActivity.getImAccount(false, data.getUser_id());
                        progressDialog.dismiss();
                        MyApplication.getBus().post(new LoginSuccessEvent(0));
                        finishActivity();
                    }
                }
            }
        });
    }

    private void finishActivity() {
        // When LoginStateUtil reports that the main tab should open, MainTabActivity is started
        // before this screen finishes.
        if (LoginStateUtil.shouldOpenMainTab()) {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        finish();
    }

    public void onBackPressed() {
        // Back finishes the screen directly, without the swipe handler's dialog check.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onClick(View v) {
        // One handler serves three views, told apart by id.
        switch (v.getId()) {
            case R.id.btn_login: {
                attemptBind();
                break;
            }
            case R.id.btn_finish: {
                finish();
                break;
            }
            case R.id.tv_forget: {
                LoginModeHelper.openForgetPassword(mContext);
                break;
            }
        }
    }

    /**
     * Checks that username and password are filled in and then binds the account.
     * If a field is empty, a toast is shown and no bind attempt is made.
     */
    public final void attemptBind() {
        String username = EditTextUtil.getTrimmedText(edit_username);
        String password = EditTextUtil.getTrimmedText(edit_password);
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // An empty unionId is sent as null rather than as an empty string.
            if (StringUtils.isEmpty(unionId)) {
                unionId = null;
            }
            bindWithCredentials(thirdLoginType,
                    openId, unionId, thirdLoginNickname, "" + username, "" + password);
        }
    }


    /**
     * 绑定登录——用户名密码方式 请求接口绑定
     */
    public final void bindWithCredentials(String loginType, final String openId, final String unionId,
                                     String thirdLoginNickname, String username, String password) {
        // The form is frozen and the dialog shown before the request; onAfter undoes both unless
        // the login step has taken over.
        setInputsEnabled(false);
        progressDialog.setMessage("正在绑定账号");
        progressDialog.show();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("thirdPartyType", loginType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", thirdLoginNickname);
        params.put("username", username);
        params.put("password", password);

        ApiClient.getInstance().create(UserLoginApi.class).bindPlatformAccount(params).enqueue(new ApiCallback<BaseEntity<String>>() {

            // Set when the bind succeeds and the login request starts, so onAfter leaves the
            // disabled form and the dialog to bindThirdAccount.
            private boolean thirdLoginStarted = false;

            @Override
            public void onAfter() {
                if (thirdLoginStarted) {
                    return;
                }
                setInputsEnabled(true);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int type) {
                String error = mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, "" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int type) {
            }

            @Override
            public void onSuc(BaseEntity<String> response) {
                // ret 0 means the bind was accepted, and only then does the login request follow;
                // other results leave onAfter to re-enable the form.
                if (response.getRet() == 0) {
                    thirdLoginStarted = true;
                    bindThirdAccount();
                }
            }
        });
    }
}
