/*
 * Connects LoginSmsActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's field. For three views (the service text, the privacy
 * text and the privacy check icon) it also keeps a private reference and installs a debouncing
 * click listener that forwards to the activity's onClick. unbind reverses this, clearing the
 * activity fields and those three listeners, and it may run only once.
 */
package com.pelmevex.app130937.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app130937.wedgit.WarningView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

/** Binds LoginSmsActivity's views by id (ButterKnife.bind) and routes the clickable ones to onClick. */
public class LoginSmsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginSmsActivity target;

  /**
   * Kept apart from the activity's typed fields, so unbind can still remove the click listeners
   * after those fields are nulled.
   */
  private View tvServiceView;
  private View tvPrivacyView;
  private View ivSelectPrivacyLoginView;

  @UiThread
  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's content are found; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
    target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
    target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
    target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    // DebouncingOnClickListener ignores taps that come in before the main thread has re-enabled it
    // after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_select_privacy_login fills the field iv_privacy.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    ivSelectPrivacyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSmsActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled so the activity holds no references to them after unbind.
    target.et_phone = null;
    target.rl_country = null;
    target.rl_check = null;
    target.et_check = null;
    target.imv_check = null;
    target.tv_country = null;
    target.tv_regist = null;
    target.tv_forget = null;
    target.rl_finish = null;
    target.btn_login = null;
    target.givBg = null;
    target.tv_password_login = null;
    target.warningView = null;
    target.registTv = null;
    target.rlCheckSms = null;
    target.et_check_sms = null;
    target.tv_get_message = null;
    target.tv_phone = null;
    target.iv_privacy = null;
    target.tvDescPrivacy = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.llPhone = null;
    target.tvTitle = null;

    // Listeners are removed through the saved views, because the activity's fields were just
    // cleared.
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    ivSelectPrivacyLoginView.setOnClickListener(null);
    ivSelectPrivacyLoginView = null;
  }
}
