/*
 * Binds the recent-topic list item, a RelativeLayout with two TextViews and an ImageView, to typed
 * public fields. inflate creates the layout and passes it to bind, and bind can also be called on
 * a view inflated elsewhere. bind resolves each child by id and throws before construction if one
 * is missing, so a returned instance never holds a null field. Callers reach the item through
 * getRoot, or through getRootLayout for the RelativeLayout type.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class ItemPaiChoosetopicRecentlyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView choosetopicRecentTvDescription;

  @NonNull
  public final TextView choosetopicRecentTvName;

  @NonNull
  public final ImageView ivChoosetopicRecent;

  /**
   * Same object as rootView; bind supplies one cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout root;

  public ItemPaiChoosetopicRecentlyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView choosetopicRecentTvDescription, @NonNull TextView choosetopicRecentTvName,
      @NonNull ImageView ivChoosetopicRecent, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.choosetopicRecentTvDescription = choosetopicRecentTvDescription;
    this.choosetopicRecentTvName = choosetopicRecentTvName;
    this.ivChoosetopicRecent = ivChoosetopicRecent;
    this.root = root;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still provides layout params.
    // The manual addView then attaches, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pai_choosetopic_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the first child not found,
    // tried in order description, name, image.
    int id;
    missingId: {
      id = R.id.choose_topic_recent_tv_description;
      TextView choosetopicRecentTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (choosetopicRecentTvDescription == null) {
        break missingId;
      }

      id = R.id.choose_topic_recent_tv_name;
      TextView choosetopicRecentTvName = ViewBindings.findChildViewById(rootView, id);
      if (choosetopicRecentTvName == null) {
        break missingId;
      }

      // Only reached once both TextViews were found; a missing image therefore leaves id on
      // iv_choose_topic_recent.
      id = R.id.iv_choose_topic_recent;
      ImageView ivChoosetopicRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosetopicRecent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than with
      // the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemPaiChoosetopicRecentlyBinding((RelativeLayout) rootView,
          choosetopicRecentTvDescription, choosetopicRecentTvName, ivChoosetopicRecent, root);
    }
    // The resource name comes in package:id/entry form, so the message shows which entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
