/*
 * Presents one InfoFlowTasksEntity as a single-row section of a vlayout list. The owner places and
 * sizes the section through getLayoutHelper and getItemCount, and gets the entity back through
 * getEntity. RecyclerView calls onCreateViewHolder to inflate the module-row layout into a
 * TasksViewHolder.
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
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowTasksEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowTasksAdapter extends QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.TasksViewHolder> {

    /**
     * Only read to build a LayoutInflater.
     */
    private Context context;
    private InfoFlowTasksEntity entity;
    /**
     * One helper per adapter, as vlayout keeps each section's item range inside its helper.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowTasksEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * The entity is shown as exactly one item.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowTasksAdapter.TasksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params; attachToRoot stays false because RecyclerView
        // attaches item views itself.
        return new InfoFlowTasksAdapter.TasksViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowTasksAdapter.TasksViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * Static holder with no fields of its own beyond the stored itemView.
     */
    public static class TasksViewHolder extends RecyclerView.ViewHolder {

        public TasksViewHolder(View itemView) {
            super(itemView);
        }
    }
}
