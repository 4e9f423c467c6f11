/*
 * Binds the item_pick_address layout, a LinearLayout root with one TextView called name. inflate
 * creates the view tree and passes it to bind. bind requires the name child and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class ItemPickAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  public ItemPickAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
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
  public static ItemPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is left without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item's LinearLayout. A true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_pick_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickAddressBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the only way out of this block without returning is a missing
    // R.id.name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      return new ItemPickAddressBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
