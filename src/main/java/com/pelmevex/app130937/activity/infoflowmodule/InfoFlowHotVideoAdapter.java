/*
 * Module adapter that shows a single row holding a header and a horizontally scrolling list of hot
 * videos. On each bind it fills the header from the entity's title and description fields. It then
 * attaches a new HotVideoItemAdapter over entity.items. It passes itself and parentPosition to
 * that inner adapter, so item clicks can read entity.direct and report the module's position. The
 * entity is held in a public field and read at bind time, so a replaced entity shows on the next
 * bind.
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
import common.app.base.module.infoflow.view.topview.TopViewConfig;
import com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app130937.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowHotVideoEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.Random;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity,BaseView> {

    public Context context;
    public InfoFlowHotVideoEntity entity;

    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        super();
        this.context = context;
        this.entity = entity;
        Random random=new Random();

    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowHotVideoEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always uses type 219, which is the same id the item click listener
        // reports.
        return 219;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain a ClassicModuleTopView with id top and a RecyclerView
        // with id recyclerView, because the bind step casts both views.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video,parent,false);
        return new BaseView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int parentPosition) {
        // The header receives title, show_title, desc status, desc content and direct; direct also
        // serves as the header description's jump target.
        BaseModuleTopView top = (ClassicModuleTopView) holder.getView(R.id.top);
        TopViewConfig.Builder config = new TopViewConfig.Builder();
        config.setTitle(entity.title);
        config.setShowTitle(entity.show_title);
        config.setDescStatus(entity.desc_status);
        config.setDescContent(entity.desc_content);
        config.setDescDirect(entity.direct);
        top.setConfig(config.build());

        RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new layout manager and a new inner adapter are made on every bind. The horizontal list
        // therefore always shows the entity's current items, at the cost of rebuilding the strip.
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        HotVideoItemAdapter adapter = new HotVideoItemAdapter(this,R.layout.item_info_flow_hot_video_item,entity.items,parentPosition);
        rv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The whole module is one row; the individual videos live in the nested list.
        return 1;
    }
}
