/*
 * Binds the floating single-view layout to typed fields for its root and three child views. The
 * inflate overloads build the view tree and pass it to bind, which looks up each required child by
 * ID and throws if any is absent. The root is a FloatDragLayout that is exposed both through
 * getRoot and as the vInner field.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.viewdrag.FloatDragLayout;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class LayoutFloatingSingleViewBinding implements ViewBinding {
  @NonNull
  private final FloatDragLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionMenu;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final FloatDragLayout vInner;

  private LayoutFloatingSingleViewBinding(@NonNull FloatDragLayout rootView,
      @NonNull FloatingActionButton floatingActionMenu, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlView, @NonNull FloatDragLayout vInner) {
    this.rootView = rootView;
    this.floatingActionMenu = floatingActionMenu;
    this.ivClose = ivClose;
    this.rlView = rlView;
    this.vInner = vInner;
  }

  @Override
  @NonNull
  public FloatDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added at most once, by the explicit
    // addView below, while parent can still supply layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingSingleViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, so the code after the block can report which view was missing.
    missingId: {
      // The root view is also exposed as vInner
      FloatDragLayout vInner = (FloatDragLayout) rootView;

      // Lookups run in a fixed order, so if several views are absent, only the first one missing
      // is reported.
      id = R.id.floatingActionMenu;
      FloatingActionButton floatingActionMenu = (FloatingActionButton) rootView.findViewById(id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = (RelativeLayout) rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      // The same root instance fills both the private rootView and the public vInner.
      return new LayoutFloatingSingleViewBinding(vInner, floatingActionMenu,
          ivClose, rlView, vInner);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
