/*
 * Wraps activity_datinggiftpopu in a holder of eight views plus its LinearLayout root. inflate
 * creates the tree and hands it to bind. bind differs from the other bindings here: it looks up
 * all eight ids first, then makes a single check, and builds the binding only when none is null.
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
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app130937.R;

/**
 * Binding for activity_datinggiftpopu: the viewer's rank bar with its rank, avatar and name, the
 * back button, the title, the tabs and the pages.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The container of the viewer's own rank row, holding the rank, avatar and name views below.
   */
  @NonNull
  public final LinearLayout llMineDatinggiftpopu;

  @NonNull
  public final RelativeLayout rlBackDatinggiftpopu;

  @NonNull
  public final ImageView ivAvatarDatinggiftpopu;

  @NonNull
  public final QFSlidingTabLayout tabDatinggiftpopu;

  @NonNull
  public final TextView tvTitleDatinggiftpopu;

  @NonNull
  public final TextView tvNameDatinggiftpopu;

  @NonNull
  public final TextView tvRankDatinggiftpopu;

  @NonNull
  public final ViewPager vpDatinggiftpopu;

  /**
   * Stores the views as given, without checking them. bind makes sure each one is non-null before
   * calling this.
   */
  public ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMineDatinggiftpopu, @NonNull RelativeLayout rlBackDatinggiftpopu,
      @NonNull ImageView ivAvatarDatinggiftpopu, @NonNull QFSlidingTabLayout tabDatinggiftpopu, @NonNull TextView tvTitleDatinggiftpopu, @NonNull TextView tvNameDatinggiftpopu, @NonNull TextView tvRankDatinggiftpopu,
      @NonNull ViewPager vpDatinggiftpopu) {
    this.rootView = rootView;
    this.llMineDatinggiftpopu = llMineDatinggiftpopu;
    this.rlBackDatinggiftpopu = rlBackDatinggiftpopu;
    this.ivAvatarDatinggiftpopu = ivAvatarDatinggiftpopu;
    this.tabDatinggiftpopu = tabDatinggiftpopu;
    this.tvTitleDatinggiftpopu = tvTitleDatinggiftpopu;
    this.tvNameDatinggiftpopu = tvNameDatinggiftpopu;
    this.tvRankDatinggiftpopu = tvRankDatinggiftpopu;
    this.vpDatinggiftpopu = vpDatinggiftpopu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. The view is added below only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    // Every lookup runs even after one has failed, because the check comes only after all eight.
    LinearLayout llMineDatinggiftpopu = ViewBindings.findChildViewById(rootView, R.id.ll_mine_datinggiftpopu);
    RelativeLayout rlBackDatinggiftpopu = ViewBindings.findChildViewById(rootView, R.id.rl_back_datinggiftpopu);
    ImageView ivAvatarDatinggiftpopu = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_datinggiftpopu);
    QFSlidingTabLayout tabDatinggiftpopu = ViewBindings.findChildViewById(rootView, R.id.tab_datinggiftpopu);
    TextView tvTitleDatinggiftpopu = ViewBindings.findChildViewById(rootView, R.id.tv_title_datinggiftpopu);
    TextView tvNameDatinggiftpopu = ViewBindings.findChildViewById(rootView, R.id.tv_name_datinggiftpopu);
    TextView tvRankDatinggiftpopu = ViewBindings.findChildViewById(rootView, R.id.tv_rank_datinggiftpopu);
    ViewPager vpDatinggiftpopu = ViewBindings.findChildViewById(rootView, R.id.vp_datinggiftpopu);
    // One missing view is enough to throw, and the message names the layout rather than the id.
    // For example, with only tv_rank_datinggiftpopu absent, the text reads "Missing required view
    // in activity_datinggiftpopu", so finding the absent view means checking the eight ids by
    // hand.
    if (llMineDatinggiftpopu == null || rlBackDatinggiftpopu == null || ivAvatarDatinggiftpopu == null || tabDatinggiftpopu == null || tvTitleDatinggiftpopu == null || tvNameDatinggiftpopu == null || tvRankDatinggiftpopu == null || vpDatinggiftpopu == null) {
      throw new NullPointerException("Missing required view in activity_datinggiftpopu");
    }
    // The root must be a LinearLayout. The argument order follows the constructor's, with the
    // three TextViews in title, name, rank order.
    return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, llMineDatinggiftpopu, rlBackDatinggiftpopu, ivAvatarDatinggiftpopu, tabDatinggiftpopu, tvTitleDatinggiftpopu, tvNameDatinggiftpopu, tvRankDatinggiftpopu, vpDatinggiftpopu);
  }
}
