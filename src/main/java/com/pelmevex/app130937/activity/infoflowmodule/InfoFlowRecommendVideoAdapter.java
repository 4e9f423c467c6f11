/*
 * Shows a module's recommended videos as one row whose inner RecyclerView lays the entity's items
 * out in a two-column grid. The outer adapter reports a single item. Each bind builds a
 * VideoListAdapter over entity.items, and that adapter reads this one back through entityOf to
 * place items in columns; its cells open the video detail screen when tapped.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

public class InfoFlowRecommendVideoAdapter extends QfModuleAdapter<InfoFlowRecomendVideoEntity, InfoFlowRecommendVideoAdapter.VideoViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private InfoFlowRecomendVideoEntity entity;
    private LayoutInflater inflater;
    public int extraCount;

    public InfoFlowRecommendVideoAdapter(Context context, InfoFlowRecomendVideoEntity entity) {
        this.context = context;
        // LinearLayoutHelper stacks the single row in the outer list.
        layoutHelper = new LinearLayoutHelper();
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Static accessor that VideoListAdapter uses to reach the entity it is laying out.
     */
    public static InfoFlowRecomendVideoEntity entityOf(InfoFlowRecommendVideoAdapter adapter) {
        return adapter.entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InfoFlowRecomendVideoEntity getEntity() {
        return entity;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view, context);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position, int offsetTotal) {
        // A new GridLayoutManager and adapter are set on every bind, so a rebound row rebuilds its
        // grid from the current items; position and offsetTotal are not read.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        VideoListAdapter listAdapter = new VideoListAdapter(this, R.layout.infoflow_video_list_item_small, entity.items);
        holder.recyclerView.setAdapter(listAdapter);

    }

    @Override
    public int getItemCount() {
        // The whole module is one row, no matter how many videos it holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 220;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;

        public VideoViewHolder(View itemView, Context context) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_video_list);
            titleView = itemView.findViewById(R.id.title);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    public void onVideoSelected(InfoFlowVideoEntity videoEntity) {
    }
}
