/*
 * Butter Knife view binding for Pai24hActiveFragment. The constructor finds the swipe-refresh
 * container and the RecyclerView in the inflated view and assigns them to the fragment's fields.
 * Each lookup fails if the view is missing or has the wrong type. unbind sets both fields back to
 * null.
 */
package com.pelmevex.app130937.fragment.pai;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class Pai24hActiveFragment_ViewBinding<T extends Pai24hActiveFragment> implements Unbinder {
  protected T target;

  public Pai24hActiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The binding clears target on its first unbind, so any later call throws here instead of
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefreshlayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
