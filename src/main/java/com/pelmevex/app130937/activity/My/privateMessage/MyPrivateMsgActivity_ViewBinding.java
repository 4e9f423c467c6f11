/*
 * ButterKnife binding for MyPrivateMsgActivity: the constructor looks up the activity's three
 * views in source by id and assigns them to its package-visible fields, and unbind sets them back
 * to null.
 */
package com.pelmevex.app130937.activity.My.privateMessage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class MyPrivateMsgActivity_ViewBinding<T extends MyPrivateMsgActivity> implements Unbinder {
    protected T target;

    public MyPrivateMsgActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind clears target, so a second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_finish = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
