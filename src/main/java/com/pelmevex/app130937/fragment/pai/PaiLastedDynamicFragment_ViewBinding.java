/*
 * Binds the fragment's RecyclerView field to the view with id recyclerView and clears it again on
 * unbind.
 */
package com.pelmevex.app130937.fragment.pai;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class PaiLastedDynamicFragment_ViewBinding<T extends PaiLastedDynamicFragment> implements Unbinder {
  protected T target;

  public PaiLastedDynamicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }



  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
