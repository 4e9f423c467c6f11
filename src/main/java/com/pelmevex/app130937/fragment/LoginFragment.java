/*
 * Runs the username-and-password login screen: it pre-fills the fields from saved accounts, offers
 * a drop-down of those accounts, gates login behind a privacy-consent checkbox when required, and
 * also starts third-party logins. getLayoutId picks the layout from the host's login style, then
 * init waits for the base settings before initLoginView calls initLoginOptions, which binds the
 * listeners. Account logins go doLogin → startLoginWithCredentials → requestLogin. Web third-party
 * results arrive through onEvent → loginWithThirdParty. Both success paths store the session and
 * end with finishAfterLogin, which closes the host activity. The fragment registers on the app bus
 * in initLoginView and unregisters in onDestroy.
 */
package com.pelmevex.app130937.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import config.AppConfig;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ImageTintUtil;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app130937.activity.login.LoginSmsActivity;
import com.pelmevex.app130937.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app130937.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app130937.js.system.SystemCookieUtil;
import com.pelmevex.app130937.util.PrivacyTextHelper;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.LoginBackgroundLoader;
import com.pelmevex.app130937.util.ThirdPartyLogin;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.pelmevex.app130937.wedgit.ClearableEditText;
import com.pelmevex.app130937.wedgit.WarningView;
import com.pelmevex.app130937.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app130937.wedgit.BindPhoneDialog;
import com.google.android.material.snackbar.Snackbar;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.util.LoginModeHelper;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.DimenUtils;

import app.api.UserLoginApi;

import callback.ApiCallback;

import tongdun.DeviceIdHelper;

import database.ViewHistoryManager;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import event.UserDeleteEvent;

import dialog.CommonDialog;
import dialog.ProgressDialogFactory;

import network.ApiClient;

import storage.PrefStore;

import account.UserSession;

