/*
 * Binds the fragment's two view fields: the constructor looks up the swipe layout and the recycler
 * view by id and throws if either is missing or of the wrong type. unbind nulls both fields and
 * drops the target.
 */
package com.pelmevex.app130937.activity.Forum;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class ForumListLatestPublishFragment_ViewBinding<T extends ForumListLatestPublishFragment> implements Unbinder {
  protected T target;

  public ForumListLatestPublishFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefreshlayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
