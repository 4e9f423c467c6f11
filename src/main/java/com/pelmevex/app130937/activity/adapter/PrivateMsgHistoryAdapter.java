/*
 * Like PrivateMsgAdapter, builds on FooterListAdapter, but the message list is the one the history
 * screen passes in and keeps, so both see the same entries. addData inserts a batch at a given
 * index and redraws. The rows reuse PrivateMsgAdapter.ItemViewHolder on the same layout and have
 * no tap action.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.privateMessage.MyPrivateMsgHistoryActivity;
import com.pelmevex.app130937.entity.my.RequestPrivateMsgContentEntity;

import java.util.List;

/** The messages of one conversation (MyPrivateMsgHistoryActivity), in the list the screen shares, followed by the footer row. */
public class PrivateMsgHistoryAdapter extends FooterListAdapter<RequestPrivateMsgContentEntity.PrivateMsgContentEntity> {

    public PrivateMsgHistoryAdapter(Context context, List<RequestPrivateMsgContentEntity.PrivateMsgContentEntity> dataList, Handler handler) {
        // The screen's TRYAGAIN value goes to the base class along with the screen's Handler.
        super(context, dataList, handler, MyPrivateMsgHistoryActivity.TRYAGAIN, false);
    }

    /** Inserts list at position, clamped to the end of the messages (before the footer). */
    public void addData(List<RequestPrivateMsgContentEntity.PrivateMsgContentEntity> list, int position) {
        // Example: with 5 messages, position 0 puts the batch first, and position 8 is clamped to
        // 5, which appends it. A negative position makes addAll throw IndexOutOfBoundsException.
        dataList.addAll(Math.min(position, dataList.size()), list);
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PrivateMsgAdapter.ItemViewHolder(inflater.inflate(R.layout.item_private_msg, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, RequestPrivateMsgContentEntity.PrivateMsgContentEntity entity) {
        // Only text is set; unlike the conversation list, these rows get no click listener.
        PrivateMsgAdapter.ItemViewHolder item = (PrivateMsgAdapter.ItemViewHolder) holder;
        item.name.setText(entity.getUsername());
        item.content.setText(entity.getContent());
        item.time.setText(entity.getTime());
    }
}
