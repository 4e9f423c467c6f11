/*
 * Butter Knife view binding for the publish edit video screen. The constructor fills the
 * activity's six BindView fields with views found by ID, and unbind clears those fields along with
 * its own reference to the activity. Every lookup is required, so a missing ID or a wrong view
 * type stops construction with an exception.
 */
package com.pelmevex.app130937.activity.publish.edit.video;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.camera.UnClickGLSurfaceView;

public class NewPublishEditVideoActivity_ViewBinding implements Unbinder {
  public NewPublishEditVideoActivity target;

  @UiThread
  public NewPublishEditVideoActivity_ViewBinding(NewPublishEditVideoActivity target) {
    // Searches from the decor view, so the content view must be set first, as init does by calling
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPublishEditVideoActivity_ViewBinding(NewPublishEditVideoActivity target, View source) {
    this.target = target;

    // The surface must be the custom GL surface class, because the activity hands this field to
    // the presenter through getSurface.
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublishEditVideoActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These six fields match the assignments in the constructor; keep both lists in step when the
    // layout changes.
    target.glSurfaceView = null;
    target.rlBack = null;
    target.llFilter = null;
    target.llCover = null;
    target.btnNextStep = null;
    target.tvFilterDesc = null;
  }
}
