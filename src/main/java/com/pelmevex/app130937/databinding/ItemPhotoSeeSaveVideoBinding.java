/*
 * Binds the item_photo_see_save_video layout: a RelativeLayout root holding a CircleProgressView,
 * the ImageViews imvPlay and sdvCover, and a TextureVideoView. inflate creates the view tree and
 * hands it to bind. bind resolves each child by id in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find. The layout field is not looked up at
 * all; it is the root cast a second time, so it and rootView are the same object.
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
import com.pelmevex.app130937.wedgit.listVideo.widget.CircleProgressView;
import com.pelmevex.app130937.wedgit.listVideo.widget.TextureVideoView;

public final class ItemPhotoSeeSaveVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextureVideoView videoviewDisplay;

  public ItemPhotoSeeSaveVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout layout, @NonNull ImageView sdvCover,
      @NonNull TextureVideoView videoviewDisplay) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.imvPlay = imvPlay;
    this.layout = layout;
    this.sdvCover = sdvCover;
    this.videoviewDisplay = videoviewDisplay;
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
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the item root itself. Returning true
    // would give back parent, and bind would then search the wrong view. When asked, attaching is
    // done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_see_save_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order circleProgressView, imv_play, sdv_cover, videoview_display. The
    // first null exits the block with id set to that view's id.
    missingId: {
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      // The cast has no id check, so it never takes the missing-id path. A root that is not a
      // RelativeLayout throws ClassCastException here, before sdv_cover is looked up.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      TextureVideoView videoviewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (videoviewDisplay == null) {
        break missingId;
      }

      return new ItemPhotoSeeSaveVideoBinding((RelativeLayout) rootView, circleProgressView,
          imvPlay, layout, sdvCover, videoviewDisplay);
    }
    // Builds the message from the resource name of whichever lookup failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
