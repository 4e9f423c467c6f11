/*
 * Binds the login screen's toolbar, close button, tab layout and PaiViewPager onto a
 * LoginActivity, and nulls those fields in unbind().
 */
package com.pelmevex.app130937.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.PaiViewPager;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, View source) {
    // All four views are required. A missing id or a wrong class throws at construction, and the
    // quoted name appears in the error.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", PaiViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target is cleared once all fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rl_finish = null;
    target.tl_tab = null;
    target.vp_content = null;

    this.target = null;
  }
}
