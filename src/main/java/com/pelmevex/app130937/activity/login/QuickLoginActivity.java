/*
 * Signs a user in with a phone number and an SMS code, and offers third-party sign-in buttons.
 * init binds the views, wires the listeners and the text watchers, and then asks the server
 * whether an image check code is required; the answer is stored in verifyOpen. The text watchers
 * move the SMS button through updateSmsButton states 1, 2 and 3. A successful send starts a
 * 60-second CountDownTimer, and while mSmsTimer is non-null all state changes are ignored. doLogin
 * disables the form and calls loginByPhone. One second after the reply, a success stores the user,
 * posts a LoginEvent and finishes; a failure re-enables the form and shows the server text.
 */
package com.pelmevex.app130937.activity.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.EntityRequest;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app130937.callback.ApiUrls;
import com.pelmevex.app130937.callback.HttpCallback;
import com.cyrofen.base.base.BaseActivity;
import image.ImageLoader;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.cyrofen.base.entity.event.LoginEvent;
import com.pelmevex.app130937.entity.pai.SimpleReplyEntity;
import com.pelmevex.app130937.entity.UsersEntity;
import com.pelmevex.app130937.entity.login.VerifyCodeEntiry;
import com.pelmevex.app130937.js.system.SystemCookieUtil;
import com.pelmevex.app130937.util.AppManager;
import com.wangjing.utilslibrary.AppInstallUtils;
import com.wangjing.utilslibrary.DimenUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app130937.util.ThirdPartyLogin;
import com.dd.processbutton.iml.ActionProcessButton;
import com.squareup.okhttp.Request;
import account.UserSession;

/**
 * A single onClick handles every button registered in bindClickListeners and dispatches on the
 * view id.
 */
