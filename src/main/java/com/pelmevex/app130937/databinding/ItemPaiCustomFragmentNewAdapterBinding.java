/*
 * Binds a FrameLayout item layout with one required TextView, id tv, to typed fields. inflate
 * produces the view and passes it to bind, which checks for the child and throws when it is
 * missing, so a built instance has no null field.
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

public final class ItemPaiCustomFragmentNewAdapterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  public ItemPaiCustomFragmentNewAdapterBinding(@NonNull FrameLayout rootView,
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
  public static ItemPaiCustomFragmentNewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCustomFragmentNewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below while parent still sets layout params; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_pai_custom_fragment_new_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCustomFragmentNewAdapterBinding bind(@NonNull View rootView) {
    // The TextView has to sit under rootView with id tv, or the lookup returns null.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv);
    if (textView == null) {
      // Turns the id into a package:id/tv name for the exception text.
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here, and the stored root is what
    // getRoot and getRootLayout return.
    return new ItemPaiCustomFragmentNewAdapterBinding((FrameLayout) rootView, textView);
  }
}
