/*
 * Binds and clears the surfaceView field of a GuideSurfaceViewFragment. The constructor looks the
 * view up by id in the source view and assigns it, and unbind sets it back to null.
 */
package com.pelmevex.app130937.activity.guide;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app130937.R;

import butterknife.internal.Utils;

public class GuideSurfaceViewFragment_ViewBinding implements Unbinder {
    private GuideSurfaceViewFragment target;

    @UiThread
    public GuideSurfaceViewFragment_ViewBinding(GuideSurfaceViewFragment target, View source) {
        this.target = target;

        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideSurfaceViewFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surfaceView = null;
    }
}
