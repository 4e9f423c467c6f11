/*
 * Registration step where the user enters a phone number (plus an image captcha when the server
 * turns it on) and asks the server to send an SMS code. init picks a layout from the configured
 * login style and waits for base settings before initData builds the views, wires the input
 * watchers and fetches the captcha configuration. A tap on the next button goes through the
 * privacy check to submitPhone, which validates the input and calls sendSmsCode. On success that
 * opens RegistFillCodeActivity; other results show dialogs and refresh the captcha. sessKey,
 * imageVerifyOpen and countryCode are shared state: the captcha response, the country-selection
 * event and the send request all read or write them.
 */
package com.pelmevex.app130937.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.LoginBackgroundLoader;
import com.pelmevex.app130937.wedgit.WarningView;
import com.pelmevex.app130937.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app130937.wedgit.BindPhoneDialog;
import com.cyrofen.base.apiservice.InitService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import event.ImageCodeRefreshEvent;

import retrofit2.Call;

import network.ApiClient;

import params.MapParams;

import callback.ApiCallback;

import app.api.UserLoginApi;

import dialog.ProgressDialogFactory;

public class RegistIdentifyPhoneActivity extends BaseActivity {

    /**
     * Default dialling prefix, kept without a leading plus sign, the same form countryCode gets
     * when initView or onEvent strip "+" from a configured prefix.
     */
    public static final String CN_CODE = "86";
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_UNIONID = "unionid";
    public static final int COUNTDOWN_SECONDS = 60;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;

