/*
 * Binds the start-live header (avatar, host name, heat text, close button) to typed fields. The
 * inflate overloads inflate the layout and call bind. LayoutStartliveLiveBinding.bind also calls
 * bind on its own header child, so the same lookups run inside that container.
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

/**
 * Binding for layout_startlive_header.
 */
public final class LayoutStartliveHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView hostNameText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final ImageView closeButton;

  /**
   * Stores the views as passed; bind may hand over nulls, because it does not check its lookups.
   */
  public LayoutStartliveHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView hostNameText, @NonNull TextView hotText, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.hostNameText = hostNameText;
    this.hotText = hotText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the header's root, not parent; attaching, when
    // asked, is done by hand below.
    View root = inflater.inflate(R.layout.layout_startlive_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveHeaderBinding bind(@NonNull View rootView) {
    // None of these lookups is checked, so a child missing from the layout reaches the constructor
    // as null and bind throws nothing for it.
    ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
    TextView hostNameText = ViewBindings.findChildViewById(rootView, R.id.host_name_text);
    TextView hotText = ViewBindings.findChildViewById(rootView, R.id.hot_text);
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new LayoutStartliveHeaderBinding((LinearLayout) rootView, avatarImage, hostNameText, hotText, closeButton);
  }
}
