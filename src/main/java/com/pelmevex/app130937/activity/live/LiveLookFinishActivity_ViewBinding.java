/*
 * Looks up five required child views under a root view, keeps each in a field, and gives each one
 * a debouncing click listener that passes the clicked view to the activity's onClick, so the
 * activity tells the buttons apart by view id. unbind reverses this: it drops the activity
 * reference, removes each listener and nulls each field, and it may run once per binding.
 */
package com.pelmevex.app130937.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
  public LiveLookFinishActivity activity;

  public View ivBack;

  public View btnBack;

  public View btnUser;

  public View btnFollow;

  public View btnGoReservelist;

  @UiThread
  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity activity) {
    // With no root given, the activity's window decor view is the root, so each id is searched
    // across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws when the id is absent under the root; the quoted text only names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
    ivBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
    btnUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
    btnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
    btnGoReservelist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the activity first makes a second unbind call throw instead of touching nulled
    // fields.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    // The listeners capture the constructor's activity parameter, not the field, so they must be
    // removed for the views to stop reaching the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnUser.setOnClickListener(null);
    btnUser = null;
    btnFollow.setOnClickListener(null);
    btnFollow = null;
    btnGoReservelist.setOnClickListener(null);
    btnGoReservelist = null;
  }
}
