/*
 * Binds the two BindView fields of the search activity. The constructor looks up search_forum_Bar
 * and rv_search in the root view, failing if either is missing or of the wrong type, and unbind
 * sets both fields back to null.
 */
package com.pelmevex.app130937.freemap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.SearchForumBar;

public class FreeMapAddressSearchActivity_ViewBinding implements Unbinder {
  public FreeMapAddressSearchActivity target;

  @UiThread
  public FreeMapAddressSearchActivity_ViewBinding(FreeMapAddressSearchActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeMapAddressSearchActivity_ViewBinding(FreeMapAddressSearchActivity target, View source) {
    this.target = target;

    target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeMapAddressSearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchForumBar = null;
    target.recyclerView = null;
  }
}
