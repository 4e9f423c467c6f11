/*
 * Binds the item_plate_detail layout: a LinearLayout root with an ImageView imgPlate and a
 * TextView title. inflate builds the view tree and hands it to bind. bind casts the root into the
 * layout field, then checks img_plate and title in that order. The first child that is missing is
 * named in a NullPointerException.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class ItemPlateDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it by casting the root, not by looking
   * up an id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView imgPlate;

  @NonNull
  public final TextView title;

  public ItemPlateDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView imgPlate, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgPlate = imgPlate;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root itself. addView runs only for
    // attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned and cannot break out of the block; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.img_plate;
      ImageView imgPlate = ViewBindings.findChildViewById(rootView, id);
      if (imgPlate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when img_plate and title were both found. rootView and layout receive the
      // same object.
      return new ItemPlateDetailBinding((LinearLayout) rootView, layout, imgPlate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
