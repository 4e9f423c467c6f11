/*
 * Butter Knife binder for NewDetailVideoFragment. The constructor looks up nine views by id in the
 * inflated source view and assigns them to the fragment's fields. unbind nulls the same nine
 * fields and can run only once. Each lookup is required, so a missing id or a view of a different
 * class makes construction throw.
 */
package com.pelmevex.app130937.fragment.pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.DragOutLayout;
import com.pelmevex.app130937.wedgit.previewredpacket.CircleTaskProgress;

/**
 * @类名 NewDetailVideoFragment_ViewBinding
 */
public class NewDetailVideoFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    public NewDetailVideoFragment target;

    @UiThread
    public NewDetailVideoFragment_ViewBinding(NewDetailVideoFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // Field progressBar is bound from the id named progressbar; the names differ in case, so
        // keep them matched if either is renamed.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.dragOutLayout = Utils.findRequiredViewAsType(source, R.id.dragOutLayout, "field 'dragOutLayout'", DragOutLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        // The custom CircleTaskProgress view is bound to a field that keeps the snake-case id
        // name.
        target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", CircleTaskProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDetailVideoFragment target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is released here; a new binding must be added in
        // both places.
        target.recyclerView = null;
        target.flBack = null;
        target.flShare = null;
        target.llTop = null;
        target.flContent = null;
        target.progressBar = null;
        target.dragOutLayout = null;
        target.titleLayout = null;
        target.circle_task_progress = null;
    }
}