    @BindView(R.id.tv_country)
    TextView tv_country;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.tv_country_code)
    TextView tv_country_code;

    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;

    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;

    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    /**
     * Built once in initView and reused each time the send request returns ret 705; its dismiss
     * listener is replaced on every showing.
     */
    public BindPhoneDialog existingPhoneDialog;
    // 图片验证码是否开启（1：开启）
    public int imageVerifyOpen = 0;
    /**
     * Holds the most recent error alert from sendSmsCode so dismissHandler can close it after its
     * delay; it is replaced, not reused, on each error.
     */
    public AlertDialog alertDialog;

    /**
     * Toggled by the privacy checkbox. While false, tapping next shows PrivacyConfirmDialog
     * instead of submitting directly.
     */
    public boolean privacyAgreed = false;
    /**
     * These views and the ones on the following lines are found by findViewById only in the style
     * "1" layout and stay null otherwise. Every use in initView and setListener is guarded by
     * loginStyle equal to "1".
     */
    public LinearLayout llPhone;
    public TextView tvPhone;
    /**
     * Copied from base settings in initView. 1 means country-selection mode, where mPhoneEditText
     * is the active field; any other value uses etPhone.
     */
    public int nationalPhoneMode;
    /**
     * Digits-only prefix passed to MobileNumberUtils.isValidPhone. For example, a configured
     * "+852" is stored as "852".
     */
    public String countryCode = CN_CODE;
    /**
     * Replaced in init by the configured style, or "2" when the config has no style. "1" selects
     * the no-background layout and the extra underline views.
     */
    public String loginStyle = "2";
    public View vEditNum;
    public View vEditNationalNum;
    public View vEditCode, lineEditCode;

    /**
     * Created lazily on the first send and reused afterwards. It is shown before each request and
     * dismissed in onAfter.
     */
    public ProgressDialog sendingDialog;

    /**
     * Set by submitPhone from whichever field is active, before validation.
     */
    public String phoneNumber;
    /**
     * Session key returned by the captcha-config endpoint and stored through setSessKey. It is
     * sent with the SMS request and with every captcha refresh so the server can match the image
     * to the answer.
     */
    public String sessKey = "";
    /**
     * Handles only message what 1, which sendSmsCode posts with a 2000 ms delay after showing an
     * error alert. The no-argument Handler binds to the looper of the thread that constructs the
     * activity.
     */
    public Handler dismissHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                if (alertDialog != null){
                    alertDialog.dismiss();
                }
            }
        }
    };


    /**
     * Runs once base settings are ready, either directly from init or from the settings observer.
     * initView must run first because it creates existingPhoneDialog and reads the country mode
     * that the rest relies on.
     */
    private void initData() {
        initView();
        setListener();
        // The overlay stays up until the captcha-config response dismisses it (success or other
        // ret). On a network failure it turns into a failed state with a retry.
        mLoadingView.showLoading(false);
        // Starts with an empty session key; the response supplies the key that later sends and
        // refreshes reuse.
        getAllowOpenImageVerify_v5("");
        updateTexts();
    }

    /**
     * Passes check_login as false to LoginActivity. Callers finish this screen themselves after
     * calling it.
     */
    private void openLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }



    /**
     * Checks run in order, and the first failure shows a warning and stops: an empty number, a
     * number that MobileNumberUtils rejects for countryCode, then a missing captcha when the
     * captcha is on.
     */
    private void submitPhone() {
        if (nationalPhoneMode == 1) {
            phoneNumber = EditTextUtil.getTrimmedText(mPhoneEditText);
        } else {
            phoneNumber = EditTextUtil.getTrimmedText(etPhone);
        }

        if (StringUtils.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }

        if (!MobileNumberUtils.isValidPhone(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }

        if (imageVerifyOpen == 1) {
            if (!EditTextHelper.hasContent(et_check)) {
                mWarningView.showWarning(getResources().getString(R.string.input_image_code));
                return;
            }
        }
        // tv_country_code is filled only in country mode or after a country-selection event. When
        // it is empty the bare number is sent; otherwise prefix and number are joined by a space,
        // e.g. "+1" and "5550100" become "+1 5550100".
        if (StringUtils.isEmpty(tv_country_code.getText().toString())) {
            sendSmsCode(phoneNumber);
        } else {
            sendSmsCode(tv_country_code.getText().toString() + " " + phoneNumber);
        }
    }

    /**
     * The title and button text wrap string resources in format strings. The phone hint depends on
     * loginStyle, and the input type is set here, after initView.
     */
    private void updateTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * 获取图片验证码配置
     */
    private void getAllowOpenImageVerify_v5(String sesKey) {
        // The callback stores the session key and open flag from a successful response and shows
        // the decoded captcha image. Any exception inside the success or failure handler is caught
        // and ignored, so the screen keeps whatever state it had reached.
        HashMap<String, Object> maps = MapParams.of("sessKey", sesKey);

        ApiClient.getInstance().create(UserLoginApi.class).getImageVerifyCode(maps).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errCode) {
                try {
                    // Shows the loading view's failed state with the error code. Its retry
                    // re-requests the config with the current sessKey rather than an empty one.
                    if (getLoadingViewForFail(RegistIdentifyPhoneActivity.this) != null) {
                        getLoadingViewForError(RegistIdentifyPhoneActivity.this).showFailed(false, errCode);
                        getLoadingViewForRetry(RegistIdentifyPhoneActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestImageVerify(RegistIdentifyPhoneActivity.this, getSessKey3(RegistIdentifyPhoneActivity.this));
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    // Stored before anything else so later sends and refreshes use the key
                    // belonging to the image shown next.
                    setSessKey(RegistIdentifyPhoneActivity.this, entity.getData().getSessKey());
                    imageVerifyOpen = entity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI. The prefix is removed so
                        // Base64.decode gets only the payload, and BitmapFactory then builds the
                        // bitmap from the decoded bytes.
                        byte[] decode = Base64.decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        // Tapping the image asks for a new captcha under the same session key. The
                        // listener is set again on every response that has the captcha on.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestImageVerify(RegistIdentifyPhoneActivity.this, getSessKey3(RegistIdentifyPhoneActivity.this));
                            }
                        });
                    } else {
                        // With the captcha off the row is hidden, and submitPhone skips the
                        // captcha check because imageVerifyOpen is not 1.
                        rl_check.setVisibility(View.GONE);
                    }
                    getLoadingViewForInit(RegistIdentifyPhoneActivity.this).dismissLoadingView();
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> info, int ret) {
                // A non-success ret only removes the overlay and leaves imageVerifyOpen and the
                // captcha row as they were.
                getLoadingViewForImageVerify(RegistIdentifyPhoneActivity.this).dismissLoadingView();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Shows either the country-selection rows with mPhoneEditText, or etPhone alone, depending on
     * nationalPhoneMode. It also sets both phone fields to the same length limit and prefills
     * etPhone from a "phone" intent extra.
     */
    private void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // Starts unclickable; the text watchers set in setListener turn it on once input is
        // present, and a prefilled phone extra turns it on below.
        next.setClickable(false);
        existingPhoneDialog = new BindPhoneDialog(mContext);

        nationalPhoneMode = BaseSettingUtils.getInstance().getChooseCountryMode();
        if (nationalPhoneMode == 1) {
            //选择国家模式
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                llPhone.setVisibility(View.GONE);
                vEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultCountryName());
            tv_country_code.setText(BaseSettingUtils.getInstance().getDefaultMobilePrefix());
            if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getDefaultMobilePrefix())){
                // The settings prefix keeps its plus sign for display in tv_country_code, while
                // countryCode keeps only the digits for validation.
                countryCode = BaseSettingUtils.getInstance().getDefaultMobilePrefix().replace("+","");
            }
            // Both fields get the same filter, so switching the active field never bypasses the
            // limit. MobileNumberUtils decides the length from the prefix.
            int maxLen = MobileNumberUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultMobilePrefix());
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLen)};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            //选择国家模式关闭 默认走国内手机号
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                vEditNationalNum.setVisibility(View.GONE);
            }
            //国内手机号长度限制
            int maxLen = MobileNumberUtils.getMaxLength(MobileNumberUtils.DEFAULT_PREFIX);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLen)};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        // The privacy checkbox starts unselected, matching privacyAgreed false. Styles other than
        // "1" tint the icon white instead of using it as is.
        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            ImageTintUtil.tintImage(mContext, R.color.white, ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), iv_isselect_privacy);
        }
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                // Only etPhone is prefilled. Because setText runs after setListener is not yet
                // called, the watcher does not fire, so next is enabled here explicitly.
                next.setClickable(true);
            }
        }
        PrivacyTextHelper.INSTANCE.bindPrivacyText(tv_des_privacy, tvPrivacy, tv_service);
    }

    /**
     * Adds text watchers to both phone fields and the captcha field to keep next clickable only
     * when the required input is present. Focus listeners are added only in style "1", where the
     * underline views exist.
     */
    private void setListener() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //校验数字
                if (!DigitsUtils.isNumeric(s.toString())) {
                    // Fires on every edit that leaves non-digit characters, so each further
                    // keystroke shows the toast again; the text itself is not changed.
                    Toast.makeText(getContextForToast(RegistIdentifyPhoneActivity.this), "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The rule: a non-blank phone enables next when the captcha is off, or when the
                // captcha is on and et_check is non-empty; a blank phone always disables it.
                if (editable.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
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
            public void afterTextChanged(Editable editable) {
                // && binds tighter than ||, so this reads as (captcha non-blank and national phone
                // non-empty) or (captcha non-blank and etPhone non-empty) or captcha off. When the
                // captcha is off, any captcha edit enables next.
                if (editable.toString().trim().length() > 0 && mPhoneEditText.getText().toString().length() > 0 || editable.toString().trim().length() > 0 && etPhone.getText().toString().length() > 0 || imageVerifyOpen == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //校验数字
                if (!DigitsUtils.isNumeric(s.toString())) {
                    Toast.makeText(getActivityContext(RegistIdentifyPhoneActivity.this), "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // Recolours the underline of the focused field, blue on focus and the divider colour on
        // blur. The underline views are found only in the style "1" layout.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNationalNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNationalNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Sends the full phone string, the captcha text (empty when there is none), a fixed type of 0
     * and the current sessKey. The progress dialog is shown before the call is queued.
     */
    public final void sendSmsCode(final String phone) {
        String code = et_check.getText().toString();
        if (sendingDialog == null) {
            sendingDialog = ProgressDialogFactory.create(mContext);
            sendingDialog.setMessage(getString(R.string.sending));
        }
        sendingDialog.show();
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("code", code);
        maps.put("type", 0);
        maps.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserLoginApi.class).sendRegisterCode(maps).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {
                Toast.makeText(getContextForToast(RegistIdentifyPhoneActivity.this), "验证码发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    // Only ret 0 moves on, passing the phone string with its prefix as
                    // regist_phone. This screen finishes so back from the next step does not
                    // return here.
                    if (entity.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> info, int ret) {
                // A null server text becomes an empty string so the fallbacks below can test it
                // with isEmpty.
                String msg = info.getText() == null ? "" : info.getText();
                // For ret 705 the dialog uses the server text, or the fixed already-registered
                // message when it is empty, and offers a login button or a cancel button.
                if (ret == 705) {
                    if (StringUtils.isEmpty(msg)) {
                        msg = "该手机已被注册";
                    }
                    existingPhoneDialog.showWithButtons(msg, "前去登录", "取消");
                    existingPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            existingPhoneDialog.dismiss();
                        }
                    });
                    existingPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the login screen, then finishes this one and closes the
                            // dialog.
                            openLoginPage();
                            finish();
                            existingPhoneDialog.dismiss();
                        }
                    });
                    // Dismissal by either button or otherwise refreshes the captcha under the
                    // current key and clears mPhoneEditText and et_check.
                    existingPhoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestImageVerify(RegistIdentifyPhoneActivity.this, getSessKey3(RegistIdentifyPhoneActivity.this));
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });
                } else if (ret == 1009) {
                    // 1009 不做提示
                } else {
                    // Any other ret shows the server text in a plain alert that dismissHandler
                    // closes after 2000 ms. It then fetches a new captcha and clears the old
                    // answer so it is not sent against the new image.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder.setMessage(msg);
                    alertDialog = builder.create();
                    alertDialog.show();
                    dismissHandler.sendEmptyMessageDelayed(1, 2000);
                    requestImageVerify(RegistIdentifyPhoneActivity.this, sessKey);
                    et_check.setText("");
                }
            }

            @Override
            public void onAfter() {
                // Closes the dialog shown at the start of sendSmsCode.
                sendingDialog.dismiss();
            }
        });
    }

    /**
     * Requests the find-password config and shows its login_tip as HTML under the form. The
     * server's newlines become <br /> so they survive Html.fromHtml.
     */
    public void getTip(Context context) {
        ApiClient.getInstance().create(InitService.class).findPwd().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onSuc(BaseEntity<FindPwdEntity> entity) {
                if (!TextUtils.isEmpty(entity.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // The second setMovementMethod replaces the first, so the tip ends up with
                    // link handling, which makes any anchors in the HTML clickable.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(entity.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    // INVISIBLE rather than GONE keeps the tip's space in the layout.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> info, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int errCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Picks the layout from the configured login style, falling back to the default layout when
     * the style is missing or reading the config throws. It then binds views, registers on the
     * application bus and either initializes now or waits for base settings.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle() == null ? "2" : login.getStyle();
                // The style "1" layout's extra views are looked up by hand here, before
                // ButterKnife.bind, since they are plain fields without @BindView.
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    vEditNum = findViewById(R.id.v_edit_num);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    vEditNationalNum = findViewById(R.id.v_edit_nnum);
                    vEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(this);
        // The guard avoids registering twice on the application bus when init runs again for the
        // same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (BaseSettingUtils.getInstance().isSettingReady()) {
            //配置信息是否ready
            initData();
        } else {
            // Until settings arrive the loading overlay has a back action that closes the screen.
            // hideBackButton removes it once the observer fires.
            mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);
            //配置信息监听
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean ready) {
                    getLoadingViewForSettingEnd(RegistIdentifyPhoneActivity.this).dismissLoadingView();
                    getLoadingViewForSettingReady(RegistIdentifyPhoneActivity.this).hideBackButton();
                    // The observer calls initData whatever the value of ready.
                    initDataAfterSetting(RegistIdentifyPhoneActivity.this);
                }
            });
        }
        // Runs in both branches, without waiting for base settings.
        getTip(this);
    }

    /**
     * This accessor and those below only read, write or forward to the given instance's fields and
     * methods. Each LoadingView getter returns the same mLoadingView.
     */
    public static Context getActivityContext(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mContext;
    }

    public static LoadingView getLoadingViewForInit(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewForImageVerify(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewForFail(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewForError(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewForRetry(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mLoadingView;
    }

    public static Context getContextForToast(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mContext;
    }

    public static void setSessKey(RegistIdentifyPhoneActivity registIdentifyPhoneActivity, String sessTemp) {
        registIdentifyPhoneActivity.sessKey = sessTemp;
    }

    public static int getImageVerifyOpen(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.imageVerifyOpen;
    }

    public static AlertDialog getAlertDialog(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.alertDialog;
    }

    public static void setAlertDialog(RegistIdentifyPhoneActivity registIdentifyPhoneActivity, android.app.AlertDialog alertDialog) {
        registIdentifyPhoneActivity.alertDialog = alertDialog;
    }

    public static void setImageVerifyOpen(RegistIdentifyPhoneActivity registIdentifyPhoneActivity, int imageVerifyOpen) {
        registIdentifyPhoneActivity.imageVerifyOpen = imageVerifyOpen;
    }

    public static Handler getDismissHandler(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.dismissHandler;
    }

    public static BindPhoneDialog getExistingPhoneDialog(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.existingPhoneDialog;
    }

    public static String getSessKey3(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.sessKey;
    }

    /**
     * Forwards to getAllowOpenImageVerify_v5; callers pass the current sessKey so the new image
     * belongs to the same session.
     */
    public static void requestImageVerify(RegistIdentifyPhoneActivity registIdentifyPhoneActivity, String s) {
        registIdentifyPhoneActivity.getAllowOpenImageVerify_v5(s);
    }

    public static LoadingView getLoadingViewForSettingEnd(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mLoadingView;
    }

    /**
     * Used by the settings observer in init so initData runs once the settings arrive.
     */
    public static void initDataAfterSetting(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        registIdentifyPhoneActivity.initData();
    }

    public static LoadingView getLoadingViewForSettingReady(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.mLoadingView;
    }

    public static ProgressDialog getSendingDialog(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        return registIdentifyPhoneActivity.sendingDialog;
    }

    public static void openLoginPage(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        registIdentifyPhoneActivity.openLoginPage();
    }

    public static void submitPhone(RegistIdentifyPhoneActivity registIdentifyPhoneActivity) {
        registIdentifyPhoneActivity.submitPhone();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.rl_select_country, R.id.next, R.id.tv_privacy, R.id.tv_service, R.id.iv_isselect_privacy_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_select_country:
                startActivity(new Intent(RegistIdentifyPhoneActivity.this, SelectCountryActivity.class));
                break;
            case R.id.tv_privacy:
                AppIntentHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppIntentHelper.openServiceProvision(mContext);
                break;
            // Flips privacyAgreed and swaps the checkbox icon between selected and unselected. The
            // icon is tinted white in styles other than "1", the same way initView sets it.
            case R.id.iv_isselect_privacy_register:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        ImageTintUtil.tintImage(mContext, R.color.white, ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), iv_isselect_privacy);
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);

                    } else {
                        ImageTintUtil.tintImage(mContext, R.color.white, ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), iv_isselect_privacy);
                    }
                }
                break;
            // Without agreement the confirm dialog's callback calls submitPhone, but privacyAgreed
            // stays false, so the dialog appears again on the next tap. The callback returns null
            // for Kotlin's Unit.
            case R.id.next:
                if (privacyAgreed) {
                    submitPhone();
                } else {
                    PrivacyConfirmDialog privacyConfirmDialog = new PrivacyConfirmDialog(mContext);
                    privacyConfirmDialog.showWithConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitPhone();
                            return null;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration on EventBusManager happens here, while the application bus is registered in
        // init. onDestroy unregisters both.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Receives a country chosen in SelectCountryActivity. It updates the shown name and prefix,
     * strips "+" for validation ("+63" becomes "63") and resizes both phone fields' length limit
     * for that prefix.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String code = entity.getMobile_prefix();
            tv_country_code.setText(code);
            // An empty prefix leaves the previous countryCode in place, although the displayed
            // prefix is cleared.
            if (!StringUtils.isEmpty(code)){
                countryCode = code.replace("+","");
            }
            int maxLen = MobileNumberUtils.getMaxLength(code);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLen)};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {
        // Status-bar icon colour changes only when the config asks for a white login status bar.
        // The dark icons follow the login style that LoginActivity reports.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * Fetches a new captcha under the current session key and clears the old answer, the same
     * refresh that sendSmsCode performs after an error.
     */
    public void onEvent(ImageCodeRefreshEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }
}
