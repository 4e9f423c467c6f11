/*
 * Binds LoginActivity2's four annotated view fields by looking up each id in the given root view,
 * and clears them again on unbind.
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

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", PaiViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity2 target = this.target;
    // A second unbind fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.tl_tab = null;
    target.vp_content = null;
  }
}
