/*
 * Binds the views of the item_photo_nine layout to typed final fields: a RelativeLayout root with
 * the ImageViews imvCenter, sdvDel and sdvPhoto and a JsReplyProgressBar. Callers either inflate
 * the layout through inflate or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each child by id in a fixed order and throws on the first one that is absent. A
 * returned binding therefore has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.cyrofen.base.wedgit.JsReplyProgressBar;

public final class ItemPhotoNineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final ImageView sdvDel;

  @NonNull
  public final ImageView sdvPhoto;

  public ItemPhotoNineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCenter,
      @NonNull JsReplyProgressBar progressBar, @NonNull ImageView sdvDel,
      @NonNull ImageView sdvPhoto) {
    this.rootView = rootView;
    this.imvCenter = imvCenter;
    this.progressBar = progressBar;
    this.sdvDel = sdvDel;
    this.sdvPhoto = sdvPhoto;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoNineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_nine, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // Inflating with false and adding the view here keeps root pointing at the item's own
    // RelativeLayout rather than at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoNineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. For example, if imv_center is found but progressBar is not, id equals
    // R.id.progressBar when the shared error path runs.
    missingId: {
      id = R.id.imv_center;
      ImageView imvCenter = ViewBindings.findChildViewById(rootView, id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdv_del;
      ImageView sdvDel = ViewBindings.findChildViewById(rootView, id);
      if (sdvDel == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemPhotoNineBinding((RelativeLayout) rootView, imvCenter, progressBar, sdvDel,
          sdvPhoto);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
