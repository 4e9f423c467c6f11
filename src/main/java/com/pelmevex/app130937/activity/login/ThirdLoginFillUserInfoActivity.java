/*
 * Collects a username and gender for a user arriving from a third-party login and registers them
 * with the server. initView fills the form from the launching intent, and choseGender and a text
 * watcher keep the next button's clickability in step. The next button, after an optional privacy
 * agreement check, locks the form and calls submitUserInfo, which validates the input and hands
 * off to doRegister. doRegister shows the progress dialog and sends the request, whose reply
 * LoginCallback handles using the static accessors at the end of the class. A separate link
 * forwards the third-party identity to BindAccountActivity instead.
 */
package com.pelmevex.app130937.activity.login;

import tongdun.DeviceIdHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.EventBusManager;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.wedgit.ClearableEditText;
import com.pelmevex.app130937.wedgit.dialog.PrivacyConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.StringUtils;

import app.api.UserLoginApi;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dialog.ProgressDialogFactory;

import network.ApiClient;

//qq登陆与第三方登陆完善用户信息
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;

    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.v_username_divider)
    View v_username_divider;

    /**
     * The next button requires the privacy agreement only when llService is visible, which
     * initView arranges when no phone extra was passed; otherwise it submits directly. Each submit
     * path first disables the form, which validation failures in submitUserInfo or some
     * LoginCallback outcomes re-enable.
     */
    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.iv_privacy_userinfo, R.id.tv_service, R.id.tv_bind_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyChecked) {
                        setViewEnableStatus(false);
                        submitUserInfo();
                    } else {
                        // If the box is unchecked, confirming in PrivacyConfirmDialog submits the
                        // same way a checked box does; privacyChecked itself stays false.
                        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(mContext);
                        dialog.setOnConfirmListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                setViewEnableStatus(false);
                                submitUserInfo();
                                return null;
                            }
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submitUserInfo();
                }
                break;
            case R.id.iv_privacy_userinfo:
                // Toggles the agreement flag and swaps the checkbox image to match; the flag
                // starts false on every new instance.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_service:
                AppIntentHelper.openServiceProvision(mContext);
                break;
            // Forwards the third-party identity extras unchanged to BindAccountActivity, except
            // the username, which comes from thirdLoginUsername as read in initView rather than
            // from the edited name field.
            case R.id.tv_bind_account: {
                String loginType = getIntent().getStringExtra("third_login_type");
                String openId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String nickName = getIntent().getStringExtra("third_login_nickname");
                String gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", nickName);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            }

        }
    }

    /**
     * Set by the privacy checkbox and read only when the agreement row is visible.
     */
    public boolean privacyChecked = false;
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;

    /**
     * Gender code sent to the server: 1 for man, 2 for female, 0 for baomi, matching the constants
     * below; initView overwrites this default before the form is shown.
     */
    public int gender = 2;
    /**
     * After choseGender runs with 0, 1 or 2, exactly one of these three flags is true; validation
     * and the button state read these flags, not gender.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean baomiSelected = false;
    /**
     * Created in initView and shown by doRegister; LoginCallback dismisses it either through
     * getProgressDialog or through this field.
     */
    public ProgressDialog progressDialog;
    /**
     * Third-party nickname taken from the intent. It prefills the name field, is sent as nickname
     * and is forwarded to BindAccountActivity, even if the user edits the field.
     */
    public String thirdLoginUsername;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the bound views exist, and initView must
        // follow the bind because it uses those views.
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");

        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // Only the exact value "男" selects man (1); a missing, empty or any other value falls back
        // to female (2). For example, an extra of "男" gives gender 1, and choseGender(1) then
        // highlights the male icon.
        String lastGender = getIntent().getStringExtra("third_login_gender");
        if (!StringUtils.isEmpty(lastGender) && lastGender.equals("男")) {
            gender = 1;
        } else {
            gender = 2;
        }
        // The text watcher is attached only later, in initListener, so this choseGender call is
        // what first checks the next button against the prefilled name.
        choseGender(gender);
        String phone = getIntent().getStringExtra("phone");
        // Without a phone extra, the bind-account link and the privacy agreement row are shown;
        // with one, both are hidden and the next button skips the agreement check.
        if (StringUtils.isEmpty(phone)) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }

        initListener();
    }

    private void initListener() {
        // Each option's icon and its label select the same gender code, and the focus listener
        // recolors the divider under the name field.
        mUsernameEditText.setOnFocusChangeListener(this);
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(GENDER_MAN);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(GENDER_FEMALE);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(GENDER_MAN);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(GENDER_FEMALE);
            }
        });

        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(GENDER_BAOMI);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(GENDER_BAOMI);
            }
        });

        // Only afterTextChanged is used; it re-checks the next button after every edit, including
        // clearing the field.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }


    /**
     * The button is clickable only with a gender selected and a non-empty name. It is re-evaluated
     * from choseGender and from the text watcher in initListener. The check here is
     * untrimmed, so a name of only spaces passes but is rejected in submitUserInfo.
     */
    private void updateNextButtonState() {
        if (maleSelected || femaleSelected || baomiSelected) {
            if (StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
                btn_next.setClickable(false);
            } else {
                btn_next.setClickable(true);
            }
        } else {
            btn_next.setClickable(false);
        }
    }

    private void submitUserInfo() {
        // Each validation failure re-enables the form, because the caller disabled it before
        // calling.
        String userName = mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else if (femaleSelected == false && maleSelected == false && baomiSelected == false) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else {
            // The remaining request values come from the intent extras, and needBind is always 1
            // on this path.
            String phone = getIntent().getExtras().getString("phone");
            String blackBox = DeviceIdHelper.getBlackBox(getApplicationContext());
            String loginType = getIntent().getStringExtra("third_login_type");
            String openId = getIntent().getStringExtra("third_login_open_id");
            String unionId = getIntent().getStringExtra("third_login_unionId");
            String avatar = getIntent().getStringExtra("third_login_usericon");
            doRegister(userName, gender, phone, 1, loginType, openId, unionId, avatar, blackBox);
        }
    }

    /**
     * Stores the code first. For 0, 1 or 2 it then sets the matching flag, marks that option's
     * icon and label as selected and the others as unselected, and re-checks the next button. Any
     * other code is stored in gender but leaves the flags and visuals as they were.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 1:
                maleSelected = true;
                femaleSelected = false;
                baomiSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                baomiSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 0:
                femaleSelected = false;
                maleSelected = false;
                baomiSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
            default:
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app event bus after super.onCreate; onDestroy unregisters, so the
        // activity does not stay a subscriber once destroyed.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the name field reacts: gaining focus colors its divider as selected, and losing
        // focus restores the unselected color.
        if (v.getId() == R.id.et_username) {
            if (hasFocus) {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
            } else {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Locks or unlocks the name field, the male and female icons and the next button; the labels
     * and the baomi icon are not touched.
     */
    public void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    /**
     * Gender codes used by the click listeners; choseGender switches on the same literal values.
     */
    private static final int GENDER_MAN = 1;
    private static final int GENDER_FEMALE = 2;
    private static final int GENDER_BAOMI = 0;


    public final void doRegister(final String userName, final int gender, final String phone, final int needBind, final String loginType,
                            final String openId, final String unionId, String usericon, String blackBox) {
        // The dialog is shown before the request is queued, and LoginCallback dismisses it on a
        // reply or a failure.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("gender", gender);
        // Appending "" turns a null extra into the text "null", so the comparison never receives
        // null. On the umeng path the record id is sent and the phone is left out, and a missing
        // record id is sent as "null".
        if ("umeng".equals(getIntent().getStringExtra("comeType") + "")) {
            params.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id") + "");
        } else {
            // Outside that path, the phone is sent only if it is non-empty and not the text
            // "null".
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                params.put("phone", phone + "");
            }
        }
        params.put("needBindThird", needBind);
        params.put("thirdPartyType", loginType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("black_box", blackBox);
        // nickname carries the original third-party name, while username carries the trimmed value
        // from the field.
        params.put("nickname", thirdLoginUsername);
        // The request runs asynchronously; LoginCallback receives this activity plus the identity,
        // avatar and gender it needs to finish registration or re-enable the form.
        ApiClient.getInstance().create(UserLoginApi.class).register(params).enqueue(new LoginCallback(this, loginType, openId, unionId, usericon, gender));

    }

    // Accessors used by the registration callbacks
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Every context accessor returns the same mContext; they differ only in which callback step
     * calls them.
     */
    public static Context getLoginContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getSuccessContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getFailureContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getIntentContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getDialogContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

}
