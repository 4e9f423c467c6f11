/*
 * Binds a FrameLayout list item whose only required child is a TextView with id tv. inflate
 * creates the view and passes it to bind, and bind throws if the child is absent, so an instance
 * always holds both views.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class ItemPaiCustomFragmentAdapterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  public ItemPaiCustomFragmentAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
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
  public static ItemPaiCustomFragmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCustomFragmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach happens inside the inflater; parent only lends layout params, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pai_custom_fragment_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCustomFragmentAdapterBinding bind(@NonNull View rootView) {
    // Searches below rootView for the id tv; a null result means the layout lacks that child.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv);
    if (textView == null) {
      // The message names the entry as package:id/tv.
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout; getRootLayout and getRoot both
    // return this object.
    return new ItemPaiCustomFragmentAdapterBinding((FrameLayout) rootView, textView);
  }
}
