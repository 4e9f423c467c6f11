/*
 * Shows one settings-entrance card in the info-flow list. The card has a classic module top bar
 * configured from the entity's title and description fields, above a nested vertical list fed from
 * the entity's items. Each SettingHolder creates its own UserSettingAdapter and attaches the
 * RecycledViewPool passed to the constructor. Binding rebuilds the top bar config and hands the
 * items to that holder's list adapter.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.adapter.UserSettingAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.cyrofen.base.wedgit.CustomRecyclerView;

import common.app.base.module.infoflow.view.topview.TopViewConfig;
import com.wangjing.utilslibrary.ClickUtil;
import lib.base.core.util.JumpUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 用户中心设置入口
 */

public class InfoFlowUserSettingAdapter extends QfModuleAdapter<InfoFlowUserSettingEntity, InfoFlowUserSettingAdapter.SettingHolder> {
    public int itemCount;
    public Context context;
    public InfoFlowUserSettingEntity entity;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    /**
     * Set in the constructor and read by each SettingHolder, so it must be assigned before any
     * holder is created.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.recycledViewPool = recycledViewPool;
        itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 208;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingHolder(inflater.inflate(R.layout.item_info_flow_user_entrance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position, int offsetTotal) {
        BaseModuleTopView topView = holder.topView;
        // A fresh config is built on each bind, so the top view shows the entity as it is at bind
        // time.
        TopViewConfig.Builder topViewConfig = new TopViewConfig.Builder();
        topViewConfig.setTitle(entity.getTitle());
        topViewConfig.setDescStatus(entity.getDesc_status());
        topViewConfig.setDescContent(entity.getDesc_content());
        topViewConfig.setDescDirect(entity.getDesc_direct());
        topViewConfig.setShowTitle(entity.getShow_title());
        topView.setConfig(topViewConfig.build());

        holder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that ClickUtil judges too fast are dropped, so the jump runs once.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Jumps to desc_direct, the same target handed to the top view config.
                JumpUtil.jump(context, entity.getDesc_direct(), 0);
            }
        });
        // Only the item list is rebound here; the nested adapter and layout manager come from the
        // holder.
        holder.settingAdapter.setData(entity.getItems());
    }

    /**
     * Non-static so it can read the outer context and recycledViewPool while wiring the nested
     * list.
     */
    public class SettingHolder extends RecyclerView.ViewHolder{
        public ClassicModuleTopView topView;
        public CustomRecyclerView recyclerView;
        public UserSettingAdapter settingAdapter;

        public SettingHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_info_flow_user_entrance);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setRecycledViewPool(recycledViewPool);
            // Each holder gets a vertical LinearLayoutManager and its own UserSettingAdapter, set
            // once at creation.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            settingAdapter = new UserSettingAdapter(context);
            recyclerView.setAdapter(settingAdapter);
        }
    }

    @Override
    public InfoFlowUserSettingEntity getEntity() {
        return entity;
    }
}
