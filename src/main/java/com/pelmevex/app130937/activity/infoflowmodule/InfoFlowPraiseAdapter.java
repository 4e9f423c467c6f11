/*
 * Shows one InfoFlowPraiseEntity as a single vlayout row. The module-row layout is inflated into a
 * BaseView, and onBindViewHolder writes the entity's username into the title and hides the close
 * view. The entity is fixed at construction, so showing a different user needs a new adapter.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPraiseEntity;

/**
 * A user who liked a post (module 141): a row with their name.
 */
public class InfoFlowPraiseAdapter extends QfModuleAdapter<InfoFlowPraiseEntity, BaseView> {

    /**
     * Source of the LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    private InfoFlowPraiseEntity entity;
    /**
     * One helper per adapter, as vlayout helpers keep the range of the section they lay out.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowPraiseEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The entity is always shown as one row.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        // Runs on every bind, so a recycled holder shows this entity's username rather than
        // whatever it held before.
        holder.setText(R.id.tv_title, entity.getUsername());
        // GONE rather than INVISIBLE, so the close view takes no space in the row. It is set again
        // on each bind because RecyclerView reuses holders.
        holder.getView(R.id.tv_close).setVisibility(View.GONE);
    }
}
