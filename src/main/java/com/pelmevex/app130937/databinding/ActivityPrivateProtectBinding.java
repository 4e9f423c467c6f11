/*
 * Collects the views of the activity_private_protect layout under a LinearLayout root: a finish
 * RelativeLayout, a LinearLayout section, three ToggleButton views of the imported widget type,
 * two TextViews and a RecyclerView. inflate turns the layout into a tree and passes it to bind,
 * which resolves all eight children by id in declaration order. If one lookup fails, bind stops
 * there and throws NullPointerException with that view's resource name. So either all fields are
 * filled or no binding is returned.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.ToggleButton;

/**
 * Binding for activity_private_protect.
 */
public final class ActivityPrivateProtectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final ToggleButton toggleSearchHistory;

  @NonNull
  public final ToggleButton toggleReadHistory;

  @NonNull
  public final ToggleButton togglePersonalizedAd;

  @NonNull
  public final TextView tvAllowApp;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView tvRevoke;

  /**
   * Takes eight child views plus the root, in the same order bind passes them. Swapping parameters
   * of the same type, such as the two TextViews, would still compile but would swap the fields.
   */
  public ActivityPrivateProtectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish, @NonNull LinearLayout llPersonInfo, @NonNull ToggleButton toggleSearchHistory, @NonNull ToggleButton toggleReadHistory, @NonNull ToggleButton togglePersonalizedAd, @NonNull TextView tvAllowApp, @NonNull RecyclerView rvPermission, @NonNull TextView tvRevoke) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.llPersonInfo = llPersonInfo;
    this.toggleSearchHistory = toggleSearchHistory;
    this.toggleReadHistory = toggleReadHistory;
    this.togglePersonalizedAd = togglePersonalizedAd;
    this.tvAllowApp = tvAllowApp;
    this.rvPermission = rvPermission;
    this.tvRevoke = tvRevoke;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    int id;
    // id is shared by all eight lookups and is overwritten just before each one. That is what lets
    // the code after the block report the right view.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      // The three toggles are typed by the imported ToggleButton class, so a view with one of
      // these ids but of another type fails the assignment with ClassCastException.
      id = R.id.toggle_search_history;
      ToggleButton toggleSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (toggleSearchHistory == null) {
        break missingId;
      }

      id = R.id.toggle_read_history;
      ToggleButton toggleReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (toggleReadHistory == null) {
        break missingId;
      }

      id = R.id.toggle_personalized_ad;
      ToggleButton togglePersonalizedAd = ViewBindings.findChildViewById(rootView, id);
      if (togglePersonalizedAd == null) {
        break missingId;
      }

      id = R.id.tv_allow_app;
      TextView tvAllowApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowApp == null) {
        break missingId;
      }

      // Example: if only rv_permission is absent, the first six lookups succeed and id is
      // R.id.rv_permission when the break runs. tv_revoke is then never looked up.
      id = R.id.rv_permission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      return new ActivityPrivateProtectBinding((LinearLayout) rootView, rlFinish, llPersonInfo, toggleSearchHistory, toggleReadHistory, togglePersonalizedAd, tvAllowApp, rvPermission, tvRevoke);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
