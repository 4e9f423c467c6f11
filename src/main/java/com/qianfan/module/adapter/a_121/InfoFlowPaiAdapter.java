package com.qianfan.module.adapter.a_121;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app130937.util.AppNavigator;

/**
 * A channel's pai module (type 121): one row for one pai post; a tap opens the post. The list that
 * holds it (its delegate) takes it out when the post or its author goes.
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, BaseView> {

    public int rangeLine;
    private final Context context;
    private final InfoFlowPaiEntity entity;
    public final FragmentManager fragmentManager;
    public final ProxyAdapterDelegate delegate;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, ProxyAdapterDelegate delegate) {
        this.context = context;
        this.entity = entity;
        this.fragmentManager = fragmentManager;
        this.delegate = delegate;
    }

    @Override
    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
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
        holder.a(R.id.tv_title, context.getString(R.string.channel_pai_row, entity.getId()));
        holder.a(R.id.tv_close).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> AppNavigator.openByType(context, 2, entity.getId(), entity.getUser_id(), "", ""));
    }
}
