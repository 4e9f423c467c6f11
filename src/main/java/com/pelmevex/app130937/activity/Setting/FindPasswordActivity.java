/*
 * Drives a password-reset screen: on start it asks the server whether a picture code is required,
 * then lets the user request an SMS code, enter it with a new password typed twice, and submit.
 * needPicCode, set from the config response, decides whether requesting an SMS code first demands
 * the picture code. A successful SMS request starts a 60-second countdown on the send button
 * through setCodeButtonState, and the countDownTimer field doubles as the lock that blocks button
 * state changes while it runs. A successful reset logs the user out locally and on the server. It
 * then shows a dialog that sends them to the main tab screen to log in again.
 */
package com.pelmevex.app130937.activity.Setting;

import android.app.ProgressDialog;
import account.UserSession;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.AccountRequest;
import com.pelmevex.app130937.api.EntityRequest;
import com.cyrofen.base.base.BaseActivity;
import image.ImageLoader;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.callback.ApiUrls;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.event.LogoutEvent;
import com.pelmevex.app130937.entity.BaseResultEntity;
import com.pelmevex.app130937.entity.login.UserStatusEntity;
import com.pelmevex.app130937.entity.login.VerifyCodeEntiry;
import com.pelmevex.app130937.js.system.SystemCookieUtil;
import com.wangjing.utilslibrary.StringUtils;
import dialog.CommonDialog;
import com.squareup.okhttp.Request;


