/*
 * Extends FooterListAdapter and hands it a new empty list, the screen's Handler and
 * MyPrivateMsgActivity.TRYAGAIN; addData then fills that list. createItemHolder and bindItem
 * override the base class's hooks for data rows. They write name, content and time into an
 * ItemViewHolder and start MyPrivateMsgHistoryActivity on a tap. ItemViewHolder is shared with
 * PrivateMsgHistoryAdapter, which binds the same layout.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.privateMessage.MyPrivateMsgActivity;
import com.pelmevex.app130937.activity.My.privateMessage.MyPrivateMsgHistoryActivity;
import com.pelmevex.app130937.entity.my.ResultPrivateMsgEntity;

import java.util.ArrayList;
import java.util.List;

/** Private-message conversations (MyPrivateMsgActivity), each opening its history, followed by the footer row. */
public class PrivateMsgAdapter extends FooterListAdapter<ResultPrivateMsgEntity.DataEntity> {

    public PrivateMsgAdapter(Context context, Handler handler) {
        // The list starts empty and belongs to this adapter, so the screen adds to it only through
        // addData.
        super(context, new ArrayList<>(), handler, MyPrivateMsgActivity.TRYAGAIN, false);
    }

    public void addData(List<ResultPrivateMsgEntity.DataEntity> list) {
        // Appends to the base class's list, and then the whole list, footer included, is redrawn.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_private_msg, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final ResultPrivateMsgEntity.DataEntity entity) {
        ItemViewHolder item = (ItemViewHolder) holder;
        item.name.setText(entity.getUsername());
        item.content.setText(entity.getContent());
        item.time.setText(entity.getTime());
        // The listener captures this row's entity, so a recycled holder opens the conversation it
        // was last bound to.
        item.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyPrivateMsgHistoryActivity.class);
                // The partner's id and name go under MyPrivateMsgHistoryActivity's key constants,
                // while plid and icon travel under plain string keys.
                intent.putExtra(MyPrivateMsgHistoryActivity.TOU_ID, entity.getTouid());
                intent.putExtra(MyPrivateMsgHistoryActivity.USERNAME, entity.getUsername());
                intent.putExtra("plid", entity.getPl_id());
                intent.putExtra("icon", entity.getAvatar());
                context.startActivity(intent);
            }
        });
    }

    /** One item_private_msg row: who, what, when (also the history's rows). */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView content;
        public final TextView time;

        /**
         * The three views are found once here, so binding only has to set text.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
