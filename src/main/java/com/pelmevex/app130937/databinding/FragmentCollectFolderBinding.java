/*
 * Binds the collect-folder fragment layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind only has
 * to look up the list, because the refresh layout is the root itself.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

/**
 * Binding for fragment_collect_folder.
 */
public final class FragmentCollectFolderBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both; refreshing through swipe
   * acts on the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final RecyclerView rv;

  public FragmentCollectFolderBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipe, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.swipe = swipe;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collect_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv is the only child checked; if it is missing, the code after the block builds the error
      // from its id.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both casts require the root to be a SwipeRefreshLayout; another root type throws
      // ClassCastException.
      return new FragmentCollectFolderBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, rv);
    }
    // For example, a layout with no rv child gives a message ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
