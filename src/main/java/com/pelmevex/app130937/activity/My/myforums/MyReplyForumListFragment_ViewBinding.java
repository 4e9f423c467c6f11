/*
 * Binds the swipe-refresh layout and the list view of a MyReplyForumListFragment from a given root
 * view, and detaches them again on unbind. The constructor looks up each view by id and casts it,
 * and unbind may run only once per binding.
 */
package com.pelmevex.app130937.activity.My.myforums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class MyReplyForumListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  public MyReplyForumListFragment target;

  @UiThread
  public MyReplyForumListFragment_ViewBinding(MyReplyForumListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type; the quoted field name is used in that error message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReplyForumListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
