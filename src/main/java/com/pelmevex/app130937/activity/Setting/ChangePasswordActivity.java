/*
 * Lets a signed-in user change the login password by entering the old password and the new one
 * twice. A shared TextWatcher keeps the next button enabled only while all three fields hold text,
 * and each field recolours a divider view while it has focus. onClick runs local checks in a fixed
 * order and stops at the first warning, so only input that passes every check reaches
 * submitPasswordChange. A successful change updates the locally stored password, ends the session
 * and shows a dialog that sends the user to MainTabActivity to sign in again.
 */
package com.pelmevex.app130937.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ProgressRequestUtil;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.pelmevex.app130937.wedgit.WarningView;
import com.greendao.UserLoginEntityDao;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.LoginModeHelper;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.StringUtils;

import api.PasswordService;

import config.AppConfig;

import dialog.ProgressDialogFactory;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import account.UserSession;

import database.ViewHistoryManager;

import retrofit2.Call;

import callback.ApiCallback;

/**
 * 修改登录密码的界面
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public final static String TAG = ChangePasswordActivity.class.getSimpleName();

    public VariableStateButton nextButton;
    public LinearLayout findPasswordLayout;
    public View passwordDividerView;
    public View confirmDividerView;
    public View confirmAgainDividerView;
    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;
    public EditText againPasswordEdit;
    public WarningView warningView;
    public InputMethodManager inputMethodManager;
    public ProgressDialog progressDialog;

    /**
     * One watcher instance is added to all three fields, so any edit re-evaluates the button from
     * the current text of every field.
     */
    public TextWatcher textWatcher = new TextWatcher() {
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
    };

    /**
     * The button is enabled only when the old, new and repeat fields all hold text. The alpha drop
     * to 0.8 gives the disabled state a faded look.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(oldPasswordEdit.getText())
                || TextUtils.isEmpty(newPasswordEdit.getText())
                || TextUtils.isEmpty(againPasswordEdit.getText())) {
            nextButton.setAlpha(0.8f);
            nextButton.setEnabled(false);
        } else {
            nextButton.setAlpha(1.0f);
            nextButton.setEnabled(true);
        }
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null
                        && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    @Override
    public boolean needAntiHijackTip() {
        return true;
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        // initViews must run first, because bindListeners attaches listeners to the views it looks
        // up.
        initViews();
        bindListeners();
    }

    @Override
    public void setAppTheme() {

    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);
        oldPasswordEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        againPasswordEdit.addTextChangedListener(textWatcher);
        // Each focus listener colours one divider view: the selected colour while its field has
        // focus, the unselected colour once focus leaves.
        oldPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    passwordDividerView.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    passwordDividerView.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        newPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    confirmAgainDividerView.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmAgainDividerView.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        againPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    confirmDividerView.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmDividerView.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    private void initViews() {
        passwordDividerView = findViewById(R.id.v_password_divider);
        confirmDividerView = findViewById(R.id.v_confirm);
        confirmAgainDividerView = findViewById(R.id.v_confirm_again);
        oldPasswordEdit = (EditText) findViewById(R.id.et_password_old);
        newPasswordEdit = (EditText) findViewById(R.id.et_password_new);
        againPasswordEdit = (EditText) findViewById(R.id.et_password_again);
        warningView = (WarningView) findViewById(R.id.warningview);
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        findPasswordLayout = (LinearLayout) findViewById(R.id.ll_find_password);
        // Starts disabled because all three fields are empty until the watcher sees text.
        nextButton.setEnabled(false);
        // AppConfig.findPasswordEnabled decides whether the find-password link is shown at all.
        if (AppConfig.findPasswordEnabled) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Disabling first stops repeated taps from submitting twice while the input is
            // checked. Each failing check returns with the button still disabled, and the watcher
            // re-enables it on the next edit.
            nextButton.setEnabled(false);
            // 按下下一步按钮
            String passwordOld = oldPasswordEdit.getText().toString();//旧密码
            String passwordNew = newPasswordEdit.getText().toString();//新密码
            String passwordAgain = againPasswordEdit.getText().toString();
            // The new-password field has no emptiness check of its own: an empty new password
            // matches [0-9]* below and gets the style warning.
            if (TextUtils.isEmpty(passwordOld)) {
                nextButton.setEnabled(false);
                warningView.showWarning("密码输入不能为空");
                return;
            }
            if (TextUtils.isEmpty(passwordAgain)) {
                nextButton.setEnabled(false);
                warningView.showWarning("密码输入不能为空");
                return;
            }
            // Digits-only and letters-only passwords are rejected. For example, "123456" and
            // "abcdef" fail here, while "abc123" passes both checks.
            if (passwordNew.matches("[0-9]*")) {
                warningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }
            if (passwordNew.matches("[a-zA-Z]+")) {
                warningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }
            // The mismatch check runs before the comparison with the old password and the length
            // rule, so the warning shown is always for the first rule broken.
            if (!passwordNew.equals(passwordAgain)) {
                nextButton.setEnabled(false);
                warningView.showWarning("两次密码输入不一致");
                return;
            }
            if (passwordOld.equals(passwordNew)) {
                nextButton.setEnabled(false);
                warningView.showWarning("新密码不能和旧密码一致哦");
                return;
            }
            // The length rule is delegated to StringUtils.isPasswordLengthValid and checked last.
            if (!StringUtils.isPasswordLengthValid(passwordNew)) {
                nextButton.setEnabled(false);
                warningView.showWarning("密码输入在6位到16位之间");
                return;
            }
            submitPasswordChange(passwordOld, passwordNew);
            // Re-enabled right after the request is enqueued, not when the reply arrives.
            nextButton.setEnabled(true);
        } else if (v.getId() == R.id.ll_find_password) {
            // Opens the find-password flow through LoginModeHelper.
            nextButton.setEnabled(false);
            LoginModeHelper.jumpFindPassword(this);
        }
    }

    /**
     * Creates the progress dialog on first use and reuses it afterwards. The service comes from
     * ProgressRequestUtil together with that dialog, and onFail, onOtherRet and onSuc each dismiss
     * it. Failures show no message of their own here.
     */
    public final void submitPasswordChange(String passwordOld, String passwordNew) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        PasswordService service = ProgressRequestUtil.requestWithDialog(progressDialog, PasswordService.class);
        service.changePassword(passwordOld, passwordNew).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                // 更新本地数据库的密码
                UserLoginEntity userLoginEntity = ViewHistoryManager.getInstance().getUserLoginQuery().where(UserLoginEntityDao.Properties.Uid.eq(UserSession.getInstance().getUid())).unique();
                // Looks up the saved login row for the current uid. When one exists, its stored
                // password is replaced with passwordNew so the saved credentials match the change;
                // when none exists, nothing is written.
                if (userLoginEntity != null) {
                    userLoginEntity.setUserPassword(passwordNew);
                    ViewHistoryManager.getInstance().update(userLoginEntity);
                }

                // Signs out without waiting for the result: all three callbacks are empty, and the
                // success dialog is shown right away.
                UserSessionUtils.logout(true, new UserSessionUtils.ImSetupCallback() {
                    @Override
                    public void onFailure(String reason) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });

                Custom2btnDialog success = new Custom2btnDialog(mContext);
                // Not cancelable, so the dialog can only be left through its confirm button.
                success.setCancelable(false);
                success.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                        // Passes should_login = true to MainTabActivity; the dialog text asks the
                        // user to sign in again after the change.
                        intent.putExtra("should_login", true);
                        startActivity(intent);
                    }
                });
                success.showInfo("修改登录密码成功之后,需要重新登录哟~", "确定");
            }
        });
    }
}
