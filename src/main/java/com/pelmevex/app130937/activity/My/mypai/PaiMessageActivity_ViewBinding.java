/*
 * Connects PaiMessageActivity's four package-private view fields to views in a root layout, and
 * disconnects them again. The constructor looks up rl_clear_msg, recyclerView, swipeRefreshLayout
 * and rl_finish by id. Each lookup fails with its field description if the id is missing or of
 * another type. unbind nulls the same four fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.pelmevex.app130937.activity.My.mypai;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class PaiMessageActivity_ViewBinding<T extends PaiMessageActivity> implements Unbinder {
    protected T target;

    public PaiMessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_clear_msg = Utils.findRequiredViewAsType(source, R.id.rl_clear_msg, "field 'rl_clear_msg'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_clear_msg = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.rl_finish = null;

        this.target = null;
    }
}
