/*
 * Runs an SMS-code login screen. The user enters a phone number, plus a country prefix when
 * overseas login is on, and an image captcha when the server turns it on. The user then asks for
 * an SMS code and submits the number with that code. init picks a layout from the skin config,
 * binds views, wires listeners and asks BaseSettingUtils for settings. The settings callback sets
 * up the country row and fetches the captcha state, which stores sessKey and imageVerifyState for
 * later requests to read. The "get code" label is a small state machine that ignores changes while
 * countDownTimer runs, and a successful login saves the user, optionally sets up IM, posts a login
 * event and finishes.
 */
package com.pelmevex.app130937.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.EditTextUtil;
import com.pelmevex.app130937.activity.Chat.ImageTintUtil;
import com.pelmevex.app130937.activity.Forum.EditTextHelper;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.entity.login.CountryDetailEntity;
import com.pelmevex.app130937.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app130937.util.PrivacyTextHelper;
import com.pelmevex.app130937.util.EventBusManager;
import com.pelmevex.app130937.util.MobileNumberUtils;
import com.pelmevex.app130937.util.CountDownHelper;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.LoginBackgroundLoader;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.pelmevex.app130937.wedgit.WarningView;
import com.pelmevex.app130937.wedgit.dialog.PrivacyConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.util.LoginModeHelper;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import app.api.UserLoginApi;
import account.UserSession;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

