/*
 * Shows a paged list of gift records with one footer row after them. setData replaces the records
 * and addData appends the next page, copying the given entries into the adapter's own list. The
 * caller then sets the footer state. A tap on the retry or load-more footer sets it back to
 * loading before asking the listener for more.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.gift.GiftRecordEntity;
import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The records of gifts given or received (type: which list), with a footer: state 1 loading,
 * 2 no more, 3 failed (tap to retry), 4 more to load (tap to load); a tap asks the
 * OnLoadMoreListener for the next records.
 */
public class GiftReceivedAndSendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_RECORD = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    public final int type;
    private final List<GiftRecordEntity> records = new ArrayList<>();
    /**
     * Starts at 1, so the footer shows progress before the first page arrives.
     */
    private int footerState = 1;
    private OnLoadMoreListener onLoadMoreListener;

    public GiftReceivedAndSendAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<GiftRecordEntity> data) {
        records.clear();
        // data must be non-null, since addAll throws on null.
        records.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<GiftRecordEntity> data) {
        records.addAll(data);
        // Appends after the current records, so the footer moves down by the number added.
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer always sits last, at index records.size(), so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        // One more than the records, for the footer. With no records the footer is the only row,
        // at position 0.
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records, positions 0 to 2 are records and 3 is the footer.
        return position == records.size() ? TYPE_FOOTER : TYPE_RECORD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new RecordHolder(inflater.inflate(R.layout.item_gift_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A record row binds and returns early; any other holder here is the footer.
        if (holder instanceof RecordHolder) {
            GiftRecordEntity record = records.get(position);
            RecordHolder recordHolder = (RecordHolder) holder;
            ImageLoader.load(recordHolder.avatarView, record.getAvatar());
            recordHolder.nameView.setText(record.getUsername());
            // For a gift named Rose and a count of 3 this shows Rose x3.
            recordHolder.giftView.setText(record.getGift_name() + " x" + record.getNum());
            recordHolder.timeView.setText(record.getTime());
            return;
        }
        FooterHolder footer = (FooterHolder) holder;
        // Exactly one of the four footer views is visible for states 1 to 4; any other state hides
        // all of them.
        footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
        footer.noMoreView.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
        footer.againView.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
        footer.loadMoreView.setVisibility(footerState == 4 ? View.VISIBLE : View.GONE);
        View.OnClickListener loadMore = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoadMoreListener != null) {
                    // Shows progress at once, which hides both tappable views until the next state
                    // is set. With no listener the tap does nothing.
                    setFooterState(1);
                    onLoadMoreListener.onLoadMore();
                }
            }
        };
        // The same listener serves both views, so retry and load more both fetch the next records.
        footer.againView.setOnClickListener(loadMore);
        footer.loadMoreView.setOnClickListener(loadMore);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView nameView;
        final TextView giftView;
        final TextView timeView;

        RecordHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            giftView = itemView.findViewById(R.id.tv_gift_name);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final View progressBar;
        final View noMoreView;
        final View againView;
        final View loadMoreView;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            againView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }
}
