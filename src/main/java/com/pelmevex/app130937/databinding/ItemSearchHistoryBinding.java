/*
 * Binds the item_search_history row, whose LinearLayout root holds a RelativeLayout container, an
 * icon, a delete image and a text view. The holder is normally built through bind, which either
 * inflate method reaches and which callers can also call directly. Each field then refers to a
 * view inside that one inflated tree.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView searchHistoryImgDel;

  @NonNull
  public final TextView searchHistoryTx;

  /**
   * Assigns the fields without checks; bind is the path that verifies each view exists before
   * calling this.
   */
  public ItemSearchHistoryBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout container, @NonNull ImageView ivHistory,
      @NonNull ImageView searchHistoryImgDel, @NonNull TextView searchHistoryTx) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.ivHistory = ivHistory;
    this.searchHistoryImgDel = searchHistoryImgDel;
    this.searchHistoryTx = searchHistoryTx;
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
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent provide layout params while the row root
    // itself is returned, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it names the view that was missing rather than
    // an earlier one.
    int id;
    missingId: {
      id = R.id.container;
      // If the view found under this ID is not a RelativeLayout, the cast throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.search_history_img_del;
      ImageView searchHistoryImgDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryImgDel == null) {
        break missingId;
      }

      id = R.id.search_history_tx;
      TextView searchHistoryTx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTx == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, container, ivHistory,
          searchHistoryImgDel, searchHistoryTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
