/*
 * Binds ReportActivity's toolbar, reason field and close button, and sends clicks on the close and
 * commit views to the activity's onClick. Both listeners are debounced. unbind() nulls the fields
 * and detaches both listeners.
 */
package com.pelmevex.app130937.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept here, not only in the target, so unbind() can remove their listeners. The
   * commit view has no field in the activity.
   */
  private View finishClickView;

  private View commitClickView;

  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.edit_reportReason = Utils.findRequiredViewAsType(source, R.id.edit_report_reason, "field 'edit_reportReason'", EditText.class);
    View view;
    // rl_finish is looked up once and used both as a field and as a click source. castView checks
    // that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    finishClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate submissions from
    // fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Commit is bound only for clicks, so the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.rl_commit, "method 'onClick'");
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.edit_reportReason = null;
    target.rl_finish = null;

    // Detaching the listeners stops the anonymous classes from holding the target after unbinding.
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    this.target = null;
  }
}
