/*
 * Fills the fragment's refresh layout and list fields by finding their ids in the inflated view,
 * failing if a view is absent or of the wrong type, and nulls those fields again on unbind.
 */
package com.pelmevex.app130937.fragment.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class HomeHotFragment_ViewBinding<T extends HomeHotFragment> implements Unbinder {
  protected T target;

  public HomeHotFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefreshlayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
