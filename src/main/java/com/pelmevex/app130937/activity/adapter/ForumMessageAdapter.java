/*
 * Footer list adapter for tip messages, showing each message's content and time in
 * item_forum_message rows. It starts with its own empty list. A tap on the failed footer sends
 * ForumMessageActivity.TRYAGAIN to the given handler.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.myforums.ForumMessageActivity;
import com.pelmevex.app130937.entity.my.ResultTipMessageEntity;

import java.util.ArrayList;
import java.util.List;

/** Tip messages (ForumMessageActivity) followed by the footer row. */
public class ForumMessageAdapter extends FooterListAdapter<ResultTipMessageEntity.DataEntity> {

    public ForumMessageAdapter(Context context, Handler handler) {
        // false keeps the load-more text hidden, so the loading footer shows only its progress
        // bar.
        super(context, new ArrayList<>(), handler, ForumMessageActivity.TRYAGAIN, false);
    }

    /**
     * Appends after the current rows and redraws the whole list, footer included, rather than
     * notifying only the inserted range as the base addData does.
     */
    public void addData(List<ResultTipMessageEntity.DataEntity> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /** The newest message, the first row. */
    public ResultTipMessageEntity.DataEntity getFirstItem() {
        // Valid only when the list has at least one row; on an empty list, get(0) throws.
        return dataList.get(0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_forum_message, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, ResultTipMessageEntity.DataEntity entity) {
        ItemViewHolder item = (ItemViewHolder) holder;
        item.content.setText(entity.getContent());
        item.time.setText(entity.getTime());
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView content;
        public final TextView time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
