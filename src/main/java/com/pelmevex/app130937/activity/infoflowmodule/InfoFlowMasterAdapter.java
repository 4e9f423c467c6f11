/*
 * Module adapter for one row showing a header and a horizontal list of recommended masters. It
 * builds a LinearLayoutHelper and a LayoutInflater once in the constructor and reuses them. It
 * stores a row count fixed at 1. The static MasterViewHolder gets the context and shared pool
 * passed in explicitly. It creates its MasterRecommendAdapter and horizontal layout a single time,
 * when the holder is created. Each bind sets the header config from the entity and hands the items
 * and parentPosition to that inner adapter through setData.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import common.app.base.module.infoflow.view.topview.TopViewConfig;
import com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowMasterEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> {

    public Context context;
    /**
     * Made once and returned on every getLayoutHelper call, unlike the other modules, which return
     * a new helper each time.
     */
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    /**
     * Starts at 0 but is set to 1 in the constructor, so getItemCount reports a single row.
     */
    public int itemCount = 0;
    public InfoFlowMasterEntity entity;
    public RecyclerView.RecycledViewPool pool;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super();
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        this.pool = viewPool;
        // The inflater is cached from the context given here and reused by every
        // onCreateViewHolder.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull final MasterViewHolder holder, final int position, final int parentPosition) {
        /*
         * 填充数据
         */
        BaseModuleTopView top = holder.topView;
        // The header gets title, show flag, description status, description content and direct as
        // its description target.
        TopViewConfig.Builder topConfig = new TopViewConfig.Builder();
        topConfig.setTitle(entity.getTitle());
        topConfig.setShowTitle(entity.getShow_title());
        topConfig.setDescStatus(entity.getDesc_status());
        topConfig.setDescContent(entity.getDesc_content());
        topConfig.setDescDirect(entity.getDirect());
        top.setConfig(topConfig.build());
        // Only the data is refreshed here; the inner adapter and layout manager created by the
        // holder are reused.
        holder.adapter.setData(entity.getItems(), parentPosition);
    }

    @Override
    public InfoFlowMasterEntity getEntity() {
        return entity;
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_module_master layout must contain a RecyclerView with id recyclerView and a
        // BaseModuleTopView with id top.
        return new MasterViewHolder(inflater.inflate(R.layout.item_module_master, parent, false), context, pool);
    }

    @Override
    public int getItemViewType(int position) {
        // 211 is the single view type for this module.
        return 211;
    }

    /**
     * Being static, the holder cannot read the outer fields, so context and pool come in as
     * constructor arguments.
     */
    public static class MasterViewHolder extends RecyclerView.ViewHolder {

        public MasterRecommendAdapter adapter;
        public BaseModuleTopView topView;
        public RecyclerView recyclerView;

        public MasterViewHolder(View v, Context context, RecyclerView.RecycledViewPool pool) {
            super(v);
            recyclerView = v.findViewById(R.id.recyclerView);
            topView = v.findViewById(R.id.top);
            adapter = new MasterRecommendAdapter(context);
            // The shared pool is attached before the adapter so nested item views can be recycled
            // across modules that share it.
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
