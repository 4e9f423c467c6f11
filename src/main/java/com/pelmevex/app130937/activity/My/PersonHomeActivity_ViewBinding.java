/*
 * Connects a PersonHomeActivity to the views of its layout and back again. The constructor looks
 * up each view by id, casts it to the declared type and stores it in the activity's field. It also
 * wires six views (the follow button, the active, say-hi and gift icons, the share row and the
 * finish row) to debouncing listeners that call the activity's single onClick with the tapped
 * view. Those six views are also kept here, so that unbind can detach their listeners after it
 * nulls the activity's fields. Each binding can be unbound once.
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
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Binds PersonHomeActivity's views by id (activity_company) and routes the back, follow, active,
 * greet, gift and share views to onClick. unbind reverses this.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private PersonHomeActivity target;
  /**
   * The six views given click listeners, kept only so unbind can remove those listeners;
   * rlFinishView has no matching field in the activity.
   */
  private View rlFinishView;
  private View btCareTopView;
  private View ivActiveCompanyView;
  private View ivSayhiCompanyView;
  private View ivGiftCompanyView;
  private View rlShareView;

  /**
   * Binds against the activity's whole window through its decor view, so the activity's layout
   * must already be set before this runs.
   */
  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the field or method from its description
   * string if the id is missing or the view has another type, so a layout that drops one of these
   * ids breaks binding at once.
   */
  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view so it can both be cast into the
    // activity field and be stored for unbind.
    View view;
    target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_care_top, "field 'btTopFollow' and method 'onClick'");
    target.btTopFollow = Utils.castView(view, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
    btCareTopView = view;
    // Every click goes to the same target.onClick, which must tell the views apart by id; the
    // debouncing listener drops a click that arrives before the main thread has handled the one
    // before it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
    target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_active_company, "field 'ivActive' and method 'onClick'");
    target.ivActive = Utils.castView(view, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
    ivActiveCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sayhi_company, "field 'ivSayhi' and method 'onClick'");
    target.ivSayhi = Utils.castView(view, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
    ivSayhiCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_company, "field 'ivGift' and method 'onClick'");
    target.ivGift = Utils.castView(view, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
    ivGiftCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish is bound for its click only; no activity field receives it.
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
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // activity.
    PersonHomeActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views; the activity must not use
    // them after this.
    target.ivTopAvatar = null;
    target.tv_title_username = null;
    target.rv_header = null;
    target.scrollableLayout = null;
    target.tv_title_bakname = null;
    target.icon_arrow_left = null;
    target.cl_root = null;
    target.icon_more = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.btTopFollow = null;
    target.rl_title = null;
    target.divider_bottom = null;
    target.activeView = null;
    target.ivActive = null;
    target.ivSayhi = null;
    target.ivGift = null;
    target.ll_blacklist = null;
    target.topSpace = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.flShopContainer = null;
    target.rl_share = null;

    // Removing the listeners drops each anonymous listener's hold on the activity through its
    // captured target.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    btCareTopView.setOnClickListener(null);
    btCareTopView = null;
    ivActiveCompanyView.setOnClickListener(null);
    ivActiveCompanyView = null;
    ivSayhiCompanyView.setOnClickListener(null);
    ivSayhiCompanyView = null;
    ivGiftCompanyView.setOnClickListener(null);
    ivGiftCompanyView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
