/*
 * Collects a username, password and gender for a new account, plus an image captcha when the
 * server turns it on, then submits the registration and moves to the avatar upload screen. Setup
 * waits until the base settings are loaded. It then reads the intent extras, selects a default
 * gender and wires the listeners, and it fetches the captcha state unless the register type is 1
 * or 2. The next button runs local checks, then an optional privacy confirmation, then
 * submitRegister, which sends the form with the session key from the latest captcha response. The
 * fields username, password, gender and sessKey are shared between these steps and the
 * asynchronous callbacks, which update the views directly.
 */
package com.pelmevex.app130937.activity.login;

import tongdun.DeviceIdHelper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.EditTextUtil;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app130937.util.PrivacyTextHelper;
import com.pelmevex.app130937.util.EventBusManager;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.pelmevex.app130937.wedgit.WarningView;
import com.pelmevex.app130937.wedgit.dialog.PrivacyConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import debug.DebugFunction;

import app.api.UserLoginApi;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import event.LoginEvent2;

import dialog.CommonDialog;
import dialog.ProgressDialogFactory;

import callback.ApiCallback;

import params.MapParams;

import retrofit2.Call;

import network.ApiClient;

import account.UserSession;

/**
 * Des: 注册-填写个人信息页
 */

public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * ButterKnife.bind in init fills the bound views below, so they are null until then. Any
     * method that touches them must run after binding.
     */
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;

    /**
     * Built once in initView and shown while the register request is in flight; the register
     * callbacks dismiss it.
     */
    public ProgressDialog progressDialog;

    /**
     * Set from the trimmed field text in validateAndSubmit and read later by submitRegister and
     * its callbacks, so they hold the values as validated, not as currently typed.
     */
    public String username;
    public String password;
    /**
     * Taken from the "regist_key_phone_number" extra in initView and sent as-is with the register
     * request.
     */
    public String phone;
    /**
     * Register type from the base settings; 1 or 2 hides the captcha and terms rows and skips the
     * captcha request.
     */
    public int settingStatus;

    /**
     * Flipped by the privacy tick; validateAndSubmit reads it only when showPrivacy is true.
     */
    public boolean privacyChecked = false;
    /**
     * Once choseGender has run with 0, 1 or 2, exactly one of these three flags is true;
     * validateAndSubmit rejects the form if none is.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean baomiSelected = false;
    public boolean initialEnabled = true;
    /**
     * Gender code sent to the server and passed to the next screen; choseGender keeps it in step
     * with the three flags.
     */
    public int gender = 2;
    /**
     * Copied from the captcha response; a value of 1 shows the captcha image row.
     */
    public int imgVerifyOpen = 0;
    /**
     * Session key from the latest captcha response; it is passed back when refreshing the captcha
     * and sent with the register request alongside the typed code.
     */
    public String sessKey = "";
    public boolean showPrivacy = false; //是否需要用户勾选隐私

    @Override
    public void setAppTheme() {
        //不需要默认主题
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();

        // When the settings are already loaded, setup runs at once with no loading view.
        if (BaseSettingUtils.getInstance().isSettingLoaded()) {
            loadIntentAndSettings();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSucc) {
                    mLoadingView.dismissLoadingView();
                    loadIntentAndSettings();
                }
            });
        }
    }

    /**
     * Finishes setup once the settings are available. choseGender(2) runs before initView, so the
     * female option is selected and gender is 2 by default.
     */
    private void loadIntentAndSettings() {
        if(getIntent()!=null){
            // The "canStPrivacy" extra decides whether the user must tick the privacy box. Without
            // it the tick stays hidden and submission never asks for confirmation.
            showPrivacy = getIntent().getBooleanExtra("canStPrivacy",false);
            if(showPrivacy){
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            }else{
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        choseGender(2);
        initView();
        initListener();
        // Debug hook that forces the terms row visible whatever the register type.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });

        // 为1或2时不显示图片验证码和条款
        settingStatus = BaseSettingUtils.getInstance().getRegisterType();
        // Any register type other than 1 or 2, including values not listed, shows both rows and
        // fetches the captcha state.
        if (settingStatus == 1 || settingStatus == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            // The loading view stays up until the captcha callback either dismisses it or switches
            // it to a failed state with a retry.
            mLoadingView.showLoadingView();
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * Requests the captcha state, sending refresh as the session key. On success it stores the
     * returned key and open flag, and when open is 1 it decodes the Base64 JPEG into imv_check.
     * Tapping the image, or the retry after a failure, repeats the call with the current sessKey.
     */
    private void getAllowOpenImageVerify_v5(String refresh) {
        HashMap map = MapParams.of("sessKey", refresh);
        ApiClient.getInstance().create(UserLoginApi.class).getImgVerifyCode(map).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable cause, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e1) {
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // The key is stored before the open flag is checked, so submitRegister sends
                    // the latest key even when no image is shown.
                    sessKey = data.getData().getSessKey();
                    imgVerifyOpen = data.getData().getOpen();
                    if (imgVerifyOpen == 1) {
                        // The row may already be visible from loadIntentAndSettings; this keeps it
                        // shown when a refresh returns an open captcha.
                        rl_check.setVisibility(View.VISIBLE);
                        // Only a JPEG data-URI prefix is stripped before decoding. Any exception
                        // here, such as a malformed payload, is caught below, where the loading
                        // view is dismissed.
                        String captcha = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decode = Base64.decode(captcha, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        // A closed captcha hides the row, but any text already typed in et_check
                        // is still sent by submitRegister.
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                // Other ret codes only remove the loading view and leave the captcha row as it
                // was.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {
            }
        });
    }


    private void initView() {
        try {
            // getExtras() can return null. The exception that follows is caught, and phone becomes
            // an empty string.
            phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        PrivacyTextHelper.INSTANCE.setupPrivacyText(tv_des_privacy,tv_privacy,tv_service);

        // With canceled-on-touch-outside off, a tap outside the dialog does not close it while
        // registration runs.
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        // A View keeps only one focus listener, so the setOnFocusChangeListener calls further down
        // replace these two. The password field still reaches the activity's onFocusChange through
        // the forwarding in its own listener.
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String namestr = mUsernameEditText.getText().toString();

            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwdstr = mPasswordEditText.getText().toString();

            }
        });

        // The focus listeners below recolour the divider under each field: the selected
        // colour while focused, the unselected colour otherwise. The password listener also
        // forwards to the activity's own focus handler.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                }else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                }else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                RegistUserInfoActivity.this.onFocusChange(v, hasFocus);
            }
        });

        // The captcha field only recolours its divider; nothing checks its contents before
        // submission.
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                }else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Routes the bound clicks. The female icon and label call choseGender(2), the male pair calls
     * 1 and the remaining pair calls 0. The privacy tick flips privacyChecked and swaps its image.
     */
    @OnClick({ R.id.rl_finish, R.id.btn_next, R.id.icon_regist_male, R.id.icon_regist_female,
            R.id.tv_service, R.id.tv_privacy, R.id.tv_male_label, R.id.tv_female_label, R.id.tv_baomi_label_userinfo, R.id.icon_regist_baomi_userinfo,R.id.iv_select_privacy_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_select_privacy_register: {
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            }
            case R.id.tv_service:
                AppIntentHelper.openServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                AppIntentHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.btn_next:
                validateAndSubmit();
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
        }
    }

    /**
     * Warns when StringUtils.isValidPassword rejects the trimmed password. An empty field produces
     * no warning here; validateAndSubmit handles emptiness.
     */
    public final void checkPasswordFormat() {
        String password = EditTextUtil.getTrimmedText(mPasswordEditText);
        if (!StringUtils.isEmpty(password) && !StringUtils.isValidPassword(password)) {
            mWarningView.showWarning(getString(R.string.warn_password));
        }
    }

    /**
     * Checks in order: empty username, empty password, no gender, length below 6, length above 16,
     * then digits only or letters only. The first failure shows a warning and stops. For example,
     * "abc12" fails the length check, "12345678" fails the digits rule and "pass1234" passes.
     * Exceptions are swallowed, which leaves the form as it was.
     */
    public final void validateAndSubmit() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            }
            if(StringUtils.isEmpty(password)){
                mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            }
            if (!femaleSelected && !maleSelected&&!baomiSelected) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            }
            if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
                return;
            }
            if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
                return;
            }
            // "[0-9]*" would also match an empty string, but emptiness was already rejected above.
            // Mixed passwords, including ones with symbols such as "abc!def", pass both patterns.
            if (password.matches("[0-9]*")) {
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            } else if (password.matches("[a-zA-Z]+")) {
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }

            // The dialog's callback calls submitRegister directly and does not set privacyChecked,
            // so a later submission asks again.
            if (showPrivacy && !privacyChecked) {
                // 未勾选协议
                PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(mContext);
                dialog.showDialog(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        submitRegister();
                        return null;
                    }
                });
            } else {
                // With no privacy requirement, or with the box ticked, the request goes out
                // straight away.
                submitRegister();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Sends the form and drives what follows registration. The views are disabled and the progress
     * dialog shown before the call. onFail and onOtherRet codes other than 10004 re-enable the
     * views, and so does a ret 0 success with no data.
     */
    public final void submitRegister() {
        // The captcha text is sent untrimmed, and it is sent even when the captcha row is hidden.
        final String checkImage = et_check.getText().toString();
        // The device fingerprint from DeviceIdHelper goes into the request as black_box.
        final String blackBox = DeviceIdHelper.getBlackBox(this.getApplicationContext());
        progressDialog.show();
        setViewEnableStatus(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        // The password is Base64-encoded with Base64.DEFAULT, which wraps long output and ends it
        // with a newline. For example, "abc123" is sent as "YWJjMTIz" followed by a newline.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("gender", gender);
        map.put("sessKey", sessKey);
        map.put("phone", phone);
        map.put("needBindThird", 0);
        map.put("code", checkImage);
        map.put("black_box", blackBox);
        map.put("encode", 1);
        // The callback methods run on whatever thread ApiCallback delivers on, and they touch
        // views, the dialog and finish directly.
        ApiClient.getInstance().create(UserLoginApi.class).register(map).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int code) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                }

            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> data) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A ret of 0 with no data shows a toast and re-enables the form.
                if (data.getRet() == 0) {
                    if (null == data.getData()) {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        setViewEnableStatus(true);
                        return;
                    }
                    // The user data is saved before branching. If the session's IM is enabled, IM
                    // setup runs first, and both of its outcomes then repeat the steps of the
                    // non-IM branch: save the account, call afterLogin and getImAccount, open
                    // RegistUploadAvatarActivity with the chosen gender and finish.
                    final UserDataEntity userData = data.getData();
                    UserDataSaver.saveUserData(mContext, userData, "phone");
                    if (UserSession.getInstance().isEnabled()) {
                        UserSessionUtils.setupIm(true, new UserSessionUtils.ImSetupCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess() {
                                // The trimmed password from the field is stored here, not the
                                // Base64 form sent in the request.
                                UserSessionUtils.saveAccount(userData, password);
                                UserSessionUtils.afterLogin(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                UserSessionUtils.saveAccount(userData, password);
                                UserSessionUtils.afterLogin(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        UserSessionUtils.saveAccount(userData, password);
                        UserSessionUtils.afterLogin(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                        intent.putExtra("regist_key_gender", gender);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                // On 10004 a dialog appears whose button posts LoginEvent2(0) on the application
                // bus and closes this screen, and the form stays disabled until then. Any other
                // code requests a fresh captcha with the current key and clears the typed code, so
                // the user enters the code for the new image.
                progressDialog.dismiss();
                if (ret == 10004) {
                    final CommonDialog dialog = new CommonDialog(mContext);
                    dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                    dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            MyApplication.getBus().post(new LoginEvent2(0));
                            finish();
                        }
                    });
                } else {
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }

            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Toggles the two text fields, the female and male icons, the service link and the next
     * button. The parameter shadows the initialEnabled field, which stays unchanged.
     */
    private void setViewEnableStatus(boolean initialEnabled) {
        mUsernameEditText.setEnabled(initialEnabled);
        mPasswordEditText.setEnabled(initialEnabled);
        icon_regist_female.setEnabled(initialEnabled);
        icon_regist_male.setEnabled(initialEnabled);
        tv_service.setEnabled(initialEnabled);
        btn_next.setEnabled(initialEnabled);
    }

    /**
     * Sets gender and sets the three flags so exactly one is true, then swaps icon backgrounds and
     * label colours to highlight that choice. For example, choseGender(1) sets maleSelected,
     * clears the other two flags and sets gender to 1. Any other value changes only the gender
     * field.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 0:{
                femaleSelected=false;
                maleSelected=false;
                baomiSelected=true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            }
            case 1:
                femaleSelected = false;
                maleSelected = true;
                baomiSelected=false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                baomiSelected=false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                break;
        }
    }

    /**
     * Back only finishes, without posting any bus event.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, which keeps the bus from
        // holding the activity after it is destroyed.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Only the password field forwards its focus changes here, so the format check runs when the
     * password field loses focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.password:
                    checkPasswordFormat();
                    break;
            }
        }
    }
}
