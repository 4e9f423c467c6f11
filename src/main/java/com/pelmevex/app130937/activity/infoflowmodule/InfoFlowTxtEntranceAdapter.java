/*
 * A single-row module for the virtual-layout module list. It holds one text-entrance entity and
 * lays it out with a linear helper. It inflates the shared module-row layout into an
 * InfoFlowTxtEntranceViewHolder. The owning delegate adapter reads getEntity and getLayoutHelper
 * to place the module, and getItemCount fixes it at one row whatever the entity holds.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowTxtEntranceAdapter extends QfModuleAdapter<InfoFlowTxtEntranceEntity, InfoFlowTxtEntranceViewHolder> {

    private Context context;
    private InfoFlowTxtEntranceEntity entity;
    /**
     * Created once per adapter and returned by every getLayoutHelper call, so the module keeps the
     * same helper across layout passes.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowTxtEntranceEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the entity carries no content.
        return 1;
    }

    @Override
    public InfoFlowTxtEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowTxtEntranceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowTxtEntranceViewHolder holder, int position, int offsetTotal) {
    }
}
