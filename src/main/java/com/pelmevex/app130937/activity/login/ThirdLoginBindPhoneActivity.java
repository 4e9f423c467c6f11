/*
 * Binds a phone number to an account reached through a third-party login, using an SMS code check
 * and, when the server asks for it, an image captcha. The third-party identity arrives as intent
 * extras in init and is passed on unchanged, either to the next screen or to ThirdLoginHelper.
 * Control starts in loadImageVerify, which asks the server whether a captcha is needed and stores
 * sessKey and imageVerifyOpen. From there, onClick sends an SMS code through requestSendSms, and
 * checkAndBind and bindPhone then check the code and either log in or open the profile form. The
 * text watchers, SmsRequestCallback and the countdown timer all drive the SMS button, and
 * setGetMessageState ignores every request while countdownTimer is non-null.
 */
package com.pelmevex.app130937.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.EditTextUtil;
import com.pelmevex.app130937.activity.Forum.EditTextHelper;
import com.pelmevex.app130937.entity.login.CountryDetailEntity;
import com.pelmevex.app130937.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app130937.util.PrivacyTextHelper;
import com.pelmevex.app130937.util.EventBusManager;
import com.pelmevex.app130937.util.MobileNumberUtils;
import com.pelmevex.app130937.util.ThirdLoginHelper;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.wedgit.WarningView;
import com.pelmevex.app130937.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app130937.wedgit.BindPhoneDialog;
import com.cyrofen.base.apiservice.InitService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.DimenUtils;

import java.util.HashMap;

import app.api.UserLoginApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import event.LoginEvent2;

import dialog.ProgressDialogFactory;

import network.ApiClient;

import retrofit2.Call;

import callback.ApiCallback;

import params.MapParams;

import event.LoginSuccessEvent;

import config.AppConfig;

