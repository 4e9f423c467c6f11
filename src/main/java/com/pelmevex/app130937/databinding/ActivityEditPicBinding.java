/*
 * Binds the activity_edit_pic layout, giving typed references to thirteen child views under a root
 * LinearLayout: the IMGView and IMGColorGroup, two ImageViews, four LinearLayout groups and five
 * TextViews. Callers inflate through either inflate overload or pass an existing tree to bind.
 * bind checks every child in a fixed order and builds the instance only when all thirteen are
 * present; otherwise it throws, naming the first absent one. getRoot returns the root that was
 * given to bind.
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
import com.pelmevex.app130937.activity.photo.editpic.core.IMGColorGroup;
import com.pelmevex.app130937.activity.photo.editpic.core.IMGView;

/**
 * Binding for activity_edit_pic.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final LinearLayout clipLayout;

  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final LinearLayout doodleLayout;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final LinearLayout mosaicLayout;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvMask;

  /**
   * The view with ID tv_msk_back is assigned to an ImageView despite the tv prefix, so the layout
   * must declare an ImageView or a subclass under that ID, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  /**
   * The constructor stores its arguments in parameter order without checks. Swapping two arguments
   * of the same type, such as the four LinearLayouts or the five TextViews, would still compile
   * but tie fields to the wrong views, so the call in bind must keep this order.
   */
  public ActivityEditPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnUndo, @NonNull LinearLayout clipLayout, @NonNull IMGColorGroup colorGroup, @NonNull LinearLayout doodleLayout, @NonNull IMGView imgView, @NonNull LinearLayout mosaicLayout, @NonNull LinearLayout toolLayout, @NonNull TextView tuya, @NonNull TextView tvClub, @NonNull TextView tvMask, @NonNull ImageView tvMskBack, @NonNull TextView tvMskStyleOne, @NonNull TextView tvMskStyleTwo) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.clipLayout = clipLayout;
    this.colorGroup = colorGroup;
    this.doodleLayout = doodleLayout;
    this.imgView = imgView;
    this.mosaicLayout = mosaicLayout;
    this.toolLayout = toolLayout;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so parent only shapes its layout parameters.
    // Attaching is a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      LinearLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.color_group;
      // IMGColorGroup and IMGView are app classes, and each lookup result is assigned to that
      // type, so the layout must place those classes or their subclasses under these IDs.
      IMGColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.doodle_layout;
      LinearLayout doodleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doodleLayout == null) {
        break missingId;
      }

      id = R.id.img_view;
      IMGView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.mosaic_layout;
      LinearLayout mosaicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.tuya;
      TextView tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      // If the first ten lookups succeed and tv_msk_back is absent, id is R.id.tv_msk_back at the
      // break, the last two lookups are skipped, and the message names tv_msk_back.
      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }
      return new ActivityEditPicBinding((LinearLayout) rootView, btnUndo, clipLayout, colorGroup, doodleLayout, imgView, mosaicLayout, toolLayout, tuya, tvClub, tvMask, tvMskBack, tvMskStyleOne, tvMskStyleTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
