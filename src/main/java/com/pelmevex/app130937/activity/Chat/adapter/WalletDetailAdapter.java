/*
 * Lists wallet notices through FooterListAdapter, which owns dataList, the footer slot and the
 * retry handler. This class adds the notice rows, the footer's own view type and the mapping of
 * footer states. The footer sits just past the last notice. Its type is 1203 for RecyclerView and
 * is handed to the base class as 1 when the holder is built.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.WalletDetailActivity;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.entity.chat.WalletEntity;

import java.util.List;

/**
 * The wallet notices (title, text, day) and the paging footer, whose view type is 1203. Footer
 * states as in MessageCommentAdapter; a tap on the failed footer asks the screen to load again.
 */
public class WalletDetailAdapter extends FooterListAdapter<WalletEntity.WalletDetailData.WalletMessageData> {

    public static final int TYPE_FOOTER = 1203;

    public WalletDetailAdapter(Context context, List<WalletEntity.WalletDetailData.WalletMessageData> messages, Handler handler) {
        super(context, messages, handler, WalletDetailActivity.FootView_GET_DATA_AGAIN, true);
    }

    public void clear() {
        clearData();
    }

    public void addData(List<WalletEntity.WalletDetailData.WalletMessageData> messages) {
        // Appends to the base list without clearing it, and a null list throws. Every row is
        // redrawn, the footer included.
        dataList.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public void setFooterState(int state) {
        // States from the screen are translated by MessageCommentAdapter.footerStateOf before the
        // base class sees them.
        super.setFooterState(MessageCommentAdapter.footerStateOf(state));
    }

    @Override
    public int getItemViewType(int position) {
        // The slot right after the data is the footer. With 10 notices, position 10 returns 1203,
        // and positions 0 to 9 keep the base class's type.
        return position == dataList.size() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType == TYPE_FOOTER ? 1 : viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new WalletViewHolder(inflater.inflate(R.layout.item_wallet_notice, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, WalletEntity.WalletDetailData.WalletMessageData message) {
        // Holders for data rows come from createItemHolder, so the cast holds for every notice
        // row.
        WalletViewHolder row = (WalletViewHolder) holder;
        row.title.setText(message.getTitle());
        row.content.setText(message.getContent());
        row.time.setText(message.getTime());
    }

    static class WalletViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView time;

        WalletViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
