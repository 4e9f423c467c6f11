/*
 * Puts a single row into a vlayout delegate list. The adapter keeps the entity given to its
 * constructor and returns it from getEntity, pairs itself with one linear layout helper, and
 * inflates the shared module-row layout for the one holder the list asks for.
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
import com.pelmevex.app130937.entity.infoflowmodule.AbovePictureEntiy;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class AbovePictureAdapter extends QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.AbovePictureViewHolder> {

    /**
     * Gives onCreateViewHolder its LayoutInflater, so it has to be set before the list requests a
     * holder.
     */
    private Context context;
    private AbovePictureEntiy entity;
    /**
     * Made once per adapter, so every getLayoutHelper call hands vlayout the same helper instance.
     */
    private LayoutHelper layoutHelper = new LinearLayoutHelper();
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Stays at the Java default false under the three-argument constructor; only the four-argument
     * constructor sets it.
     */
    private boolean showTop;

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool, boolean showTop) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
        this.showTop = showTop;
    }

    @Override
    public AbovePictureEntiy getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * One row every time, whatever the entity holds and even when it is null.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Inflates with attachToRoot false: the parent only lends its layout params, and the
     * RecyclerView attaches the view itself. The viewType argument is not read.
     */
    @Override
    public AbovePictureAdapter.AbovePictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AbovePictureAdapter.AbovePictureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AbovePictureAdapter.AbovePictureViewHolder holder, int position, int offsetTotal) {
    }

    public static class AbovePictureViewHolder extends RecyclerView.ViewHolder {

        public AbovePictureViewHolder(View itemView) {
            super(itemView);
        }
    }
}
