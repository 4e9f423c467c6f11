package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app130937.util.AppNavigator;
import java.util.List;

/**
 * Module row of the list-entity modules (no image, one image, three images, banner) that the
 * delegate builds: shows what the module entity holds, opens its target on a tap, and removes the
 * module on its close.
 */
public class InfoFlowListRowAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    private Context context;
    private InfoFlowListEntity entity;
    private LayoutHelper layoutHelper = new LinearLayoutHelper();
    private BaseQfDelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> moduleAdapters;

    public InfoFlowListRowAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this.context = context;
        this.entity = entity;
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.bindData(context, false, entity, new BaseView.OnRemoveListener() {
            @Override
            public void onRemove(android.view.View v) {
                removeModule(delegateAdapter, moduleAdapters, InfoFlowListRowAdapter.this);
            }
        });
        // a tap on the row opens its link (a thread ...), after sign-in when the module asks for it
        holder.itemView.setOnClickListener(v -> {
            if (delegateAdapter.onItemClickListener != null) {
                delegateAdapter.onItemClickListener.itemClick(entity, "", 0, position);
                if (delegateAdapter.itemClickOnly) {
                    return;
                }
            }
            AppNavigator.openRoute(context, entity.getDirect(), "1".equals(entity.getNeed_login()), null, false);
        });
    }
}
