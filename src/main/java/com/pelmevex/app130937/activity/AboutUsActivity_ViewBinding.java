/*
 * Binds the views of the about-us screen onto an AboutUsActivity and later releases them. The
 * constructor looks up eleven views by id in the given root view, casts each one and stores it in
 * the matching field of the target. unbind() sets those same fields back to null. The constructor
 * runs once per binding and unbind() may run at most once after it.
 */
package com.pelmevex.app130937.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view has another class. The quoted
   * field name is only used in that error message. So a layout that lacks any of these ids fails
   * here rather than later with a null field.
   */
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameAndVersion = Utils.findRequiredViewAsType(source, R.id.name_and_version, "field 'nameAndVersion'", TextView.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.chanel = Utils.findRequiredViewAsType(source, R.id.chanel, "field 'chanel'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.tv_disclaimer_content = Utils.findRequiredViewAsType(source, R.id.disclaimer_content, "field 'tv_disclaimer_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target is cleared at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.toolbar = null;
    target.nameAndVersion = null;
    target.llLogo = null;
    target.chanel = null;
    target.send = null;
    target.version = null;
    target.content = null;
    target.disclaimer = null;
    target.bottom = null;
    target.tv_disclaimer_content = null;

    // Dropping the target reference means this binder no longer keeps the activity reachable.
    this.target = null;
  }
}
