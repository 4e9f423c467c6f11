package com.pelmevex.app130937.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.Forum_48HotActivity;
import com.pelmevex.app130937.entity.forum.Forum_48HotActivityEntity;

import java.util.List;

/**
 * Hot threads (Forum_48HotActivity) followed by one footer row. Footer states: 1 more may load,
 * 2 no more, 3 failed; tapping the failed footer sends TRYAGAIN to the screen's handler.
 */
public class Forum48HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public final Context context;
    public final List<Forum_48HotActivityEntity.DataEntity> dataList;
    public final Handler handler;
    public int footerState = 1;

    public Forum48HotAdapter(Context context, List<Forum_48HotActivityEntity.DataEntity> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<Forum_48HotActivityEntity.DataEntity> list, int position) {
        int start = Math.min(position, dataList.size());
        dataList.addAll(start, list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(dataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == dataList.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_forum_48hot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.loadMoreText.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.againText.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.loadAllText.setVisibility(View.GONE);
            footer.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFooterState(1);
                    handler.sendEmptyMessage(Forum_48HotActivity.TRYAGAIN);
                }
            });
            return;
        }
        Forum_48HotActivityEntity.DataEntity entity = dataList.get(position);
        ItemViewHolder item = (ItemViewHolder) holder;
        item.subject.setText(entity.getSubject());
        item.info.setText(context.getString(R.string.forum_48hot_info, entity.getAuthor(), entity.getReplies()));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView subject;
        public final TextView info;

        public ItemViewHolder(View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.tv_subject);
            info = itemView.findViewById(R.id.tv_info);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;
        public final TextView loadMoreText;
        public final TextView noMoreText;
        public final TextView againText;
        public final TextView loadAllText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadAllText = itemView.findViewById(R.id.tv_footer_load_all);
        }
    }
}
