/*
 * Binds the three views of SettingVideoActivity by id and clears them again. With one argument the
 * activity window's decor view is the search root. unbind nulls the fields and the target.
 */
package com.pelmevex.app130937.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.ToggleButton;

public class SettingVideoActivity_ViewBinding implements Unbinder {
  public SettingVideoActivity target;

  @UiThread
  public SettingVideoActivity_ViewBinding(SettingVideoActivity target) {
   this(target, target.getWindow().getDecorView());
 }

  @UiThread
  public SettingVideoActivity_ViewBinding(SettingVideoActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // The view behind this id must be the app's own ToggleButton class, not a platform toggle.
    target.btn_video = Utils.findRequiredViewAsType(source, R.id.setting_video_togglebutton, "field 'btn_video'", ToggleButton.class);
   }

  @Override
  @CallSuper
  public void unbind() {
    SettingVideoActivity target = this.target;
    // Throws on a repeated unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.toolbar = null;
    target.btn_video = null;
   }
}
