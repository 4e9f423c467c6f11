/*
 * Butter Knife view binding for the video edit screen. It finds the title bar, commit button,
 * player view, list and two-sided seek bar by ID and assigns them to the activity's fields. unbind
 * clears those fields and its own reference to the activity. All seven lookups are required, so
 * the layout must contain every ID with a matching view type.
 */
package com.pelmevex.app130937.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.video.edit.TwoSideSeekBar;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;

public class NewEditVideoActivity_ViewBinding implements Unbinder {
  public NewEditVideoActivity target;

  @UiThread
  public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target) {
    // The decor view is the search root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target, View source) {
    this.target = target;

    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The player view is checked against the render view class, so any other view type under this
    // ID makes construction throw.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", AliyunRenderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", TwoSideSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    NewEditVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFinish = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.toolbar = null;
    target.videoView = null;
    target.recyclerView = null;
    target.seekBar = null;
  }
}
