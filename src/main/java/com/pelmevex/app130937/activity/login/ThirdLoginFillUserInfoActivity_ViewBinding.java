/*
 * Connects ThirdLoginFillUserInfoActivity's fields to the views of its layout and routes five of
 * them to the activity's onClick. The constructor looks up and casts each view by id, and keeps
 * each clickable view in a private field so unbind can remove its listener. rl_finish is the one
 * clickable view with no matching activity field. unbind nulls the fields and detaches the
 * listeners, and it throws if called a second time.
 */
package com.pelmevex.app130937.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app130937.wedgit.ClearableEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

/** Binds ThirdLoginFillUserInfoActivity's views by id (ButterKnife.bind) and routes the clickable ones to onClick. */
public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings are already cleared.
   */
  private ThirdLoginFillUserInfoActivity target;

  private View btnNextView;
  private View rlFinishView;
  private View ivPrivacyUserinfoView;
  private View tvServiceView;
  private View tvBindAccountView;

  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
    // Searches the decor view, so it must run after the layout is set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view has another class.
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
    // btn_next is both stored in the activity and kept in btnNextView, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    btnNextView = view;
    // Debounced: a click that follows the last one too quickly is dropped. onClick, shared by all
    // five views, has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only its listener is bound; the activity has no field for rl_finish, so rlFinishView is the
    // only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field iv_isselect_privacy is bound to id iv_privacy_userinfo, so the names do not match.
    view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
    ivPrivacyUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable view; the order of binding does not affect the result.
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    tvBindAccountView = view;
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
    ThirdLoginFillUserInfoActivity target = this.target;
    // Throws on a repeated unbind, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's thirteen bound fields. rl_finish has none, so it appears only among the
    // listener removals below.
    target.iv_isselect_privacy = null;
    target.llService = null;
    target.tvService = null;
    target.v_username_divider = null;
    target.mUsernameEditText = null;
    target.icon_regist_female = null;
    target.icon_regist_male = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.icon_regist_baomi = null;
    target.tv_baomi_label = null;
    target.btn_next = null;
    target.tvBindAccount = null;

    // Goes through the private copies, since the activity's fields are already null. The listeners
    // are removed so later clicks no longer reach the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    ivPrivacyUserinfoView.setOnClickListener(null);
    ivPrivacyUserinfoView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvBindAccountView.setOnClickListener(null);
    tvBindAccountView = null;
  }
}
