/*
 * Binds the recyclerView field of a DangZhiBuChildFragment to its view in the source layout when
 * constructed, failing if that view is missing or of another type. unbind clears both the field
 * and the held target.
 */
package com.pelmevex.app130937.fragment.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;

public class DangZhiBuChildFragment_ViewBinding implements Unbinder {
    public DangZhiBuChildFragment target;

    @UiThread
    public DangZhiBuChildFragment_ViewBinding(DangZhiBuChildFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DangZhiBuChildFragment target = this.target;
        // A second unbind call throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
