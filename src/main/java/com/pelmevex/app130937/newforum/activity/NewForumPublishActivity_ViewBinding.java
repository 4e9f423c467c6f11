/*
 * Wires NewForumPublishActivity to its layout. The constructor looks up each required view and
 * stores typed references in the activity's fields. It gives each clickable view a listener that
 * forwards to onViewClicked, and unbind undoes both steps. Every click listener is identical, so
 * onViewClicked can only tell the views apart by the view it is passed. The binding keeps its own
 * untyped handle to each clickable view, so unbind can still reach them after clearing the
 * activity's fields.
 */
package com.pelmevex.app130937.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.newforum.widget.ExpressionView;

/**
 * Binds NewForumPublishActivity's views by id and routes its clickable views (the bottom bar,
 * forum title, cancel, address, preview and visibility) to onViewClicked; unbind reverses this.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null, the binding is spent.
   */
  private NewForumPublishActivity target;
  /**
   * One field per clickable view, kept only so unbind can remove that view's listener.
   * tvCancelView is the only handle to the cancel view, because the activity has no field for it.
   */
  private View ivFengmianView;
  private View ivZaiyaoView;
  private View ivYingyueView;
  private View ivHuatiView;
  private View ivAtView;
  private View ivEmojeView;
  private View ivDashangView;
  private View publishForumTitleView;
  private View tvCancelView;
  private View tvChooseAddressView;
  private View tvForumPreviewView;
  private View ivDeleteAddressView;
  private View tvChooseWatchLimitView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from source; castView
    // throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    ivFengmianView = view;
    // Butter Knife's DebouncingOnClickListener drops taps that come in quick succession, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
    target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
    ivZaiyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
    target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
    ivYingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
    target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    ivHuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
    ivAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
    target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
    ivEmojeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
    target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
    ivDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The forum title text view is clickable like the bottom-bar icons and goes to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
    target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    publishForumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel is bound for clicks only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
    target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    tvChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
    target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
    tvForumPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
    target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
    ivDeleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
    target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
    tvChooseWatchLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click listener, so the binding keeps no handle for them, and unbind only
    // clears the activity's fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForumPublishActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listeners are then removed through the
    // binding's own handles, since those fields are already null.
    target.recyclerView = null;
    target.ivFengmian = null;
    target.ivZaiyao = null;
    target.ivYingyue = null;
    target.ivHuati = null;
    target.ivAt = null;
    target.ivEmoje = null;
    target.ivDashang = null;
    target.activityPublish = null;
    target.rlTitleBar = null;
    target.publishForumTitle = null;
    target.expression_view = null;
    target.tv_choose_address = null;
    target.llBottom = null;
    target.tv_forum_preview = null;
    target.iv_delete_address = null;
    target.tv_choose_watch_limit = null;

    // Each listener holds the activity through the captured target, so removing it stops the views
    // from referencing the activity.
    ivFengmianView.setOnClickListener(null);
    ivFengmianView = null;
    ivZaiyaoView.setOnClickListener(null);
    ivZaiyaoView = null;
    ivYingyueView.setOnClickListener(null);
    ivYingyueView = null;
    ivHuatiView.setOnClickListener(null);
    ivHuatiView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    ivEmojeView.setOnClickListener(null);
    ivEmojeView = null;
    ivDashangView.setOnClickListener(null);
    ivDashangView = null;
    publishForumTitleView.setOnClickListener(null);
    publishForumTitleView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvChooseAddressView.setOnClickListener(null);
    tvChooseAddressView = null;
    tvForumPreviewView.setOnClickListener(null);
    tvForumPreviewView = null;
    ivDeleteAddressView.setOnClickListener(null);
    ivDeleteAddressView = null;
    tvChooseWatchLimitView.setOnClickListener(null);
    tvChooseWatchLimitView = null;
  }
}
