/*
 * Connects LoginFragment to its layout. The constructor looks up each required view in source by
 * id and writes it straight into the fragment's fields. Four of them (privacy text, service text,
 * finish area, privacy checkbox) also get a debouncing click listener that forwards to
 * target.onClick, and this object keeps those four views. unbind nulls every field it set, removes
 * those listeners and drops its own references. Construction belongs on the UI thread, and unbind
 * may run once only: a second call throws IllegalStateException.
 */
package com.pelmevex.app130937.fragment;

import android.view.View;
import com.pelmevex.app130937.wedgit.ClearableEditText;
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

/** Binds LoginFragment's views by id (ButterKnife.bind) and routes the clickable ones to onClick. */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the binding as cleared, which the check in unbind tests.
   */
  private LoginFragment target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View tvPrivacyView;
  private View tvServiceView;
  private View rlFinishView;
  private View ivSelectPrivacyLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view's lookup.
    View view;
    // Throws if the id is missing from source or the view is of another type; the quoted text
    // names the field in that error.
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    // Looked up as a plain View first, so one reference serves both the typed field (via castView)
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
    tvPrivacyView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish area has no field, only the click route, so unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox view fills iv_privacy and also forwards its clicks to onClick.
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
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so if anything below throws, a later call still counts as a
    // second unbind.
    this.target = null;

    // Nulling each field keeps the fragment from holding views after unbind.
    target.tvDescPrivacy = null;
    target.tvPrivacy = null;
    target.tvService = null;
    target.tvSmsLogin = null;
    target.iv_privacy = null;
    target.etUserName = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnQq = null;
    target.btnWeibo = null;
    target.btnWeixin = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.imageDropdown = null;
    target.rlDrop = null;
    target.linearName = null;
    target.givBg = null;
    target.llThird = null;
    target.rlThirdloginTip = null;
    target.warningView = null;
    target.llInputPassword = null;

    // Each kept view loses its listener before its reference is dropped, so it can no longer call
    // back into the fragment.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    ivSelectPrivacyLoginView.setOnClickListener(null);
    ivSelectPrivacyLoginView = null;
  }
}
