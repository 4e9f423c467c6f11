/*
 * Maps the activity_paimytopic layout onto typed fields: a RecyclerView inside a
 * SwipeRefreshLayout-style refresh setup, a close area, a Toolbar and a title TextView. Callers
 * obtain an instance through inflate, which delegates to bind, or through bind on an existing
 * view. bind checks five children in order and throws on the first missing one, naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class ActivityPaimytopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the root view itself, because bind assigns it by cast, not by child lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  public ActivityPaimytopicBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvName) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPaimytopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaimytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the return value is the layout root. If
    // attachToParent is true, the root is then added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_paimytopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaimytopicBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the exception can name the missing view.
    int id;
    missingId: {
      // Throws ClassCastException when the root of the layout is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.recyclerView;
      // This is the plain androidx RecyclerView, unlike the pull-to-refresh list used by the other
      // week-hot bindings.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // The resource ID is all lowercase (swiperefreshlayout), which differs from the field name.
      // A layout must use exactly this ID for the lookup to succeed.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      return new ActivityPaimytopicBinding((LinearLayout) rootView, container, recyclerView,
          rlFinish, swipeRefreshLayout, toolbar, tvName);
    }
    // Only reached after a failed lookup. For example, a missing tv_name makes id R.id.tv_name,
    // and the message ends with its package:id/tv_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
