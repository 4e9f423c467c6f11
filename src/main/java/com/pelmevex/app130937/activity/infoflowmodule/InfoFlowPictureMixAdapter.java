/*
 * Turns one InfoFlowPictureMixEntity into a single vlayout row. The constructor takes the context
 * and entity, getLayoutHelper and getItemCount tell the owner how to place the section, and
 * onCreateViewHolder inflates the module-row layout into a PictureMixViewHolder.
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
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPictureMixEntity;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowPictureMixAdapter extends QfModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixAdapter.PictureMixViewHolder> {

    /**
     * Only needed to obtain a LayoutInflater for new holders.
     */
    private Context context;
    private InfoFlowPictureMixEntity entity;
    /**
     * Kept per instance: a vlayout LayoutHelper tracks the item range of one section, so sharing
     * it between adapters would corrupt layout.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowPictureMixEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * The entity always occupies exactly one row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowPictureMixAdapter.PictureMixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it, which RecyclerView does on its own.
        return new InfoFlowPictureMixAdapter.PictureMixViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowPictureMixAdapter.PictureMixViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * A nested static holder with no extra fields; it only carries the inflated row view.
     */
    public static class PictureMixViewHolder extends RecyclerView.ViewHolder {

        public PictureMixViewHolder(View itemView) {
            super(itemView);
        }
    }
}
