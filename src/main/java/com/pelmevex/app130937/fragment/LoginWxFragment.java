/*
 * Shows the WeChat login screen, and switches to account-password login when the WeChat app isn't
 * installed. getLayoutId picks a layout from the login style and stores that style. init and the
 * privacy-checkbox handler later read it to decide whether the checkbox icon is shown as is or
 * tinted white. Clicks from annotation-bound views and from listeners set in init all reach
 * onClick, which dispatches by view id. A WeChat login creates a CountDownHelper kept in
 * loginHelper, and onDestroy releases it.
 */
package com.pelmevex.app130937.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ImageTintUtil;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.CountDownHelper;
import com.pelmevex.app130937.util.LoginBackgroundLoader;
import com.pelmevex.app130937.util.PrivacyTextHelper;
import com.pelmevex.app130937.wedgit.dialog.PrivacyConfirmDialog;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppInstallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Stores the given bundle as the fragment's arguments; openLoginFragment later passes this
     * same bundle on to LoginFragment.
     */
    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment loginWxFragment = new LoginWxFragment();
        loginWxFragment.setArguments(bundle);
        return loginWxFragment;
    }

    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;

    /**
     * Replaced each time a WeChat login starts; released in onDestroy if non-null.
     */
    public CountDownHelper loginHelper;
    /**
     * Tracks the privacy checkbox; it starts unchecked and flips on each tap of iv_privacy. While
     * it is false, a WeChat login goes through the confirmation dialog first.
     */
    public boolean privacySelected = false;
    /**
     * Overwritten in getLayoutId; "1" selects the no-background layout and untinted checkbox
     * icons, and any other value selects the default layout with icons tinted white.
     */
    public String loginStyle = "1";


    @Override
    public int getLayoutId() {
        // Side effect: the stored style is what init and onClick branch on later.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)){
            return R.layout.fragment_login_wx_nobg;
        }
        return R.layout.fragment_login_wx;
    }

    @Override
    public void init() {
        // Without WeChat, the main button is relabelled for account-password login, and onClick
        // detects that case by comparing the button's text; the more-options link and the privacy
        // checkbox are hidden.
        if (!AppInstallUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)){
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            }else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
                ImageTintUtil.tintImage(mContext, R.color.white, drawable, iv_privacy);
            }
        }

        PrivacyTextHelper.INSTANCE.bindPrivacyText(tvRead, tvPrivacy, tvService);
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // btn_login, tv_login_more and tv_service get their listeners here, because the annotation
        // on onClick binds only tv_privacy, rl_finish and the checkbox.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }



    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The button's label decides the action: it equals the account-password string
                // only when init found WeChat missing.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    openLoginFragment();
                } else {
                    //微信登录
                    if (!privacySelected) {
                        // If consent isn't ticked, the login starts from the dialog's callback
                        // instead of right away; returning null satisfies the Function0<Unit>
                        // signature.
                        new PrivacyConfirmDialog(mContext).showDialog(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                String supportWexin = getString(R.string.support_sso_weixin);
                                // Boolean.valueOf yields true only for "true" (ignoring case), so
                                // the third argument is false for "true" and true for any other
                                // value, e.g. "false" gives true.
                                CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(supportWexin), getActivity());
                                loginHelper = helper;
                                loginHelper.start();
                                return null;
                            }
                        });
                    } else {
                        // Starts the login the same way as the dialog callback, when the checkbox
                        // is already ticked.
                        String supportWexin = getString(R.string.support_sso_weixin);
                        CountDownHelper helper = new CountDownHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(supportWexin), getActivity());
                        loginHelper = helper;
                        loginHelper.start();
                    }
                }
                break;
            case R.id.tv_login_more:
                openLoginFragment();
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and swaps the icon, using the same style rule as init.
                if (privacySelected) {
                    privacySelected = false;
                    if ("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
                        ImageTintUtil.tintImage(mContext, R.color.white, drawable, iv_privacy);
                    }
                } else {
                    privacySelected = true;
                    if ("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected);
                        ImageTintUtil.tintImage(mContext, R.color.white, drawable, iv_privacy);
                    }
                }
                break;
            case R.id.tv_privacy:
                AppIntentHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppIntentHelper.openServiceProvision(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stays null when no WeChat login was started, e.g. on the account-password path.
        if (loginHelper != null) {
            loginHelper.release();
        }
        super.onDestroy();
    }

    public final void openLoginFragment() {
        // Reuses this fragment's arguments so LoginFragment receives the same bundle.
        LoginFragment loginFragment = LoginFragment.newInstance(getArguments());
        showFragment(loginFragment);
    }
}
