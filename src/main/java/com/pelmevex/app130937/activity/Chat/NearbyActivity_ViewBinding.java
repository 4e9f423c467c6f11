/*
 * Looks up the activity's five bound views in a source view and stores them in its fields, failing
 * with a message naming the field if one is missing. unbind sets those fields to null and drops
 * the target, so a second call throws.
 */
package com.pelmevex.app130937.activity.Chat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class NearbyActivity_ViewBinding<T extends NearbyActivity> implements Unbinder {
    protected T target;

    public NearbyActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup checks both the view id and its type, so a layout without one of these ids
        // fails here instead of later.
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nearby_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_nearby, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran; the error stops a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tool_bar = null;
        target.rl_finish = null;
        target.rl_select = null;
        target.recyclerView = null;
        target.swiperefreshlayout = null;

        this.target = null;
    }
}
