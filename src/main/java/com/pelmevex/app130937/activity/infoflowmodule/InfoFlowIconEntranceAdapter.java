/*
 * Module adapter for one row of icon entrances. It inflates the row layout and hands all binding
 * to InfoFlowIconEntranceViewHolder.bindData. It passes the context, the entity and a
 * RecycledViewPool supplied by the caller, so nested lists can share recycled views with other
 * modules using the same pool.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {

    /**
     * The pool is supplied from outside; this adapter only forwards it to the holder on every
     * bind.
     */
    public RecyclerView.RecycledViewPool pool;
    public Context context;
    public InfoFlowIconEntranceEntity entity;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        super();
        this.context = context;
        this.entity = entity;
        this.pool = pool;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        // A fresh LinearLayoutHelper is returned on each call; no layout state is kept here.
        return new LinearLayoutHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int parentPosition) {
        holder.bindData(context, entity, pool);
    }

    @Override
    public InfoFlowIconEntranceEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int position) {
        // 201 identifies this module type for the single row.
        return 201;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance,parent,false);
        return new InfoFlowIconEntranceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The whole module is always exactly one row.
        return 1;
    }
}
