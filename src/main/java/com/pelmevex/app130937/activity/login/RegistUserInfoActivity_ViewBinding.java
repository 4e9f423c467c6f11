/*
 * Connects RegistUserInfoActivity to its layout. Eleven views get debouncing listeners that
 * forward the tapped view to the activity's onClick: close, next, the male, female and baomi icons
 * and their labels, the service and privacy texts, and the privacy check icon. Ten of them also
 * land in activity fields. Eleven more views (the username, password and check inputs, their
 * dividers, the warning view and the terms container) are only stored. unbind clears all fields,
 * then detaches each listener through the saved views, and throws if called twice.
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

/** Binds RegistUserInfoActivity's views by id (ButterKnife.bind) and routes the clickable ones to onClick. */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; the null state marks a finished unbind.
   */
  private RegistUserInfoActivity target;

  /**
   * Saved click targets, one per listener, so unbind can detach them; rl_finish appears only here,
   * with no activity field.
   */
  private View rlFinishView;
  private View btnNextView;
  private View iconRegistMaleView;
  private View iconRegistFemaleView;
  private View tvServiceView;
  private View tvPrivacyView;
  private View tvMaleLabelView;
  private View tvFemaleLabelView;
  private View tvBaomiLabelUserinfoView;
  private View iconRegistBaomiUserinfoView;
  private View ivSelectPrivacyRegisterView;

  @UiThread
  public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
    // Searches the window's decor view, so this form works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Back control, clickable only; its description names just the method, since no field is set.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next is cast to VariableStateButton; a different view type in the layout fails here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Male and female are each bound as an icon and a label, separate click targets, so onClick
    // can receive either the icon or the label view.
    view = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
    target.icon_regist_male = Utils.castView(view, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    iconRegistMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
    target.icon_regist_female = Utils.castView(view, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    iconRegistFemaleView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
    target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
    target.tv_male_label = Utils.castView(view, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    tvMaleLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
    target.tv_female_label = Utils.castView(view, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    tvFemaleLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The baomi label's id carries the suffix _userinfo but fills the field tv_baomi_label; the
    // icon below does the same with icon_regist_baomi.
    view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
    target.tv_baomi_label = Utils.castView(view, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
    tvBaomiLabelUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
    target.icon_regist_baomi = Utils.castView(view, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    iconRegistBaomiUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_select_privacy_register fills the field iv_isselect_privacy, a different spelling
    // from the id.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    ivSelectPrivacyRegisterView = view;
    // Debounced like the others: a tap that arrives before the previous one has been handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input and layout views with no listener; each lookup still throws if its id is missing from
    // the layout.
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    // tv_des_privacy is read from tv_des_privacy_register, not from an id of the same name.
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    // The three dividers are bound as plain View, so any view type in the layout passes the cast.
    target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
    target.v_password_divider = Utils.findRequiredViewAsType(source, R.id.v_password_divider, "field 'v_password_divider'", View.class);
    target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistUserInfoActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of running twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are cleared in a different order from the binding; only the final null state matters.
    target.icon_regist_female = null;
    target.icon_regist_male = null;
    target.icon_regist_baomi = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.tv_baomi_label = null;
    target.btn_next = null;
    target.tv_service = null;
    target.tv_privacy = null;
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.tv_des_privacy = null;
    target.iv_isselect_privacy = null;
    target.mWarningView = null;
    target.ll_tiaokuan = null;
    target.rl_check = null;
    target.imv_check = null;
    target.et_check = null;
    target.v_username_divider = null;
    target.v_password_divider = null;
    target.v_check_divider = null;
    // Listeners are removed through the saved views after the fields are gone; each anonymous
    // listener holds the activity, so this drops that reference from the views.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    iconRegistMaleView.setOnClickListener(null);
    iconRegistMaleView = null;
    iconRegistFemaleView.setOnClickListener(null);
    iconRegistFemaleView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvMaleLabelView.setOnClickListener(null);
    tvMaleLabelView = null;
    tvFemaleLabelView.setOnClickListener(null);
    tvFemaleLabelView = null;
    tvBaomiLabelUserinfoView.setOnClickListener(null);
    tvBaomiLabelUserinfoView = null;
    iconRegistBaomiUserinfoView.setOnClickListener(null);
    iconRegistBaomiUserinfoView = null;
    ivSelectPrivacyRegisterView.setOnClickListener(null);
    ivSelectPrivacyRegisterView = null;
  }
}
