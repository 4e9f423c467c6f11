/*
 * Binds the activity_pairsuccess layout: a close ImageView, two more ImageViews, a title TextView
 * and two Buttons under a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * finds all six children by id and throws NullPointerException as soon as one is absent. The
 * resulting object only carries view references and keeps no other state.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

/**
 * Binding for activity_pairsuccess.
 */
public final class ActivityPairsuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMyPairsuccess;

  @NonNull
  public final ImageView ivOtherPairsuccess;

  @NonNull
  public final TextView tvPairTitle;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSayHi;

  /**
   * Stores the given views as they are, without checks; bind is the path that makes sure they are
   * non-null.
   */
  public ActivityPairsuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivMyPairsuccess, @NonNull ImageView ivOtherPairsuccess, @NonNull TextView tvPairTitle, @NonNull Button btnContinue, @NonNull Button btnSayHi) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMyPairsuccess = ivMyPairsuccess;
    this.ivOtherPairsuccess = ivOtherPairsuccess;
    this.tvPairTitle = tvPairTitle;
    this.btnContinue = btnContinue;
    this.btnSayHi = btnSayHi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens through
    // addView, which is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_pairsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, and each overwrites id first, so after a break id names
    // the view that was not found. For example, a failure at the fifth lookup leaves id at
    // R.id.btn_continue.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_my_pairsuccess;
      ImageView ivMyPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPairsuccess == null) {
        break missingId;
      }

      id = R.id.iv_other_pairsuccess;
      ImageView ivOtherPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPairsuccess == null) {
        break missingId;
      }

      id = R.id.tv_pair_title;
      TextView tvPairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPairTitle == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_say_hi;
      Button btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      return new ActivityPairsuccessBinding((LinearLayout) rootView, ivClose, ivMyPairsuccess, ivOtherPairsuccess, tvPairTitle, btnContinue, btnSayHi);
    }
    // Reached only through break; the message carries the resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
