/*
 * Binds the two views of the member screen to the activity's fields and clears them again. The
 * one-argument constructor looks the views up in the window's decor view. unbind nulls both fields
 * and throws on a second call, because target is cleared first.
 */
package com.pelmevex.app130937.activity.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

public class CircleMemberActivity_ViewBinding implements Unbinder {
    public CircleMemberActivity target;

    @UiThread
    public CircleMemberActivity_ViewBinding(CircleMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMemberActivity_ViewBinding(CircleMemberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleBar = null;
    }
}
