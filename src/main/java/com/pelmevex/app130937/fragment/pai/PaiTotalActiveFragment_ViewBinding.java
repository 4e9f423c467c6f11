/*
 * Butter Knife binding that sets the fragment's swiperefreshlayout and recyclerView fields from
 * the inflated layout and sets them back to null on unbind.
 */
package com.pelmevex.app130937.fragment.pai;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class PaiTotalActiveFragment_ViewBinding<T extends PaiTotalActiveFragment> implements Unbinder {
    protected T target;

    public PaiTotalActiveFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type, so the layout
        // must contain both ids.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.swiperefreshlayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
