package com.pelmevex.app130937.fragment.pai;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

/**
 * Binds both views by id from source into the target's fields, and clears them again on unbind.
 */
public class PaiTotalActiveFragment_ViewBinding<T extends PaiTotalActiveFragment> implements Unbinder {
    protected T target;

    public PaiTotalActiveFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.swiperefreshlayout = Utils.a(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // unbind may run only once. A second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.swiperefreshlayout = null;
        target.recyclerView = null;

        // Clearing target makes any later unbind call throw.
        this.target = null;
    }
}
