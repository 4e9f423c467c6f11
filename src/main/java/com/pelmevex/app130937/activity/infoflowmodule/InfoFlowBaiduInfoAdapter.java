/*
 * Puts one row for a BaiduInfolEntity into a vlayout delegate list. Along with the context, the
 * entity and a view pool, the constructor keeps a reference to the owning BaseQfDelegateAdapter.
 * getEntity returns the stored entity, a single linear helper places the row, and the holder wraps
 * the shared module-row layout.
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
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.BaiduInfolEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowBaiduInfoAdapter extends QfModuleAdapter<BaiduInfolEntity, InfoFlowBaiduInfoAdapter.BaiduInfoViewHolder> {

    /**
     * Needed by onCreateViewHolder to create the LayoutInflater; must be non-null by then.
     */
    private Context context;
    private BaiduInfolEntity entity;
    private LayoutHelper layoutHelper = new LinearLayoutHelper();
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * A reference to the delegate adapter that holds this module, not a copy of it.
     */
    private BaseQfDelegateAdapter delegateAdapter;

    /**
     * Stores all four arguments unchanged; no null check is made on any of them.
     */
    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool recycledViewPool, BaseQfDelegateAdapter delegateAdapter) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
        this.delegateAdapter = delegateAdapter;
    }

    @Override
    public BaiduInfolEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * One row in every case, whatever the entity holds.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Inflates without attaching (attachToRoot false); the parent only supplies layout params, and
     * viewType plays no part.
     */
    @Override
    public InfoFlowBaiduInfoAdapter.BaiduInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowBaiduInfoAdapter.BaiduInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowBaiduInfoAdapter.BaiduInfoViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * A holder that keeps only the inflated root view.
     */
    public static class BaiduInfoViewHolder extends RecyclerView.ViewHolder {

        public BaiduInfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
