/*
 * Fills HomeWebViewFragment's toolbar, title, two image views, web view and progress bar from the
 * fragment's root view, and releases those references on unbind.
 */
package com.pelmevex.app130937.fragment.home;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.DoubleTapTextView;
import com.pelmevex.app130937.wedgit.QfWebView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeWebViewFragment_ViewBinding implements Unbinder {
  private HomeWebViewFragment target;

  public HomeWebViewFragment_ViewBinding(HomeWebViewFragment target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", DoubleTapTextView.class);
    target.sdv_icon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdv_icon'", SimpleDraweeView.class);
    // Both the icon and the scan button are Fresco SimpleDraweeView instances, so image loading
    // for each goes through Fresco.
    target.btn_scan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btn_scan'", SimpleDraweeView.class);
    // The field name differs from the layout id: webView is looked up under wb_live.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_live, "field 'webView'", QfWebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeWebViewFragment target = this.target;
    // Guards against a repeated unbind; target is cleared before the fields so the binding holds
    // no reference afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tvTitle = null;
    target.sdv_icon = null;
    target.btn_scan = null;
    target.webView = null;
    target.progressbar = null;
  }
}
