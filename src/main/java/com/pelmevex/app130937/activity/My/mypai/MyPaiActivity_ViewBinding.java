/*
 * Binds the activity's close area, tab strip, pager and title view by id and nulls them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content must already be set. unbind may run only once.
 */
package com.pelmevex.app130937.activity.My.mypai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public class MyPaiActivity_ViewBinding implements Unbinder {
  public MyPaiActivity target;

  @UiThread
  public MyPaiActivity_ViewBinding(MyPaiActivity target) {
    // The decor view is the window's top view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaiActivity_ViewBinding(MyPaiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", QFSlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaiActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.mTabLayout = null;
    target.viewpager = null;
    target.tvTitle = null;
  }
}
