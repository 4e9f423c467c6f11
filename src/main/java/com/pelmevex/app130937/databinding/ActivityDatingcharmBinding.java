/*
 * Turns activity_datingcharm into a typed holder of three views plus the root. inflate creates the
 * view tree and delegates to bind. bind checks the back layout, the tab strip and the pager in
 * that order. A missing one leaves the labelled block before the constructor runs, and the
 * exception names that id.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app130937.R;

/**
 * Binding for activity_datingcharm: the back button, the tabs and the pages.
 */
public final class ActivityDatingcharmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBackDatingcharm;

  @NonNull
  public final QFSlidingTabLayout tabDatingcharm;

  @NonNull
  public final ViewPager vpDatingcharm;

  public ActivityDatingcharmBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBackDatingcharm, @NonNull QFSlidingTabLayout tabDatingcharm, @NonNull ViewPager vpDatingcharm) {
    this.rootView = rootView;
    this.rlBackDatingcharm = rlBackDatingcharm;
    this.tabDatingcharm = tabDatingcharm;
    this.vpDatingcharm = vpDatingcharm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload, whose root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that params come from parent, then added by hand when asked. This
    // assumes parent is non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_datingcharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingcharmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds exactly the id that was not
    // found. If vp_datingcharm alone is absent, both earlier checks pass and the message names
    // vp_datingcharm.
    missingId: {
      id = R.id.rl_back_datingcharm;
      RelativeLayout rlBackDatingcharm = ViewBindings.findChildViewById(rootView, id);
      if (rlBackDatingcharm == null) {
        break missingId;
      }

      id = R.id.tab_datingcharm;
      QFSlidingTabLayout tabDatingcharm = ViewBindings.findChildViewById(rootView, id);
      if (tabDatingcharm == null) {
        break missingId;
      }

      id = R.id.vp_datingcharm;
      ViewPager vpDatingcharm = ViewBindings.findChildViewById(rootView, id);
      if (vpDatingcharm == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout for the cast
      // to hold.
      return new ActivityDatingcharmBinding((LinearLayout) rootView, rlBackDatingcharm, tabDatingcharm, vpDatingcharm);
    }
    // The resource name, not the integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
