/*
 * A one-row module for a smart cloud-ad entity in the vlayout module list. Besides the entity, the
 * constructor keeps the delegate adapter passed in and the ModuleItemEntity the module was built
 * from. The row is the shared module-row layout wrapped in a BaseView holder, laid out by a single
 * linear helper created with the adapter.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.cloudad.SmartCloudAdEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class SmartCloudAdapter extends QfModuleAdapter<SmartCloudAdEntity, BaseView> {

    private Context context;
    private SmartCloudAdEntity entity;
    private LayoutHelper layoutHelper = new LinearLayoutHelper();
    /**
     * The list this module sits in and the server entry it came from, both fixed at construction.
     */
    private BaseQfDelegateAdapter delegateAdapter;
    private ModuleItemEntity moduleItemEntity;

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity, BaseQfDelegateAdapter delegateAdapter, ModuleItemEntity moduleItemEntity) {
        this.context = context;
        this.entity = entity;
        this.delegateAdapter = delegateAdapter;
        this.moduleItemEntity = moduleItemEntity;
    }

    @Override
    public SmartCloudAdEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // One row per module, independent of what the ad entity contains.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
    }
}
