package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import common.base.ui.util.ViewGroupUtil;

/**
 * Feed module 501: an ad of the ad network (GDT). The ad SDK is not part of this build, so no ad
 * view is loaded here: the row shows the ad's view group once one is set on the entity, and is
 * empty (no row) until then. Feed modules of this type are only made when R.bool.open_gdt is on.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.GdtViewHolder> {

    /** Removes the ad's module at position; ptype > 0 also removes the row after it. */
    public interface OnRemoveListener {
        void onRemove(int position, int ptype);
    }

    public Context context;
    public GdtAdEntity entity;
    public String adType;
    public int position;
    public OnRemoveListener removeListener;
    public LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String adType, int position, OnRemoveListener removeListener) {
        this.context = context;
        this.entity = entity;
        this.adType = adType;
        this.position = position;
        this.removeListener = removeListener;
    }

    @Override
    public GdtAdEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return entity != null && entity.getViewGroup() != null ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 501;
    }

    @NonNull
    @Override
    public GdtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GdtViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull GdtViewHolder holder, int position, int offsetTotal) {
        ViewGroup adView = entity.getViewGroup();
        holder.container.removeAllViews();
        if (adView != null) {
            ViewGroupUtil.removeFromParent(adView);
            holder.container.addView(adView);
        }
    }

    public static class GdtViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        public GdtViewHolder(FrameLayout itemView) {
            super(itemView);
            container = itemView;
        }
    }
}
