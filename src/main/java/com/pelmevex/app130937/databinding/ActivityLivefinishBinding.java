/*
 * Binds activity_livefinish: a root LinearLayout with two ImageViews (back and avatar), five
 * TextViews named for duration, hot, look, gift and count, and a Button. Either inflate overload
 * produces the tree and passes it to bind. bind resolves the eight children in that order and
 * stops at the first absent one with a NullPointerException; only when all are found does it call
 * the constructor, so a returned instance holds no null fields. getRoot returns that same
 * LinearLayout.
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
 * Binding for activity_livefinish.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final TextView tvDurationLivefinish;

  @NonNull
  public final TextView tvHotLivefinish;

  @NonNull
  public final TextView tvLookLivefinish;

  @NonNull
  public final TextView tvGiftLivefinish;

  @NonNull
  public final TextView tvCountLivefinish;

  @NonNull
  public final Button btnBackLivefinish;

  /**
   * The constructor stores its arguments in parameter order without validating them. The five
   * TextViews share one type, so the argument order in bind is the only thing that matches each
   * field to its view.
   */
  public ActivityLivefinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackLivefinish, @NonNull ImageView ivAvatarLivefinish, @NonNull TextView tvDurationLivefinish, @NonNull TextView tvHotLivefinish, @NonNull TextView tvLookLivefinish, @NonNull TextView tvGiftLivefinish, @NonNull TextView tvCountLivefinish, @NonNull Button btnBackLivefinish) {
    this.rootView = rootView;
    this.ivBackLivefinish = ivBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.tvDurationLivefinish = tvDurationLivefinish;
    this.tvHotLivefinish = tvHotLivefinish;
    this.tvLookLivefinish = tvLookLivefinish;
    this.tvGiftLivefinish = tvGiftLivefinish;
    this.tvCountLivefinish = tvCountLivefinish;
    this.btnBackLivefinish = btnBackLivefinish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attachToParent is true, so parent only supplies
    // layout parameters here. The addView below then attaches it, which fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves the block either through the return inside it or through a break. The code
    // after the block runs only after a break, when id holds the missing view's ID.
    missingId: {
      id = R.id.iv_back_livefinish;
      ImageView ivBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_duration_livefinish;
      TextView tvDurationLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_hot_livefinish;
      TextView tvHotLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_look_livefinish;
      TextView tvLookLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_gift_livefinish;
      TextView tvGiftLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLivefinish == null) {
        break missingId;
      }

      // A layout lacking only tv_count_livefinish passes the first six checks, reaches here with
      // id set to R.id.tv_count_livefinish, and breaks, so btn_back_livefinish is never searched.
      id = R.id.tv_count_livefinish;
      TextView tvCountLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLivefinish == null) {
        break missingId;
      }

      id = R.id.btn_back_livefinish;
      Button btnBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivefinish == null) {
        break missingId;
      }

      return new ActivityLivefinishBinding((LinearLayout) rootView, ivBackLivefinish, ivAvatarLivefinish, tvDurationLivefinish, tvHotLivefinish, tvLookLivefinish, tvGiftLivefinish, tvCountLivefinish, btnBackLivefinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