/**
 * Handles its own clicks in onClick, which ButterKnife's OnClick wires for the listed views;
 * rl_finish and tv_country_name are also given this listener explicitly.
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {
    public static final String KEY_PHONE = "phone";
    /**
     * State codes accepted by setGetMessageState. SEND and RESEND produce the same clickable
     * button and label, while COUNTDOWN disables the button and starts the timer.
     */
    public static final int STATE_SEND_SMS = 1;
    public static final int STATE_RESEND_SMS = 2;
    public static final int STATE_COUNTDOWN = 3;
    public static final int PHONE_LENGTH = 11;
    /**
     * Length of the resend wait; startCountdown turns it into 90 × 1000 = 90000 ms with one tick
     * per second.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    /**
     * Set from the server's captcha reply. A value of 1 shows the captcha row and requires its
     * code before an SMS is sent; the field starts at 0, so the form acts captcha-free until the
     * first reply.
     */
    public int imageVerifyOpen = 0;
    public String sessKey;// 短信验证时,图形验证码获取到的sessKey
    /**
     * Non-null exactly while a resend countdown runs. setGetMessageState uses it as a lock, and
     * onFinish resets it to null.
     */
    public CountDownTimer countdownTimer;
    /**
     * Third-party identity fields, assigned only in init and forwarded as extras or passed to
     * ThirdLoginHelper.
     */
    public String unionId;
    public String username;
    public String openId;
    public String loginType;
    public String nickname;
    public String gender;
    public String usericon;
    /**
     * Dialog that SmsRequestCallback uses for the already-registered message; created once in
     * initView.
     */
    public BindPhoneDialog tipDialog;
    /**
     * sendingDialog covers an SMS request and is dismissed in SmsRequestCallback.onAfter;
     * requestDialog covers the code check in bindPhone.
     */
    public ProgressDialog sendingDialog;
    public ProgressDialog requestDialog;

    /**
     * Tracks the privacy checkbox icon. It is toggled by iv_select_privacy_login and set to true
     * when the confirm dialog on the SMS path is accepted.
     */
    public boolean privacyAgreed = false;

    /**
     * Enables the next button only when both the phone field and the SMS code field are non-empty.
     * Both branches apply the same test, so neither the captcha field nor imageVerifyOpen changes
     * the outcome.
     */
    private void refreshNextButtonState() {
        String phone = "" + etPhone.getText().toString();
        String check = etCheck.getText().toString();
        String sms = "" + etChecksms.getText().toString();
        if (imageVerifyOpen == 0) {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(sms)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        } else {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(sms)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Layout inflation and ButterKnife.bind must run before initView, which touches the bound
        // views.
        setContentView(com.pelmevex.app130937.R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // The guard avoids registering twice on the application bus; onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        // Extras are read after initView, which does not use them; they are first needed when the
        // user binds or taps tv_bind_account.
        unionId = getIntent().getStringExtra("third_login_unionId");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        usericon = getIntent().getStringExtra("third_login_usericon");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\nthird_login_gender===>" + gender);
        // The captcha request and phone input setup read base settings such as the country-select
        // flag, so they wait until the settings are loaded. The observer calls loadImageVerify
        // whether or not that load succeeded.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            loadImageVerify();
        } else {
            mLoadingView.showLoadingView(true);
            BaseSettingUtils.getInstance().addBaseSettingObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean succ) {
                    mLoadingView.dismissLoadingView();
                    loadImageVerify();
                }
            });
        }
        // The login tip request runs independently of the settings wait.
        getTip(this);
    }


    @Override
    public boolean isSecureScreen() {
        return true;
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBusManager here, separately from the application bus registered in
        // init; onDestroy unregisters both.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupPhoneCountry() {
        // With country selection on, the prefix label shows the default prefix and the country
        // name opens SelectCountryActivity. With it off, the label shows a text instead of a
        // prefix, and the length limit uses MobileNumberUtils.DEFAULT_PREFIX.
        if (BaseSettingUtils.getInstance().getOpenCountrySelect() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(BaseSettingUtils.getInstance().getDefaultCountryName());
            tvPhone.setText(BaseSettingUtils.getInstance().getDefaultMobilePrefix());
            tvCountryName.setOnClickListener(this);

            // The phone length limit starts from the default prefix. A country picked later through
            // onEvent(CountryDetailEntity) replaces this filter.
            InputFilter[] filters = {new InputFilter.LengthFilter(MobileNumberUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultMobilePrefix()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            // This label is overwritten later by setupPhoneInput once settings are loaded.
            tvPhone.setText(DimenUtils.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(MobileNumberUtils.getMaxLength(MobileNumberUtils.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
        }
    }

    private void initView() {
        // Privacy starts unchecked, matching privacyAgreed = false.
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        PrivacyTextHelper.INSTANCE.bindPrivacyText(tvRead, tvPrivacy, tvService);
        tipDialog = new BindPhoneDialog(mContext);
        btnNext.setClickable(false);
        // In the register flow only the button label changes here; bindPhone checks the same flag
        // to choose between logging in and opening the profile form.
        if(ThirdLoginHelper.INSTANCE.isRegisterFlow()){
            btnNext.setText("注册");
        }
        // The captcha row stays hidden until getAllowOpenImageVerify_v5 reports open == 1.
        rl_check.setVisibility(View.GONE);
        sendingDialog = ProgressDialogFactory.create(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestDialog = ProgressDialogFactory.create(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");
        // The button starts clickable.
        setGetMessageState(STATE_SEND_SMS);
        setupPhoneCountry();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a toast on every edit whose text DigitsUtils.isNumeric rejects; the text
                // itself is kept, so the toast repeats with each keystroke.
                if (!DigitsUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches behave alike: an empty field gives STATE_SEND_SMS and any text
                // gives STATE_RESEND_SMS. Either way the SMS button stays clickable unless a
                // countdown is running.
                if (imageVerifyOpen == 0) {
                    if (StringUtils.isEmpty(s.toString())) {
                        setGetMessageState(STATE_SEND_SMS);
                    } else {
                        setGetMessageState(STATE_RESEND_SMS);
                    }
                } else {
                    if (StringUtils.isEmpty(s.toString())) {
                        setGetMessageState(STATE_SEND_SMS);
                    } else {
                        setGetMessageState(STATE_RESEND_SMS);
                    }
                }
                refreshNextButtonState();
            }
        });

        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit of the captcha field makes the SMS button clickable again. With a phone
                // entered and the captcha on it uses STATE_SEND_SMS, otherwise STATE_RESEND_SMS,
                // and the two look the same.
                if (EditTextHelper.hasContent(etPhone)) {
                    if (imageVerifyOpen != 0) {
                        setGetMessageState(STATE_SEND_SMS);
                    } else {
                        setGetMessageState(STATE_RESEND_SMS);
                    }
                } else {
                    setGetMessageState(STATE_RESEND_SMS);
                }
                refreshNextButtonState();
            }
        });

        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the next button depends on the SMS field.
                refreshNextButtonState();
            }
        });

        // Each field colours its own divider while it has focus.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Used when the captcha is off. The value sent as code is the SMS field's text, and withTip
     * true marks the callback as a plain SMS request, so failures leave the captcha alone.
     */
    public final void sendSmsCode() {
        String phone = null;
        if (BaseSettingUtils.getInstance().getOpenCountrySelect() == 1) {
            // With country selection, the number is the prefix label, a space and the digits, e.g.
            // prefix +44 and digits 7700900123 give "+44 7700900123". Without it, only the trimmed
            // digits are sent.
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = EditTextUtil.getTrimmedText(etPhone);
        }
        String imgCode = etChecksms.getText().toString();
        sendingDialog.show();
        requestSendSms(phone, imgCode, true);
    }

    /**
     * Used when the captcha is on. The captcha field's text is sent as code, and the SMS field is
     * cleared before the request goes out.
     */
    public final void sendSmsCodeWithImageVerify() {
        String phone = null;
        if (BaseSettingUtils.getInstance().getOpenCountrySelect() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = EditTextUtil.getTrimmedText(etPhone);
        }
        String imgCode = etCheck.getText().toString();
        etChecksms.setText("");
        sendingDialog.show();
        requestSendSms(phone, imgCode, false);
    }

    /**
     * type is fixed at 0. sessKey is whatever the latest captcha reply stored, and it is still
     * null if no reply has arrived; withTip becomes SmsRequestCallback.plainSms.
     */
    public final void requestSendSms(String phone, String code, boolean withTip) {
        HashMap<String, Object> params = MapParams.of("phone", phone, "code", code);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserLoginApi.class).sendVerifyCode(params).enqueue(new SmsRequestCallback(this, withTip));
    }

    /**
     * Validates the form and then binds. The number must first pass MobileNumberUtils.isValidPhone
     * for the shown prefix, or for DEFAULT_PREFIX when no prefix is shown; after that, phone and
     * code must both be non-empty.
     */
    private void checkAndBind() {
        String phone;
        if (BaseSettingUtils.getInstance().getOpenCountrySelect() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = EditTextUtil.getTrimmedText(etPhone);
        }
        String code = etChecksms.getText().toString();

        if (BaseSettingUtils.getInstance().getOpenCountrySelect() == 1) {
            // Validity is checked against the visible prefix label and the untrimmed digits.
            boolean isValid = MobileNumberUtils.isValidPhone(tvPhone.getText().toString().trim(), etPhone.getText().toString());
            if (!isValid) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            boolean isValid = MobileNumberUtils.isValidPhone(MobileNumberUtils.DEFAULT_PREFIX, etPhone.getText().toString());
            if (!isValid) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        // Checked after the validity test, guarding the composed phone string.
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Accepting this dialog calls bindPhone directly without setting privacyAgreed or the
        // checkbox icon, unlike the SMS path in onClick, so the dialog appears again on the next
        // attempt.
        if (!privacyAgreed) {
            new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    bindPhone(phone, code);
                    return null;
                }
            });
        } else {
            bindPhone(phone, code);
        }
    }

    /**
     * Asks the server to check the SMS code for the composed phone; requestDialog stays up until
     * onAfter.
     */
    public final void bindPhone(final String phone, String verifyCode) {
        requestDialog.show();
        // This request carries only phone and verifyCode, with no sessKey.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(UserLoginApi.class).checkVerifyCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int error) {
                // A rejected code gets a fresh captcha under the current sessKey and clears the
                // captcha field, but the SMS code field keeps what was typed.
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int type) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 continues; any other value reaching onSuc does nothing beyond the
                // dismissal in onAfter.
                if (data.getRet() == 0) {
                    if (ThirdLoginHelper.INSTANCE.isRegisterFlow()) {
                        // In the register flow the third-party account is logged in with the
                        // verified phone. On success the screen finishes and then
                        // LoginSuccessEvent is posted; on failure it stays open and shows a toast.
                        ThirdLoginHelper.INSTANCE.loginWithThirdAccount(mContext, gender, loginType, openId, unionId, "", phone, new ThirdLoginHelper.ThirdLoginCallback() {
                            @Override
                            public void onSuccess() {
                                finish();
                                DefaultBus.post(new LoginSuccessEvent(0));
                            }

                            @Override
                            public void onFailure(@NonNull String errMsg) {
                                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // Otherwise the logged-in flag is stored, then
                        // ThirdLoginFillUserInfoActivity opens with the phone under KEY_PHONE and
                        // every third-party extra. This screen is not finished here.
                        AppConfig.getInstance().putBoolean("is_logined", true);
                        Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                        intent.putExtra(KEY_PHONE, phone);
                        intent.putExtra("third_login_unionId", unionId);
                        intent.putExtra("third_login_open_id", openId);
                        intent.putExtra("third_login_type", loginType);
                        intent.putExtra("third_login_username", username);
                        intent.putExtra("third_login_nickname", nickname);
                        intent.putExtra("third_login_gender", gender);
                        intent.putExtra("third_login_usericon", usericon);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }
        });
    }

    /**
     * Static callback for requestSendSms that holds the activity in a field. plainSms is the
     * withTip argument: true from sendSmsCode and false from sendSmsCodeWithImageVerify.
     */
    public static class SmsRequestCallback extends ApiCallback<BaseEntity<String>> {

        private final ThirdLoginBindPhoneActivity activity;
        private final boolean plainSms;

        public SmsRequestCallback(ThirdLoginBindPhoneActivity activity, boolean plainSms) {
            this.activity = activity;
            this.plainSms = plainSms;
        }

        @Override
        public void onOtherRet(BaseEntity<String> data, int error) {
            String text = data.getText();
            //ret==705要弹窗提示已被注册
            if (error == 705) {
                // Falls back to a fixed message when the server sends no text.
                if (StringUtils.isEmpty(text)) {
                    text = "该手机已被注册";
                }
                activity.tipDialog.showSingleButton(text, "确定");
                // Dismissal goes through TipDismissListener, which also clears the phone field.
                activity.tipDialog.getOkButton().setOnClickListener(new TipDismissListener(this));
                //将图形验证码置为已获取
                if (!plainSms) {
                    // For captcha requests the captcha is refreshed now, and again when the dialog
                    // is dismissed.
                    activity.getAllowOpenImageVerify_v5(activity.sessKey);
                }
            } else {
                // Any other non-zero ret shows nothing for plain SMS requests. Captcha requests
                // get a new captcha and both code fields cleared.
                if (!plainSms) {
                    //将图形验证码置为已获取
                    activity.getAllowOpenImageVerify_v5(activity.sessKey);
                    activity.etChecksms.setText("");
                    activity.etCheck.setText("");
                }

            }
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable cause, int type) {

        }

        @Override
        public void onSuc(BaseEntity<String> data) {
            // Only ret 0 starts the countdown; otherwise the button stays usable.
            if (data.getRet() == 0) {
                activity.setGetMessageState(STATE_COUNTDOWN);
            }
        }

        @Override
        public void onAfter() {
            // Runs after every outcome, closing the dialog shown in sendSmsCode or
            // sendSmsCodeWithImageVerify.
            activity.sendingDialog.dismiss();
        }
    }

    /**
     * Click handler for the tip dialog's OK button; it reaches the activity through the callback's
     * fields.
     */
    public static class TipDismissListener implements View.OnClickListener {
        private final SmsRequestCallback callback;

        public TipDismissListener(SmsRequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            // The number that triggered the tip is cleared before the dialog closes.
            callback.activity.etPhone.setText("");
            callback.activity.tipDialog.dismiss();
            if (!callback.plainSms) {
                callback.activity.getAllowOpenImageVerify_v5(callback.activity.sessKey);
                callback.activity.etChecksms.setText("");
                callback.activity.etCheck.setText("");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling stops onTick from writing to the button after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Bus event handler: replaces the captcha under the current sessKey and clears both code
     * fields.
     */
    public void onEvent(LoginEvent2 loginEvent2) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    /**
     * 设置获取验证码按钮的可点击状态及显示内容
     *
     * @param state
     */
    private void setGetMessageState(int state) {
        // While a countdown runs every state change is dropped, so the text watchers cannot
        // re-enable the button mid-countdown. onFinish clears countdownTimer before calling back
        // here.
        if (countdownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_SEND_SMS:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_RESEND_SMS:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            // Disables the button and shows the full wait until the first tick replaces the text.
            case STATE_COUNTDOWN:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText("90秒后重获");
                startCountdown();
                break;
        }
    }

    private void startCountdown() {
        // Runs 90000 ms in 1000 ms steps. onTick shows whole seconds left using integer division,
        // e.g. 45500 ms displays 45.
        countdownTimer = new CountDownTimer(1000 * COUNTDOWN_SECONDS, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be set to null before setGetMessageState is called; otherwise that method's
                // guard would return early and leave the button disabled.
                countdownTimer = null;
                setGetMessageState(STATE_RESEND_SMS);
            }
        };
        countdownTimer.start();
    }

    /**
     * Fetches the login tip from InitService.findPwd and shows it as HTML text.
     */
    public void getTip(Context context) {

        ApiClient.getInstance().create(InitService.class).findPwd().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> baseEntity, int error) {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable cause, int type) {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // This second call replaces the scrolling method, so only link movement is in
                    // effect and links in the tip are clickable.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip()));
                } else {
                    // INVISIBLE keeps the tip's space in the layout.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * The first captcha request sends an empty sessKey, then the phone field is configured. The
     * loading view shown here is dismissed by the captcha callbacks.
     */
    private void loadImageVerify() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        setupPhoneInput();
    }

    private void setupPhoneInput() {
        // Replaces the label set in setupPhoneCountry only when no prefix is shown, so a country
        // prefix is kept.
        if (BaseSettingUtils.getInstance().getOpenCountrySelect() != 1) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        // Phone input type brings up the phone keypad.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    @OnClick({2131365860, 2131362167, 2131365979, 2131366140, 2131366611, 2131366501, 2131363587})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            // Sending an SMS needs a phone number, a captcha code when imageVerifyOpen is 1, and
            // privacy agreement. Accepting the privacy dialog records agreement and continues with
            // the same send.
            case R.id.tv_get_message:
                if (!EditTextHelper.hasContent(etPhone)) {
                    warningView.showWarning("请填写手机号");
                    return;
                }
                if (imageVerifyOpen == 1) {
                    if (!EditTextHelper.hasContent(etCheck)) {
                        warningView.showWarning("请填写验证码");
                        return;
                    }
                }
                if (!privacyAgreed) {
                    new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyAgreed = true;
                            iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            if (imageVerifyOpen == 1) {
                                sendSmsCodeWithImageVerify();
                            } else {
                                sendSmsCode();
                            }
                            return null;
                        }
                    });
                    return;
                }

                if (imageVerifyOpen == 1) {
                    sendSmsCodeWithImageVerify();
                } else {
                    sendSmsCode();
                }
                break;
            case R.id.btn_next:
                checkAndBind();
                break;
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_service:
                AppIntentHelper.openServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                AppIntentHelper.openPrivacyPolicy(mContext);
                break;
            // Passes the same third-party extras as bindPhone, except the user icon.
            case R.id.tv_bind_account:
                intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            // Toggles the agreement flag and its icon together so they stay in step.
            case R.id.iv_select_privacy_login:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back simply finishes this screen.
        finish();
    }

    /**
     * Requests captcha state for key, which is empty on first load. The reply's sessKey replaces
     * the stored one, and its open flag decides whether the captcha row is shown.
     */
    public void getAllowOpenImageVerify_v5(String key) {
        HashMap<String, Object> params = MapParams.of("sessKey", key);
        ApiClient.getInstance().create(UserLoginApi.class).getImageVerifyCode(params).enqueue
                (new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        try {
                            sessKey = data.getData().getSessKey();
                            imageVerifyOpen = data.getData().getOpen();
                            if (imageVerifyOpen == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // The captcha arrives as a JPEG data URI; its prefix is stripped
                                // so that only the Base64 payload is decoded into the bitmap.
                                byte[] decode = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                imv_check.setImageBitmap(bitmap);
                                // Tapping the image requests a new captcha for the same sessKey.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int error) {
                        // A non-zero ret only removes the loading view; sessKey and
                        // imageVerifyOpen keep their previous values.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable cause, int
                            type) {
                        try {
                            // On network failure the loading view shows an error, and tapping it
                            // retries with the current sessKey.
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(type);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Applies a picked country: updates the name, the prefix label and the length filter. The new
     * prefix text then feeds phone composition in sendSmsCode and validation in checkAndBind.
     */
    public void onEvent(CountryDetailEntity detailEntity) {
        if (detailEntity != null) {
            String country = detailEntity.getCountry();
            tvCountryName.setText(country);
            String mobilePrefix = detailEntity.getMobile_prefix();
            tvPhone.setText(mobilePrefix);
            InputFilter[] filters = {new InputFilter.LengthFilter(MobileNumberUtils.getMaxLength(mobilePrefix))};
            etPhone.setFilters(filters);
        }
    }
}
