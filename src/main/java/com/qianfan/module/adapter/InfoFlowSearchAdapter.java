/*
 * A module adapter for one fixed row: it inflates the shared module-row layout into a `BaseView`
 * and sets the title. The title comes from the `forum_plate_search` string resource, not from the
 * entity. The entity is kept only so that `getEntity` can return it.
 */
package com.qianfan.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

/** A channel's search module (type 131): one row with the search word. */
public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, BaseView> {

    public int rangeLine;
    private final Context context;
    private final InfoFlowSearchEntity entity;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowSearchEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        // Returns a new `LinearLayoutHelper` on each call.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The module always has exactly one row.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_title, context.getString(R.string.forum_plate_search));
        // Hides `tv_close` on every bind, so a reused holder never shows it for this module.
        holder.getView(R.id.tv_close).setVisibility(View.GONE);
    }
}
