/*
 * Presents one InfoFlowRollNoticeEntity as a one-item section of a vlayout module list. The
 * constructor fixes the context and entity, and getEntity returns that same entity to the owner.
 * onCreateViewHolder inflates the module-row layout into a RollNoticeViewHolder for the single
 * row.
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
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowRollNoticeAdapter extends QfModuleAdapter<InfoFlowRollNoticeEntity, InfoFlowRollNoticeAdapter.RollNoticeViewHolder> {

    /**
     * Used only to get a LayoutInflater when RecyclerView asks for a holder.
     */
    private Context context;
    private InfoFlowRollNoticeEntity entity;
    /**
     * Each instance gets its own LinearLayoutHelper, since vlayout assigns a helper the item range
     * of exactly one section.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowRollNoticeEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Always one item, so the section's single position is 0.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowRollNoticeAdapter.RollNoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for sizing but not attached, because RecyclerView attaches item
        // views itself.
        return new InfoFlowRollNoticeAdapter.RollNoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowRollNoticeAdapter.RollNoticeViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * Static holder with no fields of its own; RecyclerView.ViewHolder stores the itemView.
     */
    public static class RollNoticeViewHolder extends RecyclerView.ViewHolder {

        public RollNoticeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
