/*
 * Turns activity_datinggift into a typed holder of its root, back layout, tab strip and pager.
 * inflate builds the views and passes the root to bind. bind confirms each required child in turn,
 * constructing the binding only once all three exist, and otherwise throws with the missing id's
 * name.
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
 * Binding for activity_datinggift: the back button, the tabs and the pages.
 */
public final class ActivityDatinggiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBackDatinggift;

  @NonNull
  public final QFSlidingTabLayout tabDatinggift;

  @NonNull
  public final ViewPager vpDatinggift;

  public ActivityDatinggiftBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBackDatinggift, @NonNull QFSlidingTabLayout tabDatinggift, @NonNull ViewPager vpDatinggift) {
    this.rootView = rootView;
    this.rlBackDatinggift = rlBackDatinggift;
    this.tabDatinggift = tabDatinggift;
    this.vpDatinggift = vpDatinggift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added explicitly, which keeps the parent's layout params.
    // This path needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_datinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order rl_back_datinggift, tab_datinggift, vp_datinggift. The first
    // absent view breaks out, leaving its id in id for the message below.
    missingId: {
      id = R.id.rl_back_datinggift;
      RelativeLayout rlBackDatinggift = ViewBindings.findChildViewById(rootView, id);
      if (rlBackDatinggift == null) {
        break missingId;
      }

      id = R.id.tab_datinggift;
      QFSlidingTabLayout tabDatinggift = ViewBindings.findChildViewById(rootView, id);
      if (tabDatinggift == null) {
        break missingId;
      }

      id = R.id.vp_datinggift;
      ViewPager vpDatinggift = ViewBindings.findChildViewById(rootView, id);
      if (vpDatinggift == null) {
        break missingId;
      }

      // All three views exist at this point. The root must be a LinearLayout, or this cast throws.
      return new ActivityDatinggiftBinding((LinearLayout) rootView, rlBackDatinggift, tabDatinggift, vpDatinggift);
    }
    // Builds the error text from the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
