/*
 * Module adapter for one row showing a header and a horizontal list of make-friend items. Unlike
 * the hot-video module, the nested list and its MakeFriendAdapter are made once per view holder,
 * and binding only refills them. Each bind configures the header from the entity's getters, then
 * calls the inner adapter's setData with the items and parentPosition. MakeFriendViewHolder is a
 * non-static inner class, so it reads this adapter's context and pool fields when it is built. The
 * nested list uses the shared pool passed to the constructor.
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
import com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowMakeFriendAdapter  extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.MakeFriendViewHolder> {

    public Context context;
    public InfoFlowMakeFriendEntity entity;
    public RecyclerView.RecycledViewPool pool;

    /**
     * context and pool must be set here before any holder is created, because the holder
     * constructor reads them from the enclosing instance.
     */
    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super();
        this.context = context;
        this.entity = entity;
        this.pool = viewPool;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public MakeFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The template layout must contain a ClassicModuleTopView with id top and a RecyclerView
        // with id rv_normal.
        return new MakeFriendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MakeFriendViewHolder holder, int position, int parentPosition) {
        BaseModuleTopView top = holder.topView;
        // The header gets title, show flag, description status, description content and direct,
        // which serves as the description's jump target.
        TopViewConfig.Builder topConfig = new TopViewConfig.Builder();
        topConfig.setTitle(entity.getTitle());
        topConfig.setShowTitle(entity.getShow_title());
        topConfig.setDescStatus(entity.getDesc_status());
        topConfig.setDescContent(entity.getDesc_content());
        topConfig.setDescDirect(entity.getDirect());
        top.setConfig(topConfig.build());
        // Reusing the holder's adapter avoids rebuilding the nested list. parentPosition is passed
        // along with the items so the inner adapter knows which module row it belongs to.
        holder.adapter.setData(entity.getItems(), parentPosition);
    }

    @Override
    public InfoFlowMakeFriendEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 218 is this module's single view type.
        return 218;
    }

    /**
     * Builds the nested horizontal list once, when the holder is created. setRecycledViewPool is
     * called before the adapter is set, so the nested list draws from the shared pool.
     */
    public class MakeFriendViewHolder extends BaseViewHolder {
        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;
        public MakeFriendAdapter adapter;

        public MakeFriendViewHolder(View itemView) {
            super(itemView);
            topView = (ClassicModuleTopView) getView(R.id.top);
            recyclerView = (RecyclerView) getView(R.id.rv_normal);
            recyclerView.setRecycledViewPool(pool);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MakeFriendAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }
}
