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
 * Binding for activity_datinggiftpopu: the viewer's rank bar (b) with its rank (i), avatar (d)
 * and name (h), the back button (c), the title (g), the tabs (f) and the pages (j).
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final RelativeLayout c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final QFSlidingTabLayout f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final ViewPager j;

  public ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout b, @NonNull RelativeLayout c,
      @NonNull ImageView d, @NonNull QFSlidingTabLayout f, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i,
      @NonNull ViewPager j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    LinearLayout b = ViewBindings.findChildViewById(rootView, R.id.ll_mine_datinggiftpopu);
    RelativeLayout c = ViewBindings.findChildViewById(rootView, R.id.rl_back_datinggiftpopu);
    ImageView d = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_datinggiftpopu);
    QFSlidingTabLayout f = ViewBindings.findChildViewById(rootView, R.id.tab_datinggiftpopu);
    TextView g = ViewBindings.findChildViewById(rootView, R.id.tv_title_datinggiftpopu);
    TextView h = ViewBindings.findChildViewById(rootView, R.id.tv_name_datinggiftpopu);
    TextView i = ViewBindings.findChildViewById(rootView, R.id.tv_rank_datinggiftpopu);
    ViewPager j = ViewBindings.findChildViewById(rootView, R.id.vp_datinggiftpopu);
    if (b == null || c == null || d == null || f == null || g == null || h == null || i == null || j == null) {
      throw new NullPointerException("Missing required view in activity_datinggiftpopu");
    }
    return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, b, c, d, f, g, h, i, j);
  }
}
