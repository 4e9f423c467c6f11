/*
 * Binds a board's thread rows through FooterListAdapter, reusing the hot list's row layout and
 * ItemViewHolder. Callers fill dataList in order: addToppedThreads inserts at index 0, while
 * addUploadFailedItems and addData append, so the order of those calls decides the order on
 * screen. A row's state picks its info text and decides whether a long press can remove it. A
 * long-press removal is reported to OnUploadItemRemovedListener with the removed position.
 */
package com.pelmevex.app130937.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.ForumListActivity;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.entity.forum.ForumListActivityEntity;
import com.pelmevex.app130937.util.AppNavigator;

import java.util.List;

/**
 * A board's thread list (ForumListActivity's pages): topped threads first, then the signed-in
 * user's publishes that have not gone up yet (state 1 sending, 2 failed), then the threads, and
 * the footer row. A tap on a thread opens it; a long press on a failed publish drops it.
 */
public class ForumListAdapter extends FooterListAdapter<ForumListActivityEntity.DataEntity.ThreadEntity> {
    /**
     * At most one listener is held. While it is null, removals are not reported.
     */
    private OnUploadItemRemovedListener onUploadItemRemovedListener;

    public ForumListAdapter(Context context, List<ForumListActivityEntity.DataEntity.ThreadEntity> threads, Handler handler, int page) {
        // ForumListActivity.TRYAGAIN is the message code the base class sends on the handler.
        super(context, threads, handler, ForumListActivity.TRYAGAIN, true);
    }

    public interface OnUploadItemRemovedListener {
        void onItemRemoved(int position);
    }

    public void setOnUploadItemRemovedListener(OnUploadItemRemovedListener listener) {
        onUploadItemRemovedListener = listener;
    }

    /** Puts the topped threads at the top; returns how many went in. */
    public int addToppedThreads(List<ForumListActivityEntity.DataEntity.ThreadEntity> topped) {
        // A null or empty list returns 0 without touching the data or refreshing.
        if (topped == null || topped.isEmpty()) {
            return 0;
        }
        // Inserted before the existing rows, in the given order. For example, 3 topped threads
        // over 20 rows give 23 rows with the topped ones at 0 to 2, and 3 is returned, which the
        // caller can use as the count of leading topped rows.
        dataList.addAll(0, topped);
        notifyDataSetChanged();
        return topped.size();
    }

    /**
     * Appends the items as they are, so items must not be null.
     */
    public void addUploadFailedItems(List<ForumListActivityEntity.DataEntity.ThreadEntity> items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<ForumListActivityEntity.DataEntity.ThreadEntity> threads) {
        // A null page adds no rows but still refreshes the list.
        if (threads != null) {
            dataList.addAll(threads);
        }
        notifyDataSetChanged();
    }

    /**
     * Indexes dataList directly; a position outside it throws from List.get.
     */
    public ForumListActivityEntity.DataEntity.ThreadEntity getThread(int position) {
        return dataList.get(position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Forum48HotAdapter.ItemViewHolder(inflater.inflate(R.layout.item_forum_48hot, parent, false));
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder holder, final ForumListActivityEntity.DataEntity.ThreadEntity thread) {
        Forum48HotAdapter.ItemViewHolder item = (Forum48HotAdapter.ItemViewHolder) holder;
        item.subject.setText(thread.getSubject());
        // State 1 shows the sending text and state 2 the failed text. Any other state shows the
        // author, post date and reply count.
        if (thread.getState() == 1) {
            item.info.setText(R.string.forum_list_sending);
        } else if (thread.getState() == 2) {
            item.info.setText(R.string.forum_list_send_failed);
        } else {
            item.info.setText(context.getString(R.string.forum_list_info, thread.getAuthor(), thread.getPostdate(), thread.getReplies()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tid of 0 or below makes the tap do nothing.
                if (thread.getTid() > 0) {
                    AppNavigator.openPostUrl(context, null, 0, thread.getTid());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when the press happens, not captured at bind, because rows
                // above may have been removed since. -1 (NO_POSITION) means the row is being laid
                // out or removed, and the press is ignored.
                int position = holder.getAdapterPosition();
                // Returning false leaves the long press unhandled for every row that is not in
                // state 2.
                if (thread.getState() != 2 || position < 0) {
                    return false;
                }
                // notifyItemRemoved animates only this row out. The listener gets the position the
                // row had before its removal.
                dataList.remove(position);
                notifyItemRemoved(position);
                if (onUploadItemRemovedListener != null) {
                    onUploadItemRemovedListener.onItemRemoved(position);
                }
                return true;
            }
        });
    }
}
