/*
 * Binds the top view and the two lists of a PersonWorksModuleAdapter.HeaderViewHolder by id,
 * checking each against its declared class. Unbind nulls all three and the target, and a second
 * unbind throws.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public class PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public PersonWorksModuleAdapter.HeaderViewHolder target;

  @UiThread
  public PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding(
      PersonWorksModuleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The top view must be a ClassicModuleTopView, and both lists must be RecyclerViews, or
    // binding fails with the quoted field name.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView_item_above_picture, "field 'topView'", ClassicModuleTopView.class);
    target.otherRv = Utils.findRequiredViewAsType(source, R.id.rv_item_above_picture, "field 'otherRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonWorksModuleAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Without this reset, the null check above could not detect a repeated unbind.
    this.target = null;

    target.topView = null;
    target.otherRv = null;
    target.rv = null;
  }
}
