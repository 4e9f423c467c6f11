/*
 * Adapts one ad entity as a single-row module of a vlayout-based list. getEntity and
 * getLayoutHelper supply the module's data and layout, and each bind copies the ad's name and
 * description into the reply-row layout.
 */
package com.pelmevex.app130937.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.QfAdEntity;

/** The app's own ad shown above a pai's replies (module type 500) or among them (502): its name and description. */
public class PaiCommentAdAdapter extends QfModuleAdapter<QfAdEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final QfAdEntity entity;
    /**
     * One linear helper per adapter, returned on every call so the layout keeps the same helper
     * for this module.
     */
    private final LayoutHelper layoutHelper = new LinearLayoutHelper();

    public PaiCommentAdAdapter(Context context, QfAdEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public QfAdEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Always exactly one row, the ad itself, whatever the entity holds.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_reply, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // position and offsetTotal are not needed, since the module's single row always shows the
        // same entity.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_name)).setText(entity.name);
        ((TextView) row.findViewById(R.id.tv_content)).setText(entity.desc);
    }
}
