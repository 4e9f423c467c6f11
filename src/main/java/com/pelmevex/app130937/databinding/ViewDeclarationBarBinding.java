/*
 * Binds the view_declaration_bar layout, whose root is an RLinearLayout holding an icon ImageView
 * and a TextView. bind finds the two children by id and reuses the root itself as contentLayout,
 * so rootView and contentLayout are the same object. Both inflate overloads end in bind, and a
 * missing child makes bind throw with the resource name of its id.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ViewDeclarationBarBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RLinearLayout contentLayout;

  @NonNull
  public final TextView declarationText;

  public ViewDeclarationBarBinding(@NonNull RLinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull RLinearLayout contentLayout, @NonNull TextView declarationText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.declarationText = declarationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RLinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ViewDeclarationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeclarationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_declaration_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeclarationBarBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked first, so when both children are missing the error names
      // iv_declaration_icon.
      id = R.id.iv_declaration_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This field needs no lookup because the root is cast and stored, so only the icon and text
      // ids can appear in the missing-view message. A root of another class throws
      // ClassCastException here, before the text lookup runs.
      RLinearLayout contentLayout = (RLinearLayout) rootView;

      id = R.id.tv_declaration_text;
      TextView declarationText = ViewBindings.findChildViewById(rootView, id);
      if (declarationText == null) {
        break missingId;
      }

      // The same root reference fills both rootView and contentLayout.
      return new ViewDeclarationBarBinding((RLinearLayout) rootView, iconImage, contentLayout,
          declarationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
