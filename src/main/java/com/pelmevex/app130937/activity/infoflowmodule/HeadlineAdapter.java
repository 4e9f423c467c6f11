/*
 * Gives a vlayout delegate list one row for a headline-banner entity. Unlike most modules here, it
 * takes no view pool: the constructor stores only the context and the entity, which getEntity
 * returns. A linear helper places the row, built from the shared module-row layout.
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
import com.pelmevex.app130937.entity.infoflowmodule.HeadlineBannerEntiy;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class HeadlineAdapter extends QfModuleAdapter<HeadlineBannerEntiy, HeadlineAdapter.HeadlineViewHolder> {

    /**
     * Only used to obtain the LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    private HeadlineBannerEntiy entity;
    /**
     * Made once when the adapter is created; every getLayoutHelper call returns this same helper.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();

    /**
     * Two arguments only; there is no recycled-view pool to pass.
     */
    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public HeadlineBannerEntiy getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Always reports one row, independent of the banner entity.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * attachToRoot false: the parent supplies layout params, and RecyclerView attaches the view.
     */
    @Override
    public HeadlineAdapter.HeadlineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeadlineAdapter.HeadlineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeadlineAdapter.HeadlineViewHolder holder, int position, int offsetTotal) {
    }

    /**
     * Wraps the inflated root only.
     */
    public static class HeadlineViewHolder extends RecyclerView.ViewHolder {

        public HeadlineViewHolder(View itemView) {
            super(itemView);
        }
    }
}
