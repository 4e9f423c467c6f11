/*
 * Binds a MyFansFragment's swipe-refresh layout and recycler view to views found in a root view,
 * and later clears them. The constructor looks up each view by id and casts it to the field's
 * type. unbind nulls both fields and drops the target, so it can run only once.
 */
package com.pelmevex.app130937.activity.My.myFriends;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class MyFansFragment_ViewBinding<T extends MyFansFragment> implements Unbinder {
    protected T target;

    public MyFansFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
