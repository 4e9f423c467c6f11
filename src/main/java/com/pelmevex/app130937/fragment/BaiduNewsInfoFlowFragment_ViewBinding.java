/*
 * Binds the fragment's pull-to-refresh list from the layout by id and clears it again on unbind.
 * The target is kept until unbind, and a second unbind throws because the target is already null.
 */
package com.pelmevex.app130937.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;

/**
 * Provides unbinding capabilities for <code>BaiduNewsInfoFlowFragment</code>.
 */
public class BaiduNewsInfoFlowFragment_ViewBinding implements Unbinder {
  public BaiduNewsInfoFlowFragment target;

  @UiThread
  public BaiduNewsInfoFlowFragment_ViewBinding(BaiduNewsInfoFlowFragment  target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view has no prv_list of that type, so the field is
    // non-null after construction.
    target.pullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'pullRefreshRecycleView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduNewsInfoFlowFragment  target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshRecycleView = null;
  }
}
