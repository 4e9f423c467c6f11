/*
 * Shows one type of red packet records between a head row and a footer row. setData switches the
 * type and replaces the records with the first page, addData appends later pages, and
 * setFooterState redraws only the footer. Taps never change the data here: the head's switch and
 * the footer's retry only send messages to the handler. The list changes only when the caller
 * feeds in new data.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.packet.RedPacketShareEntity;
import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Red packet records of one type (1 received, 2 sent): a head row naming the type with a switch to
 * the other (message 1 to the handler), the records, and one footer row for paging state (1103
 * progress, 1104 load more, 1105 no more, 1106 retry, whose tap sends message 1103).
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    private final LayoutInflater inflater;
    private final Handler handler;
    private final List<RedPacketShareEntity.ListBean> records = new ArrayList<>();
    /**
     * 1 shows the received labels; any other value shows the sent labels.
     */
    private int type = 1;
    /**
     * Starts as loading, so the first page shows progress under the head.
     */
    private int footerState = 1103;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    /** The first page of records of type; a reply without data leaves the list empty. */
    public void setData(int type, RedPacketShareEntity.DataBean data) {
        this.type = type;
        records.clear();
        // A null reply or a null list leaves the list empty, but the head is still redrawn with
        // the new type.
        if (data != null && data.getList() != null) {
            records.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketShareEntity.ListBean> list) {
        // null is skipped, but the redraw still runs.
        if (list != null) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is the last row, at index records.size() + 1.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Head plus records plus footer. An empty list still has two rows: the head at 0 and the
        // footer at 1.
        return records.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // With 3 records the count is 5: 0 is the head, 1 to 3 are records, and 4 is the footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.item_red_packet_share_head, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new RecordHolder(inflater.inflate(R.layout.item_red_packet_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder head = (HeadHolder) holder;
            // Both labels follow type: for 1 the head names received and offers sent, otherwise
            // the reverse.
            head.typeText.setText(type == 1 ? R.string.red_packet_received : R.string.red_packet_sent);
            head.switchText.setText(type == 1 ? R.string.red_packet_show_sent : R.string.red_packet_show_received);
            head.switchText.setOnClickListener(v -> handler.sendEmptyMessage(1));
        } else if (holder instanceof RecordHolder) {
            // Shifted by one for the head, so position 1 is the first record.
            RedPacketShareEntity.ListBean record = records.get(position - 1);
            RecordHolder row = (RecordHolder) holder;
            row.titleText.setText(record.getTitle());
            row.timeText.setText(record.getTime());
            row.moneyText.setText(record.getMoney());
        } else {
            FooterHolder footer = (FooterHolder) holder;
            // Each state from 1103 to 1106 shows exactly one view; any other value hides all four.
            footer.progressBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            footer.loadMoreText.setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            footer.againText.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
            // The retry sends 1103 but leaves footerState as it is. The footer changes only when
            // setFooterState is called.
            footer.againText.setOnClickListener(v -> handler.sendEmptyMessage(1103));
        }
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        final TextView typeText;
        final TextView switchText;

        HeadHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_type);
            switchText = itemView.findViewById(R.id.tv_switch);
        }
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView timeText;
        final TextView moneyText;

        RecordHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
            moneyText = itemView.findViewById(R.id.tv_money);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView loadMoreText;
        final TextView noMoreText;
        final TextView againText;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
