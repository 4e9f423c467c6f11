/*
 * Connects Pai_Topic_NewFragment to its inflated layout as a Butter Knife Unbinder: the
 * constructor fills the bound list field and unbind clears it again.
 */
package com.pelmevex.app130937.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;

public class Pai_Topic_NewFragment_ViewBinding implements Unbinder {
  public Pai_Topic_NewFragment target;

  @UiThread
  public Pai_Topic_NewFragment_ViewBinding(Pai_Topic_NewFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id recyclerView, or if that view is not a
    // QfPullRefreshRecycleView.
    target.qfPullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'qfPullRefreshRecycleView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai_Topic_NewFragment target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qfPullRefreshRecycleView = null;
  }
}
