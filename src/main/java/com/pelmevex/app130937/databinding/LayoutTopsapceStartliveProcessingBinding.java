/*
 * Binds a small layout whose LinearLayout root holds a single required child, top_space. The
 * inflate overloads inflate it and call bind. bind fails with a NullPointerException that names
 * the id when that child is absent.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

/**
 * Binding for layout_topsapce_startlive_processing.
 */
public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type with that id satisfies bind.
   */
  @NonNull
  public final View topSpace;

  public LayoutTopsapceStartliveProcessingBinding(@NonNull LinearLayout rootView, @NonNull View topSpace) {
    this.rootView = rootView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; parent only supplies
    // layout params unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, the code after the block reports it.
      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LayoutTopsapceStartliveProcessingBinding((LinearLayout) rootView, topSpace);
    }
    // For example, a missing top_space gives a message ending in id/top_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