public class QuickLoginActivity extends BaseActivity implements OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    //切换到密码登录
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    //关闭快速登录
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_sms)
    Button btn_sms;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.icon_phone)
    ImageView icon_phone;
    @BindView(R.id.icon_code)
    ImageView icon_code;
    //登录按钮
    @BindView(R.id.btn_login)
    ActionProcessButton btn_login;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.view_right)
    View view_right;
    /**
     * This field is bound to the layout id R.id.con, not to an id named after the field.
     */
    @BindView(R.id.con)
    RelativeLayout rl_thirdlogin_tip;
    //第三方登录
    @BindView(R.id.ll_third)
    LinearLayout ll_third;

    /**
     * rl_check, view_check, imv_check, et_check and icon_check form the image-check row, which is
     * shown only when verifyOpen is 1.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.view_check)
    View view_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.icon_check)
    ImageView icon_check;

    //定时器
    private CountDownTimer mSmsTimer;
    /**
     * 短信请求
     */
    private EntityRequest<SimpleReplyEntity> mSmsReq;
    //判断是否需要填写图片验证码 0不需要   1需要
    private int verifyOpen = 0;
    /**
     * Kept as a field so the config request object lives as long as the activity rather than only
     * as long as this method.
     */
    private EntityRequest<VerifyCodeEntiry> mSmsAuthenReq1;

    @Override
    public void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_quick_login);
        // Must run before any @BindView field is touched; until then every view field is null.
        ButterKnife.bind(this);
        setSlideBack();
        // Registered here and again in onResume; onDestroy removes it.
        AppManager.getInstance().addActivity(this);

        // The keyboard stays hidden when the screen opens, even though the phone field is first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        // ENDLESS mode makes setFormEnabled's setProgress(1) show a running indicator, and
        // setProgress(0) returns the button to its normal look.
        btn_login.setMode(ActionProcessButton.Mode.ENDLESS);

        bindClickListeners();
        // Runs before the config request is sent, so until a reply sets verifyOpen, the watchers
        // use the phone-only rule (verifyOpen starts at 0).
        initLoginViews();
        //是否需要图片验证码
        isAllowOpenImageVerify();
    }

    //判断图片验证码显不显示
    public void isAllowOpenImageVerify() {
        mSmsAuthenReq1 = new EntityRequest<>();
        mSmsAuthenReq1.getVerifyCodeConfig(new HttpCallback<VerifyCodeEntiry>() {
            @Override
            public void onResponse(VerifyCodeEntiry response) {
                handleVerifyCode(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
            }

            protected void handleVerifyCode(VerifyCodeEntiry entiry) {
                super.onResponse(entiry);
                try {
                    // Only the value 1 shows the image-check row; any other value hides it and
                    // leaves the SMS button gated on the phone length alone.
                    verifyOpen = entiry.getData().getOpen();
                    if (verifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        view_check.setVisibility(View.VISIBLE);
                        // Tapping the picture fetches a fresh one, so the user can ask for a new
                        // code.
                        imv_check.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadVerifyImage();
                            }
                        });
                        loadVerifyImage();
                    } else {
                        rl_check.setVisibility(View.GONE);
                        view_check.setVisibility(View.GONE);
                    }
                    // mLoadingView comes from BaseActivity; this call is skipped if reading the
                    // response throws, because the whole block is inside the try.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadVerifyImage() {
        // each load asks the server for a new picture (and code): the loader would show its cached one for the same address
        ImageLoader.loadImage(imv_check, HostManager.HOST + ApiUrls.URL_PIC_CODE + "?t=" + System.currentTimeMillis());
    }


    /**
     * Sets which third-party buttons and dividers are visible from boolean resources, creates
     * mSmsReq, and attaches the three text watchers.
     */
    private void initLoginViews() {
        boolean qq = DimenUtils.getBoolean(R.string.has_qq);
        boolean weixin = DimenUtils.getBoolean(R.string.has_weixin);
        boolean weibo = DimenUtils.getBoolean(R.string.has_weibo);
        // With none of the three flags set, both the tip row and the button row are hidden, and
        // the per-button settings below are skipped.
        if (!qq && !weixin && !weibo) {
            //没有第三方登录的按钮
            rl_thirdlogin_tip.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
        } else {
            rl_thirdlogin_tip.setVisibility(View.VISIBLE);
            ll_third.setVisibility(View.VISIBLE);
            if (!qq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }

            // view_right is tied to btnWeixin and view_left to btnWeibo, so each divider
            // disappears along with its button.
            if (!weixin) {
                btnWeixin.setVisibility(View.GONE);
                view_right.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }

            if (!weibo) {
                btnWeibo.setVisibility(View.GONE);
                view_left.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
                view_left.setVisibility(View.VISIBLE);
            }

            //---------------避免只有一条分割线
            if (btnQq.getVisibility() == View.GONE) {
                if (btnWeibo.getVisibility() == View.VISIBLE && btnWeixin.getVisibility() == View.GONE) {
                    view_left.setVisibility(View.GONE);
                } else if (btnWeibo.getVisibility() == View.GONE && btnWeixin.getVisibility() == View.VISIBLE) {
                    view_right.setVisibility(View.GONE);
                }
            }
        }
        // sendSms uses this instance, so it must exist before the SMS button can become clickable.
        mSmsReq = new EntityRequest<>();
        // The SMS button starts unclickable until the watchers see a complete phone number.
        updateSmsButton(1);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone number counts as complete at exactly 11 characters after trimming.
                // Example: 10 characters gives state 1; 11 characters gives state 2, or, when the
                // image check is on, state 2 only if et_check also holds exactly 4 characters.
                if (verifyOpen == 0) {
                    if (s.toString().trim().length() == 11)  //手机号码是否正确
                        updateSmsButton(2);
                    else
                        updateSmsButton(1);
                } else {
                    if (s.toString().trim().length() == 11 && et_check.getText().toString().length() == 4)  //手机号码是否正确
                        updateSmsButton(2);
                    else
                        updateSmsButton(1);
                }

                // The icon follows the raw text, so a field holding only spaces still shows the
                // enabled icon.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_normal);
                } else {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_enable);
                }

            }
        });

        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_normal);
                } else {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_enable);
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
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_normal);
                } else {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_enable);
                }

                // Mirrors the phone watcher from the other side. Here the phone text is measured
                // untrimmed, while the image code is trimmed before the length-4 test.
                if (s.toString().trim().length() == 4 && et_phone.getText().toString().length() == 11)  //手机号码是否正确
                    updateSmsButton(2);
                else
                    updateSmsButton(1);

            }
        });
    }

    /**
     * imv_check is not registered here; it gets its own listener only when the image check is
     * turned on.
     */
    private void bindClickListeners() {
        tv_password_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        btn_sms.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both simply close this screen and go back to the activity beneath it.
            case R.id.tv_password_login:
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_login:  //登录
                doLogin();
                break;
            case R.id.tv_regist:   //注册
                startActivity(new Intent(this, RegistIdentifyPhoneActivity.class));
                break;
            case R.id.tv_forget:  //找回密码
                // The find-password page gets its address in the "url" extra, together with the
                // boolean "type_find_password".
                Bundle bundle = new Bundle();
                bundle.putString("url", getResources().getString(R.string.find_password_url));
                Intent intent = new Intent(this, SystemWebviewActivity.class);
                intent.putExtra("type_find_password", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_sms:   //发送短信验证码
                sendSms();
                break;
            case R.id.btn_qq:
                // The resource is compared with the literal "true"; any other value takes the SDK
                // path.
                if (getString(R.string.qq_web).equals("true")) {
                    //判断需要跳转的登录
                    String qqWeb_url = mContext.getString(R.string.qq_web_url);
                    Intent intent_web = new Intent(mContext, SystemWebviewActivity.class);
                    intent_web.putExtra("url", qqWeb_url);
                    startActivity(intent_web);
                } else {
                    // The SDK sign-in with support_sso_qq (web authorization unless it is "true").
                    ThirdPartyLogin.loginWithQq(mContext, this, false);
                }
                break;

            case R.id.btn_weibo:
                if (getString(R.string.weibo_web).equals("true")) {
                    String weibo_WebUrl = mContext.getString(R.string.weibo_web_url);
                    Intent intent_web = new Intent(mContext, SystemWebviewActivity.class);
                    intent_web.putExtra("url", weibo_WebUrl);
                    startActivity(intent_web);
                } else {
                    ThirdPartyLogin.loginWithWeibo(mContext, this, false);
                }
                break;

            case R.id.btn_weixin:
                if (getString(R.string.weixin_web).equals("true")) {
                    String weixin_web_url = mContext.getString(R.string.weixin_web_url);
                    Intent intent_web = new Intent(mContext, SystemWebviewActivity.class);
                    intent_web.putExtra("url", weixin_web_url);
                    startActivity(intent_web);
                } else {
                    // The SDK path runs only if the package named in wechat_package_name is
                    // installed; otherwise the user sees a toast.
                    if (AppInstallUtils.isAppInstalled(mContext, mContext.getString(R.string.wechat_package_name))) {
                        ThirdPartyLogin.loginWithWechat(mContext, this, false);
                    } else {
                        Toast.makeText(mContext, "" + mContext.getString(R.string.remind_install_wechat),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Checks only that the trimmed fields are non-empty, phone first, so at most one toast is
     * shown. The form is disabled before the request so it cannot be submitted twice.
     */
    private void doLogin() {
        String phoneNum = et_phone.getText().toString().trim();
        String smsCode = et_verify_code.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNum)) {
            Toast.makeText(mContext, "手机号不能为空！", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(smsCode)) {
            Toast.makeText(mContext, "验证码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            setFormEnabled(false);
            login(phoneNum, smsCode);
        }
    }

    /**
     * 登录
     */
    private void login(String account, String password) {
        EntityRequest<UsersEntity> req = new EntityRequest<>();
        req.loginByPhone(account, password, new HttpCallback<UsersEntity>() {
            @Override
            public void onResponse(UsersEntity response) {
                handleLogin(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // Network errors re-enable the form at once. On a reply, the form is re-enabled
                // only when ret is non-zero, and only after the delay below.
                setFormEnabled(true);
            }

            protected void handleLogin(final UsersEntity user) {
                super.onResponse(user);
                // The result is handled one second later on the UI thread, through the login
                // button's message queue.
                btn_login.postDelayed(new Runnable() {
                    public void run() {
                        if (user != null) {
                            // ret 0 means the login succeeded; any other value is treated as a
                            // failure, and the server's text is shown.
                            if (user.getRet() == 0) {
                                // Web cookies are cleared before the new user is stored, so no
                                // earlier session's credentials remain alongside the new login.
                                SystemCookieUtil.removeCookie();
                                // The cached forum list is cleared before the new user is saved,
                                // so no list loaded for a previous account is reused.
                                MyApplication.getInstance().getParentForumsList().clear();
                                UserSession.getInstance().saveUserData(user.getData());

                                LoginEvent loginEvent = new LoginEvent();
                                loginEvent.setHasReceived(user.getData().getHas_received());
                                // The event is posted before finish so that subscribers learn of
                                // the login while this screen is closing.
                                MyApplication.getBus().post(loginEvent);
                                finish();
                            } else {
                                setFormEnabled(true);
                                Toast.makeText(QuickLoginActivity.this, user.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * 请求发送短信
     */
    private void sendSms() {
        // The raw, untrimmed text is used. Only a non-empty number of the wrong length is rejected
        // here; an empty one passes this test, though the button is clickable only in state 2.
        final String phone = et_phone.getText().toString();
        if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
            Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
            return;
        }

        //若需要填写图片验证码，检查验证码是否填写完整
        String imageVerifyCode = null;
        // imageVerifyCode stays null when no image check is required, and null is what sendSmsCode
        // then receives.
        if (verifyOpen == 1) {
            imageVerifyCode = et_check.getText().toString();
            if (StringUtils.isEmpty(imageVerifyCode)) {
                Toast.makeText(
                        mContext,
                        getResources().getString(
                                R.string.check_verify_code), Toast.LENGTH_LONG)
                        .show();
                return;
            }
        }
        mSmsReq.sendSmsCode(phone, imageVerifyCode, new HttpCallback<SimpleReplyEntity>() {
            @Override
            public void onResponse(SimpleReplyEntity response) {
                handleSms(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
            }

            protected void handleSms(SimpleReplyEntity entity) {
                super.onResponse(entity);
                try {
                    // ret 0 switches the button to state 3 and starts the countdown; any other ret
                    // shows the server text. Only Resources.NotFoundException is caught.
                    int ret = entity.getRet();
                    String text = entity.getText();
                    if (ret == 0) {
                        updateSmsButton(3);

                    } else {
                        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Left empty, so this screen sets no theme of its own in this hook.
     */
    @Override
    public void setAppTheme() {

    }


    /**
     * 更新短信验证码发送按钮
     */

    private void updateSmsButton(int type) {
        // States: 1 = not clickable, 2 = clickable, 3 = sending, which starts the countdown. While
        // mSmsTimer is non-null, every call is ignored, so typing cannot re-enable the button
        // mid-countdown.
        if (mSmsTimer == null) {
            switch (type) {
                case 1:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 2:
                    btn_sms.setClickable(true);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 3:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.shape_btn_sending_sms);
                    // This label is shown until the first tick replaces it.
                    btn_sms.setText("(60)重新发送");
                    startCountDown();
                    break;
            }
        }
    }


    /**
     * 开始短信验证码倒计时
     */
    private void startCountDown() {
        // Runs for 60000 ms and ticks every 1000 ms. The label uses whole seconds by integer
        // division; for example, 59980 ms remaining shows "(59)".
        mSmsTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btn_sms.setText("(" + millisUntilFinished / 1000 + ")"
                        + "重新发送");
            }

            @Override
            public void onFinish() {
                // Cleared first so that the following updateSmsButton(2) passes the null guard.
                // The button becomes clickable whatever the fields now hold.
                mSmsTimer = null;
                updateSmsButton(2);
            }
        };
        mSmsTimer.start();
    }

    /**
     * 设置输入控件是否可用。
     */
    private void setFormEnabled(boolean isEnabled) {
        // Toggles the inputs, toolbar, links and third-party buttons together. btn_login changes
        // only its progress, and btn_sms and the two close controls are left as they are.
        try {
            if (isEnabled) {
                btn_login.setProgress(0);
                toolbar.setEnabled(true);
                et_phone.setEnabled(true);
                et_check.setEnabled(true);
                et_verify_code.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                btn_login.setProgress(1);
                toolbar.setEnabled(false);
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                et_verify_code.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than going through the default back handling.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cancel below stops the timer, so no tick or finish callback touches btn_sms after
        // the screen is destroyed.
        AppManager.getInstance().removeActivity(this);
        if (mSmsTimer != null) {
            mSmsTimer.cancel();
        }
    }

}
