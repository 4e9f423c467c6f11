/*
 * Links MySentGiftFragment's three @BindView fields to views inside a given root view and later
 * clears them. The constructor looks up each ID with Butterknife's required-view lookup, which
 * fails if a view is missing or has the wrong type.
 */
package com.pelmevex.app130937.fragment.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class MySentGiftFragment_ViewBinding implements Unbinder {
    public MySentGiftFragment target;

    @UiThread
    public MySentGiftFragment_ViewBinding(MySentGiftFragment target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rv_gift'", RecyclerView.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySentGiftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw instead of clearing the fields
        // twice.
        this.target = null;

        target.rv_content = null;
        target.rv_gift = null;
        target.srf_refresh = null;
    }
}
