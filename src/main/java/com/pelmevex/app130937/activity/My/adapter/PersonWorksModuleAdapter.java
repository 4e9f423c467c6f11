/*
 * Wraps a works entity in a one-row module whose row holds a horizontal RecyclerView of the
 * entity's nums, drawn by PersonWorksItemAdapter. The holder hides the top view and the second
 * list of the shared layout, leaving only the inner list. Each bind builds a new layout manager
 * and item adapter, and attaches the RecycledViewPool given to the constructor. Inner tile holders
 * can therefore be reused by any list given the same pool.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.my.PersonWorksItemEntity;
import com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

public class PersonWorksModuleAdapter extends QfModuleAdapter<PersonWorksItemEntity,PersonWorksModuleAdapter.HeaderViewHolder> {
    public Context context;
    public PersonWorksItemEntity entity;
    /**
     * The caller supplies this pool and may share it with other lists; this adapter only hands it
     * to the inner list.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    public PersonWorksModuleAdapter(Context context, PersonWorksItemEntity  entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public PersonWorksItemEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }


    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position, int offsetTotal) {
        // With a null entity, or null or empty nums, nothing is set. The inner list keeps whatever
        // adapter it had before, or none on a fresh holder.
        if(entity != null)
        {
            List<PersonWorksItemEntity.NumsEntity> nums = entity.getNums();
            if(nums != null && nums.size() > 0)
            {
                // HORIZONTAL with reverseLayout false lays the tiles out left to right in list
                // order.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
                PersonWorksItemAdapter adapter = new PersonWorksItemAdapter(context,nums);
                holder.rv.setLayoutManager(linearLayoutManager);
                holder.rv.setRecycledViewPool(recycledViewPool);
                // Fixed size lets RecyclerView skip re-measuring the inner list itself when its
                // items change.
                holder.rv.setHasFixedSize(true);
                holder.rv.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        moduletype.ModuleViewType viewTypes = moduletype.ModuleViewType.INSTANCE;
        // Fixed view type of this module
        return 152;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is shared with other modules, so it carries views this module hides.
        View view = LayoutInflater.from(context).inflate(R.layout.item_above_picture, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * Visibility is set once in the constructor, because binding never touches topView or otherRv.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_item)
        RecyclerView rv;
        @BindView(R.id.topView_item_above_picture)
        ClassicModuleTopView topView;
        @BindView(R.id.rv_item_above_picture)
        RecyclerView otherRv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            topView.setVisibility(View.GONE);
            otherRv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
