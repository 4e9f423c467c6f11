/*
 * Connects AddFormLinkActivity's fields to the views in its layout and sends clicks on four of
 * them to onViewClicked. The constructor finds each required view by id, casts it to the field's
 * type, and keeps a reference to each clickable view. Each of those views gets a debouncing
 * listener that forwards the view to the activity. unbind clears the activity's fields and
 * detaches the click listeners, and it can succeed only once per binding.
 */
package com.pelmevex.app130937.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public class AddFormLinkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active. unbind sets it to null and uses that null to detect a
   * second call.
   */
  private AddFormLinkActivity target;

  /**
   * These references are kept only so unbind can remove their click listeners later.
   */
  private View tvCancelView;
  private View tvCompleteView;
  private View rlSearchBarView;
  private View tvToMyArticleView;

  @UiThread
  public AddFormLinkActivity_ViewBinding(AddFormLinkActivity target) {
    // With only the activity given, the whole window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFormLinkActivity_ViewBinding(final AddFormLinkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one tap cannot
    // start onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_bar, "field 'rlSearchBar' and method 'onViewClicked'");
    target.rlSearchBar = Utils.castView(view, R.id.rl_search_bar, "field 'rlSearchBar'", RRelativeLayout.class);
    rlSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_my_article, "field 'tvToMyArticle' and method 'onViewClicked'");
    target.tvToMyArticle = Utils.castView(view, R.id.tv_to_my_article, "field 'tvToMyArticle'", TextView.class);
    tvToMyArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs have no click handler, so only their fields are assigned.
    target.etMyAddress = Utils.findRequiredViewAsType(source, R.id.et_my_address, "field 'etMyAddress'", EditText.class);
    target.etDescribeContent = Utils.findRequiredViewAsType(source, R.id.et_describe_content, "field 'etDescribeContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFormLinkActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCancel = null;
    target.tvComplete = null;
    target.rlSearchBar = null;
    target.tvToMyArticle = null;
    target.etMyAddress = null;
    target.etDescribeContent = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    rlSearchBarView.setOnClickListener(null);
    rlSearchBarView = null;
    tvToMyArticleView.setOnClickListener(null);
    tvToMyArticleView = null;
  }
}