/**
 * The activity is its own click listener for the next button, the send-code button and the
 * change-picture row, all dispatched by view id in onClick.
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = FindPasswordActivity.class.getSimpleName();

    private Toolbar toolbar;
    private LinearLayout picCodeLayout;
    private LinearLayout changePicLayout;
    private EditText picCodeEdit;
    private EditText verifyCodeEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private ImageView picCodeImage;
    private Button nextButton;
    private Button sendCodeButton;

    // 1 when the picture code has to be entered before an SMS code can be requested
    private int needPicCode = 0;
    /**
     * Created on first use and kept, so retries from the failed loading view reuse the same
     * request object.
     */
    private EntityRequest<VerifyCodeEntiry> verifyCodeRequest;
    /**
     * Non-null exactly while a countdown runs; setCodeButtonState treats it as a lock and onFinish
     * clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Fetched lazily on the first toolbar touch that finds a focused view, then cached.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Shared by the SMS-code request and the reset submit; whichever runs first creates it.
     */
    private AccountRequest<BaseResultEntity> resetRequest;
    /**
     * Created once and reused for every submit; both the response and the error path dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_find_password);
        setSlideBack();
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        setListeners();

        requestVerifyCode();
    }

    @Override
    public void setAppTheme() {

    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
        changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
        picCodeEdit = (EditText) findViewById(R.id.et_pic_code);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        newPasswordEdit = (EditText) findViewById(R.id.et_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_password_again);
        picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
        nextButton = (Button) findViewById(R.id.btn_next);
        sendCodeButton = (Button) findViewById(R.id.btn_code);
    }

    private void setListeners() {
        nextButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);

        // All four edits share one watcher, so any edit re-evaluates the next button, although the
        // picture code itself is not part of that check.
        picCodeEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);

        // Touching the toolbar hides the soft keyboard; see touchListener.
        toolbar.setOnTouchListener(touchListener);
    }

    /**
     * Loads the verification-code config that sets needPicCode; a network error or a non-zero ret
     * turns the loading view into a failed state whose click calls this method again.
     */
    private void requestVerifyCode() {
        if(mLoadingView != null) {
            mLoadingView.showLoading();
        }
        if(verifyCodeRequest == null) {
            verifyCodeRequest = new EntityRequest<VerifyCodeEntiry>();
        }
        verifyCodeRequest.getVerifyCodeConfig(new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleVerifyResponse((VerifyCodeEntiry) response);
            }

            @Override
            public void onBefore(Request v) {
                super.onBefore(v);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request v, Exception e) {
                super.onError(v, e);
                // Wraps the loading-view calls so an exception there only prints a stack trace
                // inside the callback.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed();
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestVerifyCode();
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            public void handleVerifyResponse(VerifyCodeEntiry response) {
                super.onResponse(response);
                // ret 0 means success; any other value shows the server's text and a retry view.
                switch (response.getRet()) {
                    case 0:
                        if(mLoadingView != null) {
                            mLoadingView.dismissLoading();
                        }
                        // If data is null on success, needPicCode keeps its earlier value (0 at
                        // first) and the picture row's visibility is left unchanged.
                        if(response.getData() != null) {
                            needPicCode = response.getData().getOpen();
                            // The row is shown only for 1, while the send button skips the picture
                            // code only for 0, so these two checks split the values differently.
                            if(needPicCode == 1) {
                                refreshPicCode();
                            } else {
                                picCodeLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestVerifyCode();
                                }
                            });
                        }
                        Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    private void refreshPicCode() {
        // each load asks the server for a new picture (and code): the loader would show its cached one for the same address
        ImageLoader.loadImage(picCodeImage, HostManager.HOST + ApiUrls.URL_PIC_CODE + "?t=" + System.currentTimeMillis());
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ll_change_pic:
                // A new picture means a new code, so the old entry is cleared.
                refreshPicCode();
                picCodeEdit.setText("");
                break;
            case R.id.btn_next:
                // Read before validation; it may be empty when no picture code is needed and is
                // passed through to the reset call as it is.
                String picCode = picCodeEdit.getText().toString();
                String verifyCode = verifyCodeEdit.getText().toString();
                // Checks run in order and stop at the first failure: SMS code, both password
                // fields present, passwords matching, then the StringUtils password rule.
                if(TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String newPassword = newPasswordEdit.getText().toString();
                if(TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
                    Toast.makeText(mContext, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!newPassword.equals(confirmPasswordEdit.getText().toString())) {
                    Toast.makeText(mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!StringUtils.isPasswordValid(newPassword)) {
                    Toast.makeText(mContext, "密码输入在6位到16位之间", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitReset(picCode, verifyCode, newPassword);
                break;
            case R.id.btn_code:
                // With needPicCode 0 the SMS code is requested with an empty picture code; any
                // other value requires a non-empty picture code first.
                if(needPicCode == 0) {
                    requestSmsCode("");
                    return;
                }

                picCode = picCodeEdit.getText().toString();
                if(TextUtils.isEmpty(picCode)) {
                    Toast.makeText(mContext, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestSmsCode(picCode);
                break;
        }
    }

    /**
     * Shows a progress dialog and sends picture code, SMS code and new password; ret 0 logs out
     * and forces a re-login through a non-cancelable dialog, any other ret shows the server text.
     */
    private void submitReset(String picCode, String verify, String newPassword) {
        if(resetRequest == null) {
            resetRequest = new AccountRequest<BaseResultEntity>();
        }
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();

        resetRequest.resetPassword(picCode, verify, newPassword, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResetResponse((BaseResultEntity) response);
            }

            @Override
            public void onError(Request v, Exception e) {
                super.onError(v, e);
                progressDialog.dismiss();
            }

            public void handleResetResponse(BaseResultEntity response) {
                super.onResponse(response);
                progressDialog.dismiss();
                switch (response.getRet()) {
                    case 0:
                        // Local session state is cleared before the dialog appears, so the user is
                        // already logged out while it is shown.
                        logout();
                        CommonDialog dialog = new CommonDialog(mContext);
                        dialog.setCancelable(false);
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // OK opens the main tab screen with should_login set; this
                                // activity is not finished here.
                                Intent loginIntent = new Intent(FindPasswordActivity.this, MainTabActivity.class);
                                loginIntent.putExtra("should_login", true);
                                startActivity(loginIntent);
                            }
                        });
                        dialog.showInfo("", "修改登录密码成功之后,需要重新登录哟~", "确定");
                        break;
                    default:
                        Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    //退出登录
    private void logout() {
        // Does nothing for a user who is not logged in, so in that case a successful reset only
        // shows the dialog.
        if (UserSession.getInstance().isLogin()) {
            SystemCookieUtil.removeCookie();

            // Reports status 0 to the server before the session is cleared; the reply is handled
            // only by the base callback.
            requestUserStatus(0);

            UserSession.getInstance().clearUser();
            MyApplication.getParentForumsList().clear();
            MyApplication.getBus().post(new LogoutEvent());
            MyApplication.mTags.clear();
        }
    }
    private EntityRequest<UserStatusEntity> userStatusRequest;

    /**
     * Reuses one request object across calls; its callback adds nothing beyond HttpCallback's own
     * response handling.
     */
    private void requestUserStatus(int status) {
        if (userStatusRequest == null) {
            userStatusRequest = new EntityRequest<UserStatusEntity>();
        }
        userStatusRequest.updateUserStatus(status, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleUserStatus((UserStatusEntity) response);
            }

            public void handleUserStatus(UserStatusEntity response) {
                super.onResponse(response);
            }
        });
    }

    /**
     * Asks the server to send an SMS code, passing the fixed value 3 and the picture code, which
     * is empty when none is needed.
     */
    private void requestSmsCode(String picCode) {
        if(resetRequest == null) {
            resetRequest = new AccountRequest<BaseResultEntity>();
        }
        resetRequest.sendSmsCode(3, picCode, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleSmsResponse((BaseResultEntity) response);
            }

            @Override
            public void onError(Request v, Exception e) {
                super.onError(v, e);
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            public void handleSmsResponse(BaseResultEntity response) {
                super.onResponse(response);
                switch (response.getRet()) {
                    case 0:
                        // On success the old SMS entry is cleared, the button locks into its
                        // countdown, and a fresh picture replaces the one just used.
                        verifyCodeEdit.setText("");
                        setCodeButtonState(3);
                        refreshPicCode();
                        break;
                    default:
                        Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Counts 60 seconds in one-second ticks; the label shows whole seconds left by integer
     * division, so a tick at 59,400 ms reads 59.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before setCodeButtonState(2), because that method ignores every call
                // while the timer is non-null; in the other order the button would stay disabled.
                countDownTimer = null;
                setCodeButtonState(2);
            }
        };
        countDownTimer.start();
    }

    // 1: disabled, 2: enabled, 3: disabled and counting down
    private void setCodeButtonState(int state) {
        // While a countdown runs every state request is dropped, so a second state 3 cannot start
        // a second timer.
        if(countDownTimer == null) {
            switch (state) {
                case 1:
                    sendCodeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                    sendCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                    sendCodeButton.setClickable(false);
                    sendCodeButton.setText(R.string.get_sms_code);
                    break;
                case 2:
                    sendCodeButton.setBackgroundResource(R.drawable.corner_orange_hollow);
                    sendCodeButton.setTextColor(getResources().getColor(R.color.color_ff6633));
                    sendCodeButton.setClickable(true);
                    sendCodeButton.setText(R.string.get_sms_code);
                    break;
                case 3:
                    sendCodeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                    sendCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                    sendCodeButton.setClickable(false);
                    sendCodeButton.setText(String.format("%dS后重新获取", 60));
                    startCountDown();
                    break;
            }
        }
    }

    /**
     * Enables next only when the SMS code and both password fields are non-empty; the picture code
     * is not checked here, and onClick does the finer validation.
     */
    private void updateNextButton() {
        if(!TextUtils.isEmpty(verifyCodeEdit.getText()) && !TextUtils.isEmpty(newPasswordEdit.getText()) && !TextUtils.isEmpty(confirmPasswordEdit.getText())) {
            nextButton.setBackgroundResource(R.drawable.corner_orange);
            nextButton.setEnabled(true);
        } else {
            nextButton.setBackgroundResource(R.drawable.corner_gray);
            nextButton.setEnabled(false);
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by the interface.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Acts on the first finger down of a gesture and needs a focused view with a window
            // token to know which window's keyboard to hide.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (FindPasswordActivity.this.getCurrentFocus() != null
                        && FindPasswordActivity.this.getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) FindPasswordActivity.this
                                .getSystemService(INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(
                            FindPasswordActivity.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the touch unconsumed, so the toolbar still handles it
            // normally.
            return false;
        }
    };

    /**
     * Finishes the activity directly without calling the superclass method.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Takes a View so it can serve as a click handler, and simply routes to onBackPressed.
     */
    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks no longer update the button after the screen is
        // destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
