/*
 * Exposes one InfoFlowSmallPicCardEntity as a single-row vlayout section. The constructor stores
 * the context, entity and a RecycledViewPool, and getEntity hands the same entity back to the
 * owner. Rows are built by inflating the module-row layout into a SmallPicCardViewHolder.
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
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowSmallPicCardEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowSmallPicCardAdapter extends QfModuleAdapter<InfoFlowSmallPicCardEntity, InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder> {

    /**
     * Needed only for LayoutInflater.from in onCreateViewHolder.
     */
    private Context context;
    private InfoFlowSmallPicCardEntity entity;
    /**
     * Its own LinearLayoutHelper per adapter: vlayout stores the section's item range inside the
     * helper, so two sections must not share one.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();
    private RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowSmallPicCardAdapter(Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public InfoFlowSmallPicCardEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * One row per entity, so only position 0 exists.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // item views itself.
        return new InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * Static nested holder that adds no fields and keeps no link to the adapter.
     */
    public static class SmallPicCardViewHolder extends RecyclerView.ViewHolder {

        public SmallPicCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
