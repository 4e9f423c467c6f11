/*
 * Shows one ModuleItemBaseData wrapping an InfoFlowPictureMixEntity.ItemsBean as a single row in a
 * vlayout module list. The generic parameter ties getEntity's return type to that wrapper, so the
 * owner gets the wrapped item back without a cast. Holders are BaseView instances over the
 * module-row layout.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app130937.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowPictureMixGridAdapter extends QfModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>, BaseView> {

    /**
     * Used solely to create the LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Wrapper around one item bean of the picture-mix entity, fixed for the adapter's lifetime.
     */
    private ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity;
    /**
     * Its own helper instance, because vlayout helpers store the range of the section they lay
     * out.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * One row per wrapped item.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches item views itself.
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
    }
}
