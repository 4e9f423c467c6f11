/*
 * Adds one row to a vlayout delegate list with no data behind it. The adapter is typed on Object
 * and given only a context, so no entity is ever stored. It still uses a linear helper and the
 * shared module-row layout like the other modules.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowFriendRecommendEmptyAdapter extends QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.FriendRecommendEmptyViewHolder> {

    private Context context;
    /**
     * No constructor or method here assigns it, so it stays null and getEntity returns null.
     */
    private Object entity;
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    /**
     * Takes only the context, which onCreateViewHolder needs for its inflater.
     */
    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Still one row even though there is no entity to show.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Inflated with attachToRoot false; the parent only lends its layout params, and viewType is
     * ignored.
     */
    @Override
    public InfoFlowFriendRecommendEmptyAdapter.FriendRecommendEmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowFriendRecommendEmptyAdapter.FriendRecommendEmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowFriendRecommendEmptyAdapter.FriendRecommendEmptyViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * Wraps the inflated root; there are no child views to cache.
     */
    public static class FriendRecommendEmptyViewHolder extends RecyclerView.ViewHolder {

        public FriendRecommendEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
