/*
 * Looks up each of the fragment's views by id in source and stores it in the matching field of
 * target, throwing if a required id is absent or has the wrong type. The photo row, the "more"
 * text and the voice bar also get debounced listeners, and those three views are kept here as
 * well. unbind may run only once; afterwards every field it set is null and the listeners are
 * gone.
 */
package com.pelmevex.app130937.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.labelLayout.LabelLayout;

/**
 * Binds DataListFragment's views by id (fragment_dynamiclist) and routes the voice bar, the photo
 * row and the "more" entry to onClick. unbind reverses this.
 */
public class DataListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private DataListFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set below.
   */
  private View llYuyintiaoView;
  private View rlPhotoView;
  private View tvMoreView;

  /**
   * Runs on the UI thread once the fragment's layout is in source, before any code reads the
   * fields it sets.
   */
  @UiThread
  public DataListFragment_ViewBinding(final DataListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent. A layout without rl_photo therefore fails here, not later with a null field.
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onClick'");
    // castView throws if the view is not a RelativeLayout, naming the field in the message.
    target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    rlPhotoView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same target.onClick with the clicked view, so that
        // method must tell them apart by id.
        target.onClick(p0);
      }
    });
    // Views with no listener are found and cast in one step and kept only in the fragment's field.
    target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
    target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
    target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
    target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
    target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
    target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
    target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
    target.div_jiaoyou = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou, "field 'div_jiaoyou'", View.class);
    target.div_jiaoyou_age = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'", View.class);
    target.div_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'", View.class);
    target.div_jiaoyou2 = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'", View.class);
    target.div_yuyin = Utils.findRequiredViewAsType(source, R.id.div_yuyin, "field 'div_yuyin'", View.class);
    target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
    target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
    llYuyintiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    // The field vs_auth_info holds the LinearLayout with id ll_auth_info, not a ViewStub. Likewise
    // vs_auth_jiaoyou holds ll_auth_jiaoyou.
    target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
    target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
    target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
    // vs_info, unlike those, is a ViewStub, so binding must run before it is inflated; an inflated
    // stub leaves the hierarchy and its id could no longer be found.
    target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.v_bottom_gradient = Utils.findRequiredViewAsType(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'", View.class);
    target.lineConstellation = Utils.findRequiredViewAsType(source, R.id.line_constellation, "field 'lineConstellation'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared just after the check.
    DataListFragment target = this.target;
    if (target == null) {
      // A second unbind throws instead of clearing again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views, so this object no longer refers to the fragment.
    this.target = null;

    // Every field the constructor set is nulled, so the fragment does not hold its old view tree
    // after its view is destroyed.
    target.rl_photo = null;
    target.rl_jiaoyou = null;
    target.rl_constellation = null;
    target.tv_more = null;
    target.tv_declaration = null;
    target.tv_photo_num = null;
    target.rv_jiaoyou_photo = null;
    target.ll_age = null;
    target.tv_gender = null;
    target.tv_age = null;
    target.tv_constellation = null;
    target.tv_yuyin_time = null;
    target.rl_yuyin = null;
    target.btn_play_anim = null;
    target.div_jiaoyou = null;
    target.div_jiaoyou_age = null;
    target.div_jiaoyou_info = null;
    target.div_jiaoyou2 = null;
    target.div_yuyin = null;
    target.lbl_label = null;
    target.ll_yuyintiao = null;
    target.ll_tags = null;
    target.vs_auth_info = null;
    target.vs_auth_jiaoyou = null;
    target.svRoot = null;
    target.ll_jiaoyou_photo = null;
    target.ll_jiaoyou_info = null;
    target.vs_info = null;
    target.iv_loading = null;
    target.v_bottom_gradient = null;
    target.lineConstellation = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    llYuyintiaoView.setOnClickListener(null);
    llYuyintiaoView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
