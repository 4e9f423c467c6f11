/*
 * Shows one InfoFlowSpecialEntity as a one-row vlayout section, using the BaseViewHolder from
 * BaseRecyclerViewAdapterHelper rather than BaseView. The same entity type also backs
 * InfoFlowSpecialFootAdapter.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowSpecialEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowSpecialTopAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {

    /**
     * Only used to inflate the row layout in onCreateViewHolder.
     */
    private Context context;
    private InfoFlowSpecialEntity entity;
    /**
     * Per-instance helper, because vlayout helpers track the item range of the one section they
     * lay out.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowSpecialEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Always a single row, at position 0.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the parent only supplies layout params and RecyclerView
        // adds the view.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
    }
}
