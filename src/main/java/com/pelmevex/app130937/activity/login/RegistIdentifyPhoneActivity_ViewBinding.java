/*
 * Connects RegistIdentifyPhoneActivity to its layout. Six views get debouncing click listeners
 * that all forward the tapped view to the activity's single onClick; five of those six are also
 * stored in activity fields. Thirteen more views are only looked up and stored. unbind clears
 * every field and detaches every listener, and a second call throws.
 */
package com.pelmevex.app130937.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/** Binds RegistIdentifyPhoneActivity's views by id (ButterKnife.bind) and routes the clickable ones to onClick. */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against unbinding twice.
   */
  private RegistIdentifyPhoneActivity target;

  /**
   * Saved click targets, including rl_finish, which has no activity field, so unbind can detach
   * their listeners.
   */
  private View rlFinishView;
  private View rlSelectCountryView;
  private View nextView;
  private View tvPrivacyView;
  private View tvServiceView;
  private View ivIsselectPrivacyRegisterView;

  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // rl_finish is bound only for clicks; no field receives it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes on the tapped view, so onClick can see which control fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
    target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
    rlSelectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // next is a VariableStateButton; the cast fails at bind time if the layout declares another
    // type.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
    nextView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_isselect_privacy_register fills the field iv_isselect_privacy.
    view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    ivIsselectPrivacyRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are looked up without listeners; a missing id throws here and stops the
    // whole binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    // mPhoneEditText comes from et_national_phone, while etPhone comes from et_phone; both are
    // bound.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistIdentifyPhoneActivity target = this.target;
    if (target == null) {
      // Thrown on a second unbind.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are cleared first; the listeners are then removed through the saved views, which do
    // not depend on those fields.
    target.tvTitle = null;
    target.mWarningView = null;
    target.mPhoneEditText = null;
    target.etPhone = null;
    target.tv_des_privacy = null;
    target.tv_country = null;
    target.tv_tip = null;
    target.tv_country_code = null;
    target.next = null;
    target.rl_check = null;
    target.givBg = null;
    target.tvPrivacy = null;
    target.tv_service = null;
    target.rl_select_country = null;
    target.rl_national_phone = null;
    target.et_check = null;
    target.imv_check = null;
    target.iv_isselect_privacy = null;
    // Each anonymous listener holds the activity, so removing it drops that reference from the
    // view.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    rlSelectCountryView.setOnClickListener(null);
    rlSelectCountryView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivIsselectPrivacyRegisterView.setOnClickListener(null);
    ivIsselectPrivacyRegisterView = null;
  }
}
