/*
 * Wraps the fragment_wait_for_publish_draft layout, whose root is a FrameLayout holding one
 * required PullRefreshRecycleView. Both inflate overloads end in bind, which resolves that child
 * or throws, so every instance holds two non-null views.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentWaitForPublishDraftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  public FragmentWaitForPublishDraftBinding(@NonNull FrameLayout rootView,
      @NonNull PullRefreshRecycleView pullRecyclerView) {
    this.rootView = rootView;
    this.pullRecyclerView = pullRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached; the
    // caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes become LayoutParams
    // for that parent without adding it yet.
    View root = inflater.inflate(R.layout.fragment_wait_for_publish_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pull_recyclerView;
      // The generic lookup is typed by this assignment, so a view with this id but of another
      // class fails here with ClassCastException rather than returning null.
      PullRefreshRecycleView pullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRecyclerView == null) {
        break missingId;
      }
      // Cast to FrameLayout: a root of another type throws ClassCastException.
      return new FragmentWaitForPublishDraftBinding((FrameLayout) rootView, pullRecyclerView);
    }
    // Reached only through the break, with id still holding pull_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
