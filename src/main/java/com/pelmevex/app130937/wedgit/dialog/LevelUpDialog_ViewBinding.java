/*
 * Binds LevelUpDialog's views: the constructor looks up four views by id and assigns them into the
 * dialog's fields, and unbind clears them again. findRequiredViewAsType throws if a view is
 * missing or of the wrong type, so the layout needs all four ids.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class LevelUpDialog_ViewBinding implements Unbinder {
  public LevelUpDialog target;

  @UiThread
  public LevelUpDialog_ViewBinding(LevelUpDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so content must already
    // be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelUpDialog_ViewBinding(LevelUpDialog target, View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelUpDialog target = this.target;
    // Clearing target before the fields makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.tvRank = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
