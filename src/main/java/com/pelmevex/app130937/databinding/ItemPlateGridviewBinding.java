/*
 * Binds the item_plate_gridview layout, whose root is itself a SquareGridView and has no child
 * views to look up. inflate creates the view and passes it to bind. bind only checks for null and
 * casts, so gridView and rootView always refer to the same object.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.SquareGridView;

public final class ItemPlateGridviewBinding implements ViewBinding {
  @NonNull
  public final SquareGridView rootView;

  /**
   * Same SquareGridView as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final SquareGridView gridView;

  public ItemPlateGridviewBinding(@NonNull SquareGridView rootView,
      @NonNull SquareGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @NonNull
  public SquareGridView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGridviewBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, a null rootView is the only failure reported as a
    // NullPointerException; it names the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SquareGridView throws ClassCastException here.
    SquareGridView gridView = (SquareGridView) rootView;

    return new ItemPlateGridviewBinding((SquareGridView) rootView, gridView);
  }
}
