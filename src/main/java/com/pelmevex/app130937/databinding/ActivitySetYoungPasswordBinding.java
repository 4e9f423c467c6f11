/*
 * Binds the activity_set_young_password layout: a back RelativeLayout, a Toolbar and a
 * PasswordGroupView under a LinearLayout root. The binding for activity_reset_young_password has
 * the same three field names and types, but this class inflates its own layout. inflate parses the
 * layout and calls bind, which looks up the children by id and throws NullPointerException for the
 * first one absent.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.PasswordGroupView;

/**
 * Binding for activity_set_young_password.
 */
public final class ActivitySetYoungPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PasswordGroupView passwordView;

  public ActivitySetYoungPasswordBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack, @NonNull Toolbar toolbar, @NonNull PasswordGroupView passwordView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root rather than the
    // parent, and that root is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_set_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes right before its lookup, so the error path below can name the
    // failing view.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.password_view;
      PasswordGroupView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point.
      return new ActivitySetYoungPasswordBinding((LinearLayout) rootView, btnBack, toolbar, passwordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
