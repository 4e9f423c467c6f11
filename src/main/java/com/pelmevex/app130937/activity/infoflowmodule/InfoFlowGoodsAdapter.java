/*
 * Provides a single goods row for an InfoFlowGoodsEntity to a vlayout delegate list. The
 * constructor stores the context, the entity and a view pool. getEntity returns the entity, one
 * linear layout helper positions the row, and the holder wraps the shared module-row layout.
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
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowGoodsEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowGoodsAdapter extends QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.GoodsViewHolder> {

    /**
     * Read by onCreateViewHolder to create the LayoutInflater, so it must be set before holders
     * are made.
     */
    private Context context;
    /**
     * The caller's own object, not a copy; getEntity hands back this exact reference.
     */
    private InfoFlowGoodsEntity entity;
    /**
     * Created once per adapter, giving vlayout a stable helper for this row.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();
    private RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowGoodsAdapter(Context context, InfoFlowGoodsEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public InfoFlowGoodsEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * A constant 1: the goods module always takes exactly one row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Inflates without attaching (attachToRoot false), leaving RecyclerView to place the view;
     * viewType is not consulted.
     */
    @Override
    public InfoFlowGoodsAdapter.GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowGoodsAdapter.GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowGoodsAdapter.GoodsViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * A minimal holder around the inflated row view.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
