/*
 * Binds the item_select_type layout, where the LinearLayout root also serves as the layoutAlias
 * field and holds one required text view, tv_content. bind therefore needs only one lookup and
 * throws, naming tv_content, when that view is missing.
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

public final class ItemSelectTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Always the same object as rootLayout when built by bind, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final LinearLayout layoutAlias;

  @NonNull
  public final TextView tvContent;

  public ItemSelectTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutAlias, @NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.layoutAlias = layoutAlias;
    this.tvContent = tvContent;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is bound a second time as its own child layout.
      LinearLayout layoutAlias = (LinearLayout) rootView;

      // id is first assigned here, before any break can run, so the error path below always has a
      // defined ID.
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The earlier cast for layoutAlias already throws ClassCastException when rootView is not a
      // LinearLayout, so this second cast cannot fail.
      return new ItemSelectTypeBinding((LinearLayout) rootView, layoutAlias, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
