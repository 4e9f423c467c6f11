/*
 * Binds the view_header_placeholder layout, whose root is a plain View that the binding also
 * exposes as placeholderView, so both fields refer to the one inflated view.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app130937.R;

public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View placeholderView;

  public ViewHeaderPlaceholderBinding(@NonNull View rootView, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    // A null root is the only failure here. No cast is made, so a view of any class is accepted as
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View placeholderView = rootView;

    return new ViewHeaderPlaceholderBinding(rootView, placeholderView);
  }
}