import tracking.AppLoginTracker;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;

    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;

    @BindView(R.id.tv_service)
    VariableStateButton tvService;

    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;

    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;

    @BindView(R.id.username)
    ClearableEditText etUserName;

    @BindView(R.id.password)
    ClearableEditText etPassword;

    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;

    @BindView(R.id.btn_qq)
    ImageView btnQq;

    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;

    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;

    @BindView(R.id.regist)
    TextView tvRegister;

    @BindView(R.id.forget)
    TextView tvForget;

    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;

    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;

    @BindView(R.id.linear_name)
    LinearLayout linearName;

    @BindView(R.id.giv_bg)
    ImageView givBg;

    @BindView(R.id.ll_third)
    LinearLayout llThird;

    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;

    @BindView(R.id.warningview)
    WarningView warningView;

    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    /**
     * Divider views under the two inputs. They are looked up only when the login style is "1", and
     * the focus listeners that recolor them are also added only in that style, so they are set
     * whenever they are used.
     */
    public View usernameLine;
    public View passwordLine;

    /**
     * 是否是登录出错时显示dialog弹窗
     */
    public boolean loginErrorShown = false;
    /**
     * Created lazily by onEvent and reused for later events; loginWithThirdParty's onAfter cancels
     * it.
     */
    public Toast toast;
    /**
     * Read from the "fill_account" argument, default true; when false, initLoginOptions still
     * builds the drop-down but leaves the fields empty.
     */
    public boolean fillAccount = true;


    /**
     * The bundle becomes the fragment's arguments, and the keys read here are "fill_account",
     * "username" and "canStPrivacy". The SMS-login click also writes "comeType" into this same
     * bundle before passing it on.
     */
    public static LoginFragment newInstance(Bundle bundle) {

        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);

        return loginFragment;
    }


    /**
     * Set by getLayoutId before init runs; "1" selects the no-background layout, plain privacy and
     * arrow icons, and untinted images.
     */
    public String loginStyle;
    /**
     * Created on the first failure that reaches showLoginFailDialog and reused after that, with
     * its button listeners rebound on every show.
     */
    public BindPhoneDialog loginFailDialog;
    /**
     * Comes from the "canStPrivacy" argument, default true. It stays false when the fragment has
     * no arguments.
     */
    public boolean privacyRequired = false;

    /**
     * Toggled only by tapping the privacy icon. Confirming the privacy dialog does not set it, so
     * the next login attempt asks again.
     */
    public boolean privacyChecked = false;

    /**
     * Only toggles clickability from the untrimmed text. A password of spaces, for example, makes
     * the button clickable, and doLogin then rejects it after trimming.
     */
    private void refreshLoginButton() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();

        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }


    /**
     * Spinner shown while the account login request runs; created in initLoginOptions, so it is
     * null until then.
     */
    public ProgressDialog loginDialog;
    /**
     * Built by showAccountDropDown only when saved accounts exist; with none it stays null and the
     * drop toggle does nothing.
     */
    public PopupWindow dropDownWindow;
    /**
     * Spinner used by the third-party login path, which shows and hides it only after checking its
     * current state.
     */
    public ProgressDialog loadingDialog;
    public CommonDialog bottomDialog;

    /**
     * 登录视图-初始化
     */
    private void initLoginView() {
        // This local reads the style again from the activity and shadows the loginStyle field.
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameLine = mRootView.findViewById(R.id.v_edit_username);
            passwordLine = mRootView.findViewById(R.id.v_edit_pwd);
        }
        // Registering here lets onEvent receive web third-party login events. When settings must
        // be fetched first, registration waits until the fetch callback.
        MyApplication.getBus().register(this);
        // In the background layout the unchecked icon is tinted white before being set.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
            ImageTintUtil.tintImage(mContext, R.color.white, drawable, iv_privacy);
        }
        // All setup, including the listeners and the drop-down, runs inside this check. Without
        // arguments, the fields and buttons are left unwired.
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            privacyRequired = getArguments().getBoolean("canStPrivacy", true);
            // The SMS link's label follows one-click availability, and onClick checks the same
            // condition to pick the screen it opens.
            if(LoginModeHelper.isOneClickLoginAvailable(mContext)){
                tvSmsLogin.setText("通过手机号码登录");
            }else {
                tvSmsLogin.setText("短信验证码登录");
            }
            // Runs before the "username" argument is applied, so an explicit username replaces any
            // pre-filled saved account and clears its password.
            initLoginOptions();
            LoginBackgroundLoader.loadLoginBackground(givBg);
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            if (privacyRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            updateUsernameHint();
            // Styles the privacy sentence and the policy and service links after the prefix text
            // above has been set.
            PrivacyTextHelper.INSTANCE.setupPrivacyText(tvDescPrivacy, tvPrivacy, tvService);
        }
    }

    /**
     * 初始化登录
     *
     */
    private void initLoginOptions() {
        // Two separate spinners: this one for third-party logins, loginDialog for account logins.
        loadingDialog = ProgressDialogFactory.create(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        loadingDialog.setMessage("授权成功，正在登录...");
        loginDialog = ProgressDialogFactory.create(mContext);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        loginDialog.setMessage("登录中...");
        // Keeps the soft keyboard hidden when the screen opens.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (AppConfig.showForgetPassword) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        // Third-party buttons are enabled by resource flags; the tip and the row appear when any
        // flag is true, and each button is then shown only if its own flag is set.
        boolean hasQq = DimenUtils.getBoolean(R.string.has_qq);
        boolean hasWeixin = DimenUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = DimenUtils.getBoolean(R.string.has_weibo);
        if (hasQq || hasWeixin || hasWeibo) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }


        } else {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }
        // Paints the login button in the configured main color.
        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));
        bindListeners();
        // Must follow bindListeners, because setOnClickListener makes the button clickable again;
        // this re-applies the empty-field rule.
        refreshLoginButton();
        // The currently logged-in user is dropped from the list, so the drop-down shows only other
        // accounts. If several entries match, only the last matching index is removed.
        final List<UserLoginEntity> accounts = UserSessionUtils.getLoginAccounts();
        if (UserSession.getInstance().isLogin()) {
            int removeIndex = -1;
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getUid() == UserSession.getInstance().getUid()) {
                    removeIndex = i;
                }
            }
            if (removeIndex >= 0) {
                accounts.remove(removeIndex);
            }
        }
        if (accounts != null && accounts.size() > 0) {
            // The first remaining account fills the username. Its stored password is filled only
            // when UserSessionUtils does not report the account as expired; otherwise the password
            // field is cleared.
            if (fillAccount) {

                UserLoginEntity user = accounts.get(0);
                etUserName.setText(user.getUserName());
                etUserName.setSelection(user.getUserName().length());

                if (UserSessionUtils.isAccountExpired(user.getUid())) {

                    etPassword.setText("");
                } else {

                    etPassword.setText(user.getDecodeUserPassword());

                    if (user.getDecodeUserPassword() != null) {
                        etPassword.setSelection(user.getDecodeUserPassword().length());
                    }

                }

            }
            // The drop-down is built whether or not the first account was pre-filled.
            showAccountDropDown(accounts);
        } else {
            rlDrop.setVisibility(View.GONE);
        }

    }


    /**
     * 绑定监听
     */
    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);

        // Any IME action on the password field, such as Done, triggers doLogin, even when the
        // login button is not clickable. Returning false leaves the keyboard's default handling in
        // place.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                doLogin();
                return false;
            }
        });

        // Clearing the username also clears the password, so a saved password is not left under an
        // empty name.
        etUserName.setOnClickClearListener(new ClearableEditText.ClearListener() {


            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });


        etPassword.setOnClickClearListener(new ClearableEditText.ClearListener() {


            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        // Emptying the username by any means, not only the clear icon, also empties the password,
        // and the button state is then recomputed.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (StringUtils.isEmpty(editable.toString())) {
                    etPassword.setText("");
                }
                refreshLoginButton();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshLoginButton();
            }
        });

        // Focus highlighting is attached only in style "1", matching where initLoginView looked up
        // the divider views.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }

                }
            });

        }
    }

    /**
     * 让输入框能够编辑
     *
     * @param enabled
     */
    private void setInputsEnabled(boolean enabled) {
        // Covers the inputs, register, forgot-password and third-party buttons, but not the login
        // button or the SMS link. Any exception is swallowed, so views after a failing call keep
        // their previous state.
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据后台设置切换账号输入提示
     */
    private void updateUsernameHint() {
        // The account-login type from the base settings chooses the hint: 0 uses one hint and any
        // other value uses the other. The SMS link is made visible in both cases.
        if (BaseSettingUtils.getInstance().getAccountLoginType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        // Runs before init and stores the style in the field, so onClick and the drop-down's
        // dismiss listener can read it later.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {

            return R.layout.fragment_login_nobg;
        } else {

            return R.layout.fragment_login;

        }
    }

    @Override
    public void init() {
        // initLoginView needs the base settings. When they are not loaded yet, a failure view is
        // shown whose click leaves via finishAfterLogin, retry is hidden, and the settings are
        // fetched. The callback then initializes the view without checking its boolean argument.
        if (BaseSettingUtils.getInstance().isSettingLoaded()) {
            initLoginView();
        } else {
            mLoadingView.showFailed(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAfterLogin();

                }
            }, View.VISIBLE);
            mLoadingView.setShowRetry(false);

            BaseSettingUtils.getInstance().fetchSetting(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean b) {
                    mLoadingView.dismissFailed();
                    mLoadingView.dismissLoading();
                    initLoginView();
                }
            });
        }
    }


    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.btn_weixin:
                if (privacyRequired && !privacyChecked) {
                    showPrivacyConfirm("wechat");

                } else {
                    ThirdPartyLogin.loginWithWechat(mContext, getActivity(), true);

                }
                break;
            case R.id.btn_qq:
                if (privacyRequired && !privacyChecked) {
                    showPrivacyConfirm("qq");

                } else {
                    ThirdPartyLogin.loginWithQq(mContext, getActivity(), true);

                }
                break;
            case R.id.btn_weibo:
                if (privacyRequired && !privacyChecked) {
                    showPrivacyConfirm("weibo");

                } else {
                    ThirdPartyLogin.loginWithWeibo(mContext, getActivity(), true);

                }
                break;
            case R.id.regist:
                if (!UserSessionUtils.interceptRegister(mContext)) {
                    AppIntentHelper.openRegistration(mContext);
                }
                break;

            // Flips the consent flag and swaps the icon between selected and unselected, tinting
            // it white outside style "1".
            case R.id.iv_select_privacy_login:
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);

                    } else {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
                        ImageTintUtil.tintImage(mContext, R.color.white, drawable, iv_privacy);

                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected);
                        ImageTintUtil.tintImage(mContext, R.color.white, drawable, iv_privacy);

                    }
                }
                break;

            case R.id.btn_login:
                doLogin();
                break;
            // Opens the list 15dp below the username field and shows an up arrow; a second tap
            // dismisses it, and the dismiss listener restores the down arrow.
            case R.id.rl_drop:
                LogUtil.e("linear_dropdown", "linear_dropdown");
                if (dropDownWindow != null) {
                    if (!dropDownWindow.isShowing()) {
                        dropDownWindow
                                .showAsDropDown(etUserName, 0, DensityUtil.dp2px(mContext, 15f));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }

                    } else {
                        dropDownWindow.dismiss();
                    }
                }


                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();

                }

                break;
            case R.id.forget:
                LoginModeHelper.openForgetPassword(mContext);
                break;
            // With one-click login available, the fragment is replaced and "comeType" is set to
            // "pwd" in the shared arguments. Otherwise the SMS screen is started and the host is
            // closed, through finishActivity when the host is a LoginActivity.
            case R.id.tv_sms_login:
                if(LoginModeHelper.isOneClickLoginAvailable(mContext)){
                    getArguments().putString("comeType","pwd");
                    replaceFragment(OneClickLoginFragment.newInstance(getArguments()));
                }else {
                    Intent intent = new Intent(mContext, LoginSmsActivity.class);
                    startActivity(intent);
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();

                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.tv_privacy:
                AppIntentHelper.openPrivacyPolicy(mContext);
                break;

            case R.id.tv_service:
                AppIntentHelper.openServiceProvision(mContext);
                break;
        }
    }

    /**
     * 登录
     */
    public final void doLogin() {
        // Checks run in order: empty username, empty password, consent, then
        // UserSessionUtils.interceptLogin. Only when interceptLogin returns false does login
        // start. Validation uses trimmed values, but the request receives the raw field text.
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else if (privacyRequired && !privacyChecked) {
            showPrivacyConfirm("account");
        } else if (!UserSessionUtils.interceptLogin(mContext, username)) {

            setInputsEnabled(false);
            startLoginWithCredentials(etUserName.getText().toString(), etPassword.getText().toString());

        }
    }

    /**
     * 登录账号下拉弹窗
     *
     * @param accounts
     */
    public final void showAccountDropDown(List<UserLoginEntity> accounts) {
        // The adapter and both listeners work on the same accounts list. Selecting an item fills
        // the fields like the pre-fill step, and for an expired account it also shows a notice
        // dialog; the window then closes.
        final LoginDropDownAdapter loginDropDownAdapter = new LoginDropDownAdapter(mContext, accounts);
        View linearLayout = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = (ListView) linearLayout.findViewById(R.id.id_list_dir);
        listView.setAdapter(loginDropDownAdapter);

        loginDropDownAdapter.itemClickListener = new LoginDropDownAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                UserLoginEntity userLoginEntity = accounts.get(position);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());

                if (UserSessionUtils.isAccountExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                    final CommonDialog confirmDialog = CommonDialog.create(mContext);
                    confirmDialog.setTitle("安全提示")
                            .setContent("账号信息已失效，请重新登录")
                            .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content))
                            .setConfirmText("确定")
                            .setConfirmColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    confirmDialog.show();
                    confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });

                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());

                    }
                }
                dropDownWindow.dismiss();
            }
        };
        loginDropDownAdapter.itemDeleteListener = new LoginDropDownAdapter.ItemDeleteListener() {
            @Override
            public void onClick(final int position) {
                // Deleting asks for confirmation first. On confirm, it clears the fields if they
                // hold that name, posts a UserDeleteEvent with the uid, deletes the stored
                // account, removes it from the list, and hides the drop toggle once the list is
                // empty.
                final String userName = accounts.get(position).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                dialog.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                dialog.tvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        UserDeleteEvent userDeleteEvent = new UserDeleteEvent(0);
                        userDeleteEvent.uid = accounts.get(position).getUid();
                        MyApplication.getBus().post(userDeleteEvent);
                        UserSessionUtils.deleteAccount(accounts.get(position).getUid());
                        accounts.remove(position);
                        dropDownWindow.dismiss();
                        if (accounts.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };

        // More than four accounts get a fixed 200dp window so the list scrolls inside it; for
        // example, five accounts give 200dp, while four wrap their content.
        if (accounts.size() > 4) {
            dropDownWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(mContext, 200f), true);
        } else {
            dropDownWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The window is focusable (last constructor argument) and outside touches dismiss it,
        // which fires the dismiss listener that resets the arrow icon.
        dropDownWindow.setTouchable(true);

        dropDownWindow.setOutsideTouchable(true);

        // The second background call replaces the first, so the ColorDrawable is the one in
        // effect.
        dropDownWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0xc6c2c2);
        dropDownWindow.setBackgroundDrawable(dw);
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    /**
     * 用用户名密码进行登录
     *
     * @param username
     * @param password
     */
    private void startLoginWithCredentials(final String username, final String password) {
        // Gets the black-box string from DeviceIdHelper, logs it, and shows the spinner before the
        // request is queued.
        String blackBox = DeviceIdHelper.getBlackBox(getContext());
        LogUtil.e("LoginFragment",blackBox);
        loginDialog.show();
        requestLogin(username, password, blackBox);
    }

    /**
     * 用户账号登录请求
     *
     * @param username
     * @param password
     * @param blackBox
     */
    public final void requestLogin(final String username, final String password, String blackBox) {
        // The password is sent Base64-encoded from the platform-default bytes, with "encode" set
        // to 1. With Base64.DEFAULT a trailing newline is included; for example, "abc" becomes
        // "YWJj\n".
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("black_box", blackBox);
        params.put("encode", 1);
        ApiClient.getInstance().create(UserLoginApi.class).login(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
            }

            // A failed call only restores the inputs and hides the spinner; no message is shown.
            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                setInputsEnabled(true);
                loginDialog.dismiss();
            }

            // Handling waits one second. For ret 4 or 5 the UI is only restored. Any other code
            // shows the server text: the first time as a centered Snackbar, which sets
            // loginErrorShown, and later through showLoginFailDialog. Exceptions inside are
            // swallowed.
            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int ret) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (entity.getRet() == 4) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();

                            } else if (entity.getRet() == 5) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            } else {
                                if (loginErrorShown) {
                                    showLoginFailDialog(entity.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, entity.getText() + "",
                                            Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    loginErrorShown = true;
                                }
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                    }
                }, 1000);
            }

            // The "is_logined" preference is written at once; the rest waits one second. The user
            // data is then saved tagged "password", the login is tracked by user id, settings are
            // refreshed and cookies removed.
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                PrefStore.getInstance().putBoolean("is_logined", true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UserDataEntity data = entity.getData();
                            UserDataSaver.saveUserData(mContext, data, "password");
                            // 记录App登陆统计ID
                            AppLoginTracker.getTracker().appLoginV2(data.getUser_id() + "");
                            BaseSettingUtils.getInstance().refreshSetting();
                            // 清除cookie
                            SystemCookieUtil.removeCookie();

                            // If a session is already active, it is logged out first. Both logout
                            // outcomes then run the same steps as the else branch: save the
                            // account with the raw password, save the login type, notify success,
                            // fetch the IM account, hide the spinner and finish.
                            if (UserSession.getInstance().isLogin()) {
                                UserSessionUtils.logoutCurrentUser(true, new UserSessionUtils.ImSetupCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        UserSessionUtils.saveLoginType(null, data.getUser_id());
                                        UserSessionUtils.saveLoginAccount(data, password);
                                        UserSessionUtils.onLoginSuccess(data);
                                        LoginActivity.getImAccount( false,data.getUser_id());
                                        loginDialog.dismiss();
                                        finishAfterLogin();
                                    }

                                    @Override
                                    public void onFailure(String s) {
                                        UserSessionUtils.saveLoginAccount(data, password);
                                        UserSessionUtils.saveLoginType(null, data.getUser_id());
                                        UserSessionUtils.onLoginSuccess(data);
                                        LoginActivity.getImAccount( false,data.getUser_id());
                                        loginDialog.dismiss();
                                        finishAfterLogin();
                                    }
                                });
                            } else {
                                UserSessionUtils.saveLoginAccount(data, password);
                                UserSessionUtils.saveLoginType(null, data.getUser_id());
                                UserSessionUtils.onLoginSuccess(data);
                                LoginActivity.getImAccount( false,data.getUser_id());
                                loginDialog.dismiss();
                                finishAfterLogin();
                            }

                        } catch (Exception e) {
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Passes the web event's values straight to loginWithThirdParty; this parameter shadows the
     * username field of the same name.
     */
    public final void onThirdLoginEvent(String type, String openid, String unionId, String etUserName) {
        loginWithThirdParty(type, openid, unionId, etUserName);
    }

    /**
     * 设置提示消息显示位置
     *
     * @param view
     * @param gravity
     */
    public final void setSnackbarGravity(Snackbar view, int gravity) {
        // Finds the Snackbar's own text view by the material library's snackbar_text id and sets
        // its gravity.
        TextView tv = (TextView) view.getView().findViewById(R.id.snackbar_text);
        tv.setGravity(gravity);
    }

    /**
     * 播放错误弹窗
     *
     * @param text
     */
    public final void showLoginFailDialog(String text) {
        // The message prefixes the server text with a suggestion to use SMS login. Confirming
        // opens the SMS screen without closing this one; cancel just dismisses.
        if (loginFailDialog == null) {
            loginFailDialog = new BindPhoneDialog(mContext);
        }
        loginFailDialog.showWithButtons("登录失败，尝试短信快捷登录" + "\n" + text, "确定", "取消");
        loginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });
        loginFailDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                loginFailDialog.dismiss();
            }
        });
    }

    /**
     * 隐私协议弹窗
     *
     * @param type qq 微信 微博各种类型
     */
    public final void showPrivacyConfirm(final String type) {
        // On confirm, the type tag selects the login: "qq", "weibo" and "wechat" start that
        // third-party login, and any other tag, such as "account", re-runs interceptLogin and
        // starts the account login. The empty-field checks are not repeated here.
        PrivacyConfirmDialog privacyConfirmDialog = new PrivacyConfirmDialog(mContext);

        privacyConfirmDialog.showWithConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type.equals("qq")) {
                    ThirdPartyLogin.loginWithQq(mContext, getActivity(), true);

                } else if (type.equals("weibo")) {

                    ThirdPartyLogin.loginWithWeibo(mContext, getActivity(), true);
                } else if (type.equals("wechat")) {

                    ThirdPartyLogin.loginWithWechat(mContext, getActivity(), true);
                } else {

                    if (!UserSessionUtils.interceptLogin(mContext, etUserName.getText().toString().trim())) {

                        setInputsEnabled(false);
                        startLoginWithCredentials(etUserName.getText().toString(),
                                etPassword.getText().toString());

                    }

                }
                return null;
            }
        });


    }

    /**
     * Opens the main tab screen when LoginStateUtil asks for it, then closes the host only while
     * the fragment is attached, through LoginActivity.finishActivity when possible. Exceptions are
     * swallowed.
     */
    private void finishAfterLogin() {

        try {
            if (LoginStateUtil.needStartMainTab()) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                startActivity(intent);
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();

                } else {
                    getActivity().finish();
                }
            }


        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initLoginView.
        MyApplication.getBus().unregister(this);


    }

    /**
     * web三方登录
     *
     * @param event
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // Only events tagged "from_login" are handled, and others are ignored. This path does not
        // check the privacy consent before starting the third-party login.
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openid = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String username = event.getUsername();
            LogUtil.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openid + "; unionId: " + unionId + "; etUserName: " + username);
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            onThirdLoginEvent(type, openid, unionId, username);
        }
    }

    /**
     * 三方登录
     *
     * @param thirdPartyType 三方类型
     * @param openId         openId
     * @param unionId        unionId
     * @param username       用户名
     */
    public final void loginWithThirdParty(final String thirdPartyType, final String openId, final String unionId, final String username) {
        // Inputs are disabled and the spinner shown, unless it is already showing, before the
        // request is queued.
        setInputsEnabled(false);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", username);
        // onFail does nothing here; re-enabling the inputs, hiding loadingDialog and cancelling
        // the toast happen in onAfter.
        ApiClient.getInstance().create(UserLoginApi.class).thirdLogin(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int ret) {
                // For ret 1008, the bind mode from the base settings chooses the next screen: mode
                // 1 binds a phone, and any other mode fills user info with comeType "phone". The
                // open id, type, returned nickname and union id are passed as extras.
                if (entity.getRet() == 1008) {
                    String nickname = entity.getData().getNickname();
                    Intent intent;
                    if (BaseSettingUtils.getInstance().getThirdLoginBindMode() == 1) {
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", thirdPartyType);
                    intent.putExtra("third_login_username", nickname);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(mContext, entity.getText() + "", Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                try {
                    setInputsEnabled(true);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    toast.cancel();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                try {
                    // Only ret 0 counts as success. Settings are refreshed, cookies and the
                    // parent-forum list cleared, and the session data reset. Then the login type
                    // is saved with the platform tag and the user stored, the screen closes, and a
                    // LoginEvent is posted after finishAfterLogin.
                    if (entity.getRet() == 0) {
                        BaseSettingUtils.getInstance().refreshSetting();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserSession.getInstance().clearUserData();
                        UserDataEntity data = entity.getData();
                        UserSessionUtils.saveLoginType(thirdPartyType, data.getUser_id());
                        ViewHistoryManager.getInstance().saveUser(data);
                        finishAfterLogin();
                        LoginEvent loginEvent = new LoginEvent();
                        MyApplication.getBus().post(loginEvent);
                    }
                } catch (Exception e) {

                }

            }
        });
    }

}
