/*
 * Binds the item_photos layout, whose FrameLayout root holds the ImageViews imvPlay, ivDelete,
 * ivNoPass and sdvPhoto, a ProgressBar and a TextView. Callers reach bind either through inflate
 * or directly with an existing root. bind checks six child ids in sequence and stops at the first
 * missing one. The layout field is filled by casting the root, not by a lookup, so it refers to
 * the same FrameLayout as rootView.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Identical to rootView: bind assigns the root itself to this field.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNoPass;

  @NonNull
  public final ProgressBar pgbHolder;

  @NonNull
  public final ImageView sdvPhoto;

  @NonNull
  public final TextView tvFengmian;

  public ItemPhotosBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull ImageView imvPlay, @NonNull ImageView ivDelete, @NonNull ImageView ivNoPass,
      @NonNull ProgressBar pgbHolder, @NonNull ImageView sdvPhoto, @NonNull TextView tvFengmian) {
    this.rootView = rootView;
    this.layout = layout;
    this.imvPlay = imvPlay;
    this.ivDelete = ivDelete;
    this.ivNoPass = ivNoPass;
    this.pgbHolder = pgbHolder;
    this.sdvPhoto = sdvPhoto;
    this.tvFengmian = tvFengmian;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so root is the item's own FrameLayout. Adding
    // it to parent happens separately below and requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any value is assigned to id. No break can occur until imv_play is
      // looked up, so the error path always has an assigned id. A non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_no_pass;
      ImageView ivNoPass = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPass == null) {
        break missingId;
      }

      // ProgressBar is matched by id only; the view found at pgb_holder is taken as a ProgressBar
      // without a type check in this code.
      id = R.id.pgb_holder;
      ProgressBar pgbHolder = ViewBindings.findChildViewById(rootView, id);
      if (pgbHolder == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_fengmian;
      TextView tvFengmian = ViewBindings.findChildViewById(rootView, id);
      if (tvFengmian == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. If any one is missing, for instance
      // tv_fengmian, id holds R.id.tv_fengmian and the code below throws instead.
      return new ItemPhotosBinding((FrameLayout) rootView, layout, imvPlay, ivDelete, ivNoPass,
          pgbHolder, sdvPhoto, tvFengmian);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
