/*
 * Binds the views of the activity_pai_weekhot layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required child by ID and creates the binding. bind can also be called directly
 * on a view that was inflated elsewhere.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityPaiWeekhotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as root, because bind fills it by casting the root view itself rather than by
   * looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPai;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  public ActivityPaiWeekhotBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull PullRefreshRecycleView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlPai, @NonNull Toolbar toolbar, @NonNull TextView tvName) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.rlPai = rlPai;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns root typed as LinearLayout, while getRoot returns the same object as a plain View to
    // satisfy ViewBinding.
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPaiWeekhotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until something adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiWeekhotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so it builds layout params from parent while the method
    // still returns the inflated root rather than parent. When attachToParent is true, parent must
    // be non-null because it is then used directly.
    View root = inflater.inflate(R.layout.activity_pai_weekhot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiWeekhotBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.recyclerView;
      // Lookups run in a fixed order and the first null result skips the rest. findChildViewById
      // searches the descendants of rootView.
      PullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_pai;
      RelativeLayout rlPai = ViewBindings.findChildViewById(rootView, id);
      if (rlPai == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityPaiWeekhotBinding((LinearLayout) rootView, container, recyclerView,
          rlFinish, rlPai, toolbar, tvName);
    }
    // For example, if rl_pai is absent, id is R.id.rl_pai here and the message ends with its full
    // resource name in package:id/rl_pai form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
