/*
 * Binds the hot-topic list item, a RelativeLayout holding two TextViews and an ImageView, to typed
 * public fields. Callers either call inflate, which creates the view and hands it to bind, or pass
 * an already inflated view straight to bind. bind looks up every child by id and throws before
 * building the object if any is absent, so each field of a returned instance is non-null.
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

public final class ItemPaiChoosetopicHotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView choosetopicHotTvDescription;

  @NonNull
  public final TextView choosetopicHotTvName;

  @NonNull
  public final ImageView ivChoosetopicHot;

  /**
   * Holds the same object as rootView, because bind casts the one root view and passes it for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout root;

  public ItemPaiChoosetopicHotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView choosetopicHotTvDescription, @NonNull TextView choosetopicHotTvName,
      @NonNull ImageView ivChoosetopicHot, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.choosetopicHotTvDescription = choosetopicHotTvDescription;
    this.choosetopicHotTvName = choosetopicHotTvName;
    this.ivChoosetopicHot = ivChoosetopicHot;
    this.root = root;
  }

  /**
   * Returns the same view as getRoot, but typed as RelativeLayout so callers need no cast.
   */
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
  public static ItemPaiChoosetopicHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiChoosetopicHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params here, and attaching
    // happens on the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pai_choosetopic_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiChoosetopicHotBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves it naming the first missing child,
    // checked in the order description, name, image.
    int id;
    missingId: {
      id = R.id.choose_topic_hot_tv_description;
      TextView choosetopicHotTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (choosetopicHotTvDescription == null) {
        break missingId;
      }

      id = R.id.choose_topic_hot_tv_name;
      TextView choosetopicHotTvName = ViewBindings.findChildViewById(rootView, id);
      if (choosetopicHotTvName == null) {
        break missingId;
      }

      id = R.id.iv_choose_topic_hot;
      ImageView ivChoosetopicHot = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosetopicHot == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemPaiChoosetopicHotBinding((RelativeLayout) rootView,
          choosetopicHotTvDescription, choosetopicHotTvName, ivChoosetopicHot, root);
    }
    // getResourceName gives a package:id/entry string; for example, a missing name view yields a
    // message ending in id/choose_topic_hot_tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
