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
 * Binding for activity_datinggift: the back button (b), the tabs (c) and the pages (e).
 */
public final class ActivityDatinggiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout b;

  @NonNull
  public final QFSlidingTabLayout c;

  @NonNull
  public final ViewPager e;

  public ActivityDatinggiftBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout b, @NonNull QFSlidingTabLayout c, @NonNull ViewPager e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_datinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_back_datinggift;
      RelativeLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tab_datinggift;
      QFSlidingTabLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.vp_datinggift;
      ViewPager e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new ActivityDatinggiftBinding((LinearLayout) rootView, b, c, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
