/*
 * Looks up each view the nearby-posts activity needs by its id, checks its type and assigns it to
 * the matching activity field. unbind clears those fields again. The one-argument constructor uses
 * the window's decor view as the search root, so it can only run after the layout is set.
 */
package com.pelmevex.app130937.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;

public class Pai_NearDynamicActivity_ViewBinding implements Unbinder {
    public Pai_NearDynamicActivity target;

    @UiThread
    public Pai_NearDynamicActivity_ViewBinding(Pai_NearDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Pai_NearDynamicActivity_ViewBinding(Pai_NearDynamicActivity target, View source) {
        this.target = target;

        // A view that is missing or of another type makes findRequiredViewAsType throw at once,
        // naming the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rl_pai = Utils.findRequiredViewAsType(source, R.id.rl_pai, "field 'rl_pai'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Pai_NearDynamicActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.rl_finish = null;
        target.tv_name = null;
        target.rl_pai = null;
    }
}
