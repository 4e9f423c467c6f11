/*
 * Gives typed access to the activity_meetblacklist views: a back RelativeLayout, a
 * SwipeRefreshLayout and a RecyclerView under a LinearLayout root. Callers normally use inflate,
 * which parses the layout and delegates to bind. bind checks that all three children exist before
 * building the binding, so a binding returned by bind never holds a null field.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

/**
 * Binding for activity_meetblacklist.
 */
public final class ActivityMeetblacklistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityMeetblacklistBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meetblacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetblacklistBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_back, swipeRefreshLayout, recyclerView in that order, and the first absent
    // one stops the rest. So a layout missing both the refresh layout and the list reports only
    // swipeRefreshLayout.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view.
      return new ActivityMeetblacklistBinding((LinearLayout) rootView, btnBack, swipeRefreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
