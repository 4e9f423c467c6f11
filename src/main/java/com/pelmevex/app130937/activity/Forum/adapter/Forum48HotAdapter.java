/*
 * Binds hot-thread entities into rows showing a subject and an author/replies line. It is built on
 * FooterListAdapter, which holds the data list, the footer row and the retry handler.
 * ItemViewHolder is public and static, and ForumListAdapter reuses it for its own rows.
 */
package com.pelmevex.app130937.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.activity.Forum.Forum_48HotActivity;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.entity.forum.Forum_48HotActivityEntity;

import java.util.List;

/**
 * Hot threads (Forum_48HotActivity) followed by the footer row; in state 1 the footer also says
 * more may load.
 */
public class Forum48HotAdapter extends FooterListAdapter<Forum_48HotActivityEntity.DataEntity> {

    public Forum48HotAdapter(Context context, List<Forum_48HotActivityEntity.DataEntity> dataList, Handler handler) {
        // Passes Forum_48HotActivity.TRYAGAIN to the base class as the message code for the
        // handler; HomeHotActivity's handler reloads on that same code.
        super(context, dataList, handler, Forum_48HotActivity.TRYAGAIN, true);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_forum_48hot, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Forum_48HotActivityEntity.DataEntity entity) {
        ItemViewHolder item = (ItemViewHolder) holder;
        item.subject.setText(entity.getSubject());
        // The author and reply count are formatted into the forum_48hot_info string.
        item.info.setText(context.getString(R.string.forum_48hot_info, entity.getAuthor(), entity.getReplies()));
        // The listener is set again on every bind, so a recycled row opens the thread of the
        // entity it now shows.
        holder.itemView.setOnClickListener(v -> AppNavigator.openPostUrl(context, null, 0, entity.getTid()));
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
}
