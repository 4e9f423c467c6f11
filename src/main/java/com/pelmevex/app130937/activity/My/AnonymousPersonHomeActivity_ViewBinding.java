/*
 * Looks up each view that AnonymousPersonHomeActivity reads, by id in a root view, and stores it
 * in the activity's fields. It then wires the share and finish views to the activity's onClick
 * through debounced listeners. The constructor does all of this in one pass. unbind later nulls
 * each of those fields and removes both listeners, and it may run only once; after that the
 * binding holds nothing.
 */
package com.pelmevex.app130937.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.PagerSlidingTabStrip;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;

/**
 * Binds AnonymousPersonHomeActivity's views by id (activity_anonymous_person) and routes the back
 * and share views to onClick. unbind reverses this.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null here means the bindings were already cleared, which is the case
   * unbind checks for.
   */
  private AnonymousPersonHomeActivity target;

  /**
   * These two view references are kept only so unbind can detach their listeners. rl_finish has no
   * field in the activity at all.
   */
  private View rlFinishView;
  private View rlShareView;

  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout. It must therefore run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each ButterKnife required lookup fails with an exception whose message names the field when
    // the id is missing or the view has another type. The activity is never left half bound
    // without notice.
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
    // rl_share needs both a field and a click listener. The raw view is found first, then cast
    // into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    rlShareView = view;
    // The debouncing listener lets a rapid double tap reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
    // rl_finish only gets a listener, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before the fields are nulled. A second unbind
    // call then finds null and throws.
    AnonymousPersonHomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cl_root = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.scrollableLayout = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.icon_arrow_left = null;
    target.icon_more = null;
    target.divider_bottom = null;
    target.rl_title = null;
    target.rv_header = null;
    target.ll_blacklist = null;
    target.flShopContainer = null;
    target.topSpace = null;
    target.rl_share = null;
    target.ll_sayhi = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through these
    // views.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
