/*
 * Binds the fragment's date label, swipe-refresh layout and list view from a given root view, and
 * nulls them again on unbind. Each lookup requires its id to exist in the root with the declared
 * type, and unbind may run only once per binding.
 */
package com.pelmevex.app130937.activity.My.mypai;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class MyPublishPaiFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  public MyPublishPaiFragment target;

  @UiThread
  public MyPublishPaiFragment_ViewBinding(MyPublishPaiFragment target, View source) {
    this.target = target;

    // Throws if source lacks this id or the view is not a TextView; the quoted field name appears
    // in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_select, "field 'tvDate'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishPaiFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the fragment drop its references to the views.
    target.tvDate = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