import network.ApiClient;
import callback.ApiCallback;
import tracking.AppLoginTracker;
import dialog.ProgressDialogFactory;
import params.MapParams;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;

    /**
     * The "get SMS code" label. Its clickability, color and text change only through
     * setGetMessageState and the countdown ticks.
     */
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    /**
     * In overseas mode this shows the mobile prefix, and its trimmed text is put in front of the
     * number sent to the server. Outside overseas mode, style "1" shows it as a fixed label and
     * other styles hide it.
     */
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Divider lines under the three inputs. They are looked up only for the style "1" layout and
     * stay null in other styles, which is why their focus listeners are attached only in that
     * style.
     */
    public View phoneDivider;
    public View codeDivider;
    public View smsDivider;

    /**
     * Written from the server response in isAllowOpenImageVerify_v5. updateLoginButton,
     * requestVerifyCode, the get-code click and the SMS error path all branch on it.
     */
    public int imageVerifyState = 0;   // 图片验证状态，0 关闭  1 开启
    public ProgressDialog loginProgressDialog;
    public ProgressDialog smsProgressDialog;
    public CountDownHelper presenter;
    /**
     * Captcha session key. It starts empty, is replaced by each captcha response, and is sent both
     * with the SMS-code request and when the captcha image is refreshed.
     */
    public String sessKey = "";
    /**
     * Skin login style read from config in init. "1" selects the no-background layout with divider
     * lines and its own label colors; any other value keeps the default layout, and "2" is used
     * when the config has no style.
     */
    public String loginStyle = "2";
    /**
     * Taken from the "canStPrivacy" intent extra in init, which defaults to true.
     */
    public boolean needPrivacyAgree = false; //显示隐私协议
    /**
     * Set by tapping the checkbox image, or by confirming the consent dialog on the get-code path.
     */
    public boolean privacyAgreed = false; //隐私协议已经同意

    /**
     * States for setGetMessageState. ENABLED and RESET both make the label clickable and show the
     * get-code text, and differ only in color. COUNTING locks the label and starts the timer.
     */
    public static final int STATE_ENABLED = 1;
    public static final int STATE_RESET = 2;
    public static final int STATE_COUNTING = 3;
    /**
     * Countdown length in seconds. It is multiplied to 90 * 1000 = 90000 ms for CountDownTimer,
     * which ticks every 1000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * Non-null exactly while a countdown runs. setGetMessageState ignores every state change until
     * onFinish clears it, so typing cannot unlock the label in the middle of a countdown.
     */
    public CountDownTimer countDownTimer;
    /**
     * Both point at this activity. They are assigned in init, so code that runs before init sees
     * null.
     */
    public Context context;
    public Activity activity;


    /**
     * Makes the login button clickable only when the phone and SMS code fields are non-empty, and
     * also the captcha field when captcha is on. It is called from all three text watchers, so the
     * state follows every edit.
     */
    private void updateLoginButton() {
        String phone = "" + et_phone.getText().toString();
        String imgCode = "" + et_check.getText().toString();
        String code = "" + et_check_sms.getText().toString();
        if (imageVerifyState == 0) {   // 未开启图片验证
            if (StringUtils.isEmpty(phone)
                    || StringUtils.isEmpty(code)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        } else {   // 开启图片验证
            if (StringUtils.isEmpty(phone)
                    || StringUtils.isEmpty(code)
                    || StringUtils.isEmpty(imgCode)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        }
    }


    /**
     * 设置 国家地区显示
     */
    private void setupCountryView() {
        // Overseas mode shows the country row with the default country and prefix from settings,
        // and lets a tap on the row open SelectCountryActivity through onClick. It also adds top
        // margins of 25dp on the button and 35dp on the title to make room for the extra row.
        if (BaseSettingUtils.getInstance().getOverseasLogin() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultCountry());
            tv_phone.setText(BaseSettingUtils.getInstance().getDefaultMobilePrefix());

            rl_country.setOnClickListener(this);

            // This cast assumes the button's parent is a LinearLayout; any other parent makes it
            // throw ClassCastException. The same holds for the title below.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) btn_login.getLayoutParams(); //取控件当前的布局参数
            linearParams.setMargins(0, DensityUtil.dp2px(this, 25.0F), 0, 0);
            btn_login.setLayoutParams(linearParams);

            // The maximum length depends on the prefix. The filter starts from the default prefix
            // and is updated in onEvent when another country is chosen.
            InputFilter[] filters = {new InputFilter.LengthFilter(MobileNumberUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultMobilePrefix()))};
            et_phone.setFilters(filters);

            LinearLayout.LayoutParams tLp = (LinearLayout.LayoutParams) tvTitle.getLayoutParams(); //取控件当前的布局参数
            tLp.setMargins(0, DensityUtil.dp2px(this, 35.0F), 0, 0);
            tvTitle.setLayoutParams(tLp);
        } else {
            // Domestic mode has no prefix row, and the number is limited to 11 characters.
            rl_country.setVisibility(View.GONE);

            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    private void startCountDown() {
        // Ticks every second for 90 s. onTick shows whole seconds left by integer division; for
        // example 45300 ms / 1000 shows 45.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Cleared before the state change, because setGetMessageState ignores every call
                // while countDownTimer is non-null.
                countDownTimer = null;
                setGetMessageState(STATE_RESET);
            }
        };
        countDownTimer.start();
    }

    /**
     * Sends the SMS-code request with the phone string (prefix, space, then number in overseas
     * mode), the captcha text (null when captcha is off), type 2 and the current sessKey. A ret of
     * 0 starts the countdown. Other rets either open registration or refresh the captcha, and
     * onAfter hides the sending dialog.
     */
    private void requestSmsLogin(final String mobile, final String imgCode) {
        HashMap<String, Object> params = MapParams.of(
                "phone", mobile,
                "code", imgCode);
        params.put("type", 2);
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserLoginApi.class).sendSmsCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    // Only ret 0 starts the countdown; otherwise the label keeps its current
                    // clickable state.
                    if (data.getRet() == 0) {
                        setGetMessageState(STATE_COUNTING);
                    }
                } catch (Resources.NotFoundException e) {
                }
            }

            // Nothing changes on a network failure, so the label stays clickable and the user can
            // try again.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int id) {
                switch (id) {
                    case 709:   // 账号未注册，跳转注册
                        openRegister(true);
                        break;
                    default:
                        // After any other error with captcha on, a new image is fetched with the
                        // current sessKey. The typed captcha text is cleared whether or not
                        // captcha is on.
                        if (imageVerifyState == 1) {   // 图片验证
                            isAllowOpenImageVerify_v5(sessKey);
                        }

                        et_check.setText("");
                        break;
                }
            }

            @Override
            public void onAfter() {
                if (smsProgressDialog != null && smsProgressDialog.isShowing()) {
                    smsProgressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Starts the login button unclickable until updateLoginButton sees enough input. It builds the
     * spinner dialogs used by the SMS request and the login request, then puts the label in its
     * enabled state. It must run after ButterKnife.bind and before any request shows a dialog.
     */
    private void initProgressDialogs() {
        btn_login.setClickable(false);
        smsProgressDialog = ProgressDialogFactory.create(this);
        smsProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        smsProgressDialog.setMessage(getString(R.string.sending));

        loginProgressDialog = ProgressDialogFactory.create(this);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("正在登录");

        setGetMessageState(STATE_ENABLED);
    }

    /**
     * Routes taps on the register, forget, close, login, password-login and get-code views to
     * onClick. It also attaches text watchers that keep the label color and the login button's
     * clickability in step with the inputs.
     */
    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns: non-digit characters are not removed, and the toast fires again
                // on every change while the text stays non-numeric.
                if (!DigitsUtils.isNumeric(s.toString())) {
                    Toast.makeText(LoginSmsActivity.this.context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty number gives the RESET color and an empty one gives ENABLED. Both
                // leave the label clickable, and neither applies during a countdown.
                if (!StringUtils.isEmpty(s.toString())) {
                    setGetMessageState(STATE_RESET);
                } else {
                    setGetMessageState(STATE_ENABLED);
                }
                updateLoginButton();
            }
        });

        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Chooses between the same two states as the phone watcher, but decides from the
                // phone field while the captcha text changes. An empty phone gives RESET and a
                // filled one gives ENABLED.
                if (!EditTextHelper.hasContent(et_phone)) {
                    setGetMessageState(STATE_RESET);
                } else {
                    setGetMessageState(STATE_ENABLED);
                }
                updateLoginButton();
            }
        });

        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });

        // The divider views exist only in the style "1" layout, so focus highlighting is attached
        // only there. In other styles the divider fields stay null.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {   // 此处为得到焦点时的处理内容
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {   // 此处为失去焦点时的处理内容
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {   // 此处为得到焦点时的处理内容
                        codeDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {   // 此处为失去焦点时的处理内容
                        codeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {   // 此处为得到焦点时的处理内容
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {   // 此处为失去焦点时的处理内容
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Checks the number against the selected prefix, or MobileNumberUtils.DEFAULT_PREFIX outside
     * overseas mode, and requires captcha text when captcha is on. It then shows the sending
     * dialog, clears any earlier SMS code and sends the request. Each failed check shows a warning
     * and returns before anything is sent.
     */
    private void requestVerifyCode() {
        String mobile;
        if (BaseSettingUtils.getInstance().getOverseasLogin() == 1) {   // 如果开启海外登录，就判断国际区号
            // The number is built as prefix + " " + number. For example, prefix P and number N
            // give "P N", and this string is both validated and sent.
            mobile = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!MobileNumberUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            mobile = EditTextUtil.getTrimmedText(et_phone);
            if (!MobileNumberUtils.isValidPhone(MobileNumberUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        // Stays null when captcha is off and is passed to requestSmsLogin as null.
        String imgCode = null;
        if (imageVerifyState == 1) {   // 图片验证
            imgCode = et_check.getText().toString();
            if (StringUtils.isEmpty(imgCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }

        smsProgressDialog.show();

        // Clears an SMS code left from an earlier request, so it is not submitted along with the
        // new one.
        et_check_sms.setText("");

        requestSmsLogin(mobile, imgCode);
    }

    /**
     * Register types 1 and 2 go to phone-based registration, using one-click registration when
     * LoginModeHelper allows it; fromLogin adds the typed number as the "phone" extra. Any other
     * type opens RegistUserInfoActivity with "canStPrivacy" set. This screen stays open in every
     * case.
     */
    public final void openRegister(boolean fromLogin) {
        Intent intent;
        if (BaseSettingUtils.getInstance().getRegisterType() == 1 || BaseSettingUtils.getInstance().getRegisterType() == 2) {
            if (LoginModeHelper.isOneClickAvailable(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }

            if (fromLogin) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class)
                    .putExtra("canStPrivacy", true));
        }
    }

    /**
     * Locks the phone, captcha, register and forget-password views while a login request is in
     * flight, and unlocks them again. The SMS field and the login button are not changed here, and
     * any exception is caught and ignored.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies one of the three label states, but only when no countdown is running. STATE_COUNTING
     * starts the countdown itself, so a second COUNTING call during a run is ignored instead of
     * starting a second timer. Values other than the three constants do nothing.
     */
    private void setGetMessageState(int state) {
        if (countDownTimer == null) {
            switch (state) {
                case STATE_ENABLED:
                    tv_get_message.setClickable(true);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));

                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_RESET:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_COUNTING:
                    tv_get_message.setClickable(false);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#ffffff"));

                    }
                    // Shows 90 until the timer's first tick replaces the text.
                    tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountDown();
                    break;
            }
        }
    }

    /**
     * Opens MainTabActivity first when LoginStateUtil asks for it. It then returns result code
     * 1001 to the caller and closes this screen.
     */
    private void finishActivity() {
        if (LoginStateUtil.needStartMainTab()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    /**
     * Builds the same phone string as requestVerifyCode and checks it, then checks the SMS code.
     * It stops if UserSessionUtils blocks this number. Otherwise it either asks for privacy
     * consent first, or locks the inputs, shows the login dialog and calls loginWithSmsCode;
     * intlPrefix stays empty outside overseas mode.
     */
    public final void submitLogin() {
        String intlPrefix = "";
        String mobile;
        if (BaseSettingUtils.getInstance().getOverseasLogin() == 1) {  // 如果开启海外登录，就判断国际区号
            intlPrefix = tv_phone.getText().toString().trim();
            mobile = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
        } else {
            mobile = EditTextUtil.getTrimmedText(et_phone);
        }
        if (BaseSettingUtils.getInstance().getOverseasLogin() == 1) {
            if (!MobileNumberUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!MobileNumberUtils.isValidPhone(MobileNumberUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        final String verifyCode = et_check_sms.getText().toString();

        if (StringUtils.isEmpty(mobile)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }

        if (StringUtils.isEmpty(verifyCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Returns without a warning of its own; any message for a blocked number comes from
        // UserSessionUtils.
        if (UserSessionUtils.isLoginBlocked(context, mobile)) {
            return;
        }

        // Confirming the dialog runs the same lock-and-login steps as below. Unlike the get-code
        // path, it does not call setPrivacyChecked.
        if (needPrivacyAgree && !privacyAgreed) {  // 必须点击同意隐私协议
            // Copies for the anonymous callback, which can only capture effectively final locals.
            String finalIntlPrefix = intlPrefix;
            String finalMobile1 = mobile;
            new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabled(false);
                    loginProgressDialog.show();
                    String country = tv_country.getText().toString();
                    loginWithSmsCode(finalMobile1, verifyCode, finalIntlPrefix, country);

                    // When Java implements a Kotlin Function0<Unit>, it returns null in place of
                    // Unit.
                    return null;
                }
            });
            return;
        }
        setInputsEnabled(false);
        loginProgressDialog.show();

        String country = tv_country.getText().toString();
        loginWithSmsCode(mobile, verifyCode, intlPrefix, country);
    }

    /**
     * Posts the phone and SMS code. On ret 0 it waits one second, then saves the user and reports
     * the login to the tracker. It runs the shared success steps after IM setup, on both success
     * and failure of that setup, or directly when IM is off. A failure or any other ret unlocks
     * the inputs and hides the login dialog.
     */
    public final void loginWithSmsCode(final String mobile, String verifyCode,
                                       final String intlPrefix, final String country) {
        HashMap<String, Object> params = MapParams.of(
                "phone", mobile,
                "verifyCode", verifyCode);

        ApiClient.getInstance().create(UserLoginApi.class).smsLogin(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> data) {
                if (data.getRet() == 0) {
                    // Delays 1000 ms through the button's handler, so everything inside runs on
                    // the UI thread. The inputs stay locked and the login dialog stays visible
                    // during the delay.
                    btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final UserDataEntity userData = data.getData();
                            // The country and prefix are stored on the user only in overseas mode;
                            // otherwise both are set to empty strings before saving.
                            if (BaseSettingUtils.getInstance().getOverseasLogin() == 1) {
                                userData.setCountry("" + country);
                                userData.setIntelcode("" + intlPrefix);
                            } else {
                                userData.setCountry("");
                                userData.setIntelcode("");
                            }

                            // Saved with the login kind "phone" before any of the session steps
                            // below.
                            UserDataSaver.save(context, userData, "phone");

                            AppLoginTracker.getTracker().appLoginV2("" + userData.getUser_id());
                            if (UserSession.getInstance().isImEnabled()) {
                                UserSessionUtils.setupIm(true, new UserSessionUtils.ImSetupCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        UserSessionUtils.recordLoginType("SMS", userData.getUser_id());
                                        UserSessionUtils.saveAccount(userData, mobile);
                                        UserSessionUtils.onLoginSuccess(userData);
                                        LoginActivity.getImAccount(false, userData.getUser_id());

                                        EventBusManager.getInstance().notifyLoginSuccess();
                                        finishActivity();
                                        loginProgressDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        UserSessionUtils.saveAccount(userData, mobile);
                                        UserSessionUtils.recordLoginType("SMS", userData.getUser_id());
                                        UserSessionUtils.onLoginSuccess(userData);
                                        LoginActivity.getImAccount(false, userData.getUser_id());

                                        EventBusManager.getInstance().notifyLoginSuccess();
                                        finishActivity();
                                        loginProgressDialog.dismiss();
                                    }
                                });
                            } else {
                                // IM is disabled, so the success steps run right away without IM
                                // setup.
                                UserSessionUtils.saveAccount(userData, mobile);
                                UserSessionUtils.recordLoginType("SMS", userData.getUser_id());
                                UserSessionUtils.onLoginSuccess(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());

                                EventBusManager.getInstance().notifyLoginSuccess();
                                finishActivity();
                                loginProgressDialog.dismiss();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errCode) {
                // Unlocks the inputs locked in submitLogin so the user can correct them and retry.
                setInputsEnabled(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> dataBaseEntity, int id) {
                loginProgressDialog.dismiss();
                setInputsEnabled(true);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Stores the choice and swaps the checkbox image. Style "1" uses the image as it is, while
     * other styles tint it white. A null Boolean throws when it is unboxed in the first
     * assignment.
     */
    public final void setPrivacyChecked(Boolean isChecked) {

        privacyAgreed = isChecked;
        if (isChecked) {
            privacyAgreed = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                ImageTintUtil.tintImage(context, R.color.white, ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), iv_privacy);
            }
        } else {
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                ImageTintUtil.tintImage(context, R.color.white, ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), iv_privacy);
            }
        }
    }

    /**
     * Picks the layout from the skin config style, and falls back to the default layout when the
     * config is missing or reading it throws. It then binds views, registers on the app bus, and
     * sets up privacy, listeners, dialogs and the loading overlay. Everything that depends on
     * server settings waits for onBaseSettingReceived.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                if (login.getStyle() != null) {
                    loginStyle = login.getStyle();
                }
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneDivider = findViewById(R.id.v_edit_num);
                    codeDivider = findViewById(R.id.v_edit_codeIv);
                    smsDivider = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }

            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            setContentView(R.layout.activity_sms_login);
        }

        // Must follow setContentView, because binding looks the views up in whichever layout was
        // chosen.
        ButterKnife.bind(this);
        // One of two bus registrations; both are undone in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            ImageTintUtil.tintImage(context, R.color.white, ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), iv_privacy);

        }

        // The "phone" extra prefills the number, which also fires the phone watcher. canStPrivacy
        // defaults to true, so consent is required unless the caller passes false.
        if (this.getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            needPrivacyAgree = getIntent().getBooleanExtra("canStPrivacy", true);
            if (needPrivacyAgree) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        // Runs after the description text may have been set above.
        PrivacyTextHelper.INSTANCE.bindPrivacyText(tvDescPrivacy, tvPrivacy, tvService);
        setListener();
        initProgressDialogs();

        // 加载浮层
        mLoadingView.showLoading(false);
        //加载图片
        LoginBackgroundLoader.loadLoginBackground(givBg);
        //获取配置成功后加载
        BaseSettingUtils.getInstance().requestSetting(this);
    }

    //初始化获取图片验证信息
    public void isAllowOpenImageVerify_v5(final String curSessKey) {
        // Asks the server whether captcha is on for this sessKey, which is empty on the first
        // call. It stores the returned sessKey and open flag and shows the decoded image; tapping
        // the image asks again with the stored key. onAfter hides the loading overlay shown in
        // init, and also runs after every later refresh.
        HashMap<String, Object> params = MapParams.of("sessKey", curSessKey);
        ApiClient.getInstance().create(UserLoginApi.class).getImageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    sessKey = data.getData().getSessKey();
                    imageVerifyState = data.getData().getOpen();   // 是否开启图片验证
                    if (imageVerifyState == 1) {   // 开启图片验证
                        rl_check.setVisibility(View.VISIBLE);
                        // Strips the data-URL prefix before Base64 decoding. If the captcha is
                        // missing or cannot be decoded, the catch swallows the exception, but
                        // sessKey and imageVerifyState are already updated by then.
                        byte[] bytes = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        // decodeByteArray returns null for bytes it cannot decode, and
                        // setImageBitmap(null) then clears the image.
                        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        imv_check.setImageBitmap(b);
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {   // 未开启图片验证
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> dataBaseEntity, int id) {
            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes without going through finishActivity, so no 1001 result is set and
        // MainTabActivity is not started.
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean succeed) {
        // The country row and the captcha check are set up only after settings arrive. On failure
        // the overlay shows an error, and tapping it calls requestSetting again, which calls back
        // here.
        if (succeed) {
            setupCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseSettingUtils.getInstance().requestSetting(LoginSmsActivity.this);
                }
            });
        }
    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        // Handles the listeners set in setListener as well as the three views bound by @OnClick.
        switch (v.getId()) {
            case R.id.tv_password_login:   // 返回密码登录
                // Switches to password login, passing fill_account (default true), check_login
                // false and isPwd true. It finishes this screen so the two screens do not stack.
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_privacy:
                AppIntentHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppIntentHelper.openServiceProvision(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // Toggles the stored choice and the checkbox image together.
                if (privacyAgreed) {
                    setPrivacyChecked(false);
                } else {
                    setPrivacyChecked(true);
                }
                break;
            case R.id.tv_get_message:   // 获取验证码
                // The order of checks is: phone present, then captcha text if captcha is on, then
                // consent. Confirming consent here also ticks the checkbox before requesting the
                // code.
                if (!EditTextHelper.hasContent(et_phone)) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (imageVerifyState == 1) {   // 开启图片验证，但是验证码未输入，则提示
                    if (!EditTextHelper.hasContent(et_check)) {
                        Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (needPrivacyAgree && !privacyAgreed) {
                    new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            setPrivacyChecked(true);
                            requestVerifyCode();
                            return null;
                        }
                    });
                    return;
                }

                requestVerifyCode();
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.rl_country:
                // The chosen country comes back through onEvent, which updates the prefix and the
                // length limit.
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_forget:   // 忘记密码
                LoginModeHelper.openForgetPassword(this);
                break;
            // Neither register entry passes the typed number; only the unregistered-number error
            // in requestSmsLogin does.
            case R.id.tv_regist:
                openRegister(false);
                break;
            case R.id.tv_regist_login:
                openRegister(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBusManager; it is unregistered in onDestroy.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling stops the timer callbacks that would otherwise keep writing to the label
        // after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (presenter != null) {
            presenter.cancel();
        }
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Applies a chosen country: it updates the name and prefix and sets the number length limit
     * for that prefix. A null event is ignored. An InputFilter applies only to new edits, so text
     * already longer than the new limit is not trimmed.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String countryPrefix = countryDetailEntity.getMobile_prefix();
            tv_phone.setText(countryPrefix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MobileNumberUtils.getMaxLength(countryPrefix))});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.cancel();
        }
    }

    @Override
    public void setAppTheme() {
        // Only applies when the login status bar is white: style "1" gets dark icons and other
        // styles get light ones. The style is read through LoginActivity.getLoginStyle, not from
        // the loginStyle field.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }
}
