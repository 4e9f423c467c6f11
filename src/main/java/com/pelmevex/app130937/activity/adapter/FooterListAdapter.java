/*
 * Base adapter for lists that end with a single footer row. Subclasses supply the item holder and
 * the binding. This class reports one more item than dataList holds and gives the last position
 * the footer type. The footer follows footerState: 1 shows progress, 2 the no-more text and 3 a
 * try-again text. Tapping try-again switches the footer back to loading and sends tryAgainWhat to
 * the given Handler.
 */
package com.pelmevex.app130937.activity.adapter;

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

import java.util.List;

/**
 * A list of rows followed by one footer row (item_footer), for the message and hot-thread screens.
 * Footer states: 1 loading, 2 no more, 3 failed; tapping the failed footer sets state 1 and sends
 * tryAgainWhat to the screen's handler.
 */
public abstract class FooterListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public final Context context;
    public final Handler handler;
    public final List<T> dataList;
    /**
     * Starts at 1, so a new list shows the loading footer until setFooterState is called.
     */
    public int footerState = 1;
    private final int tryAgainWhat;
    /**
     * When true, the load-more text is shown beside the progress bar while loading; otherwise only
     * the bar appears.
     */
    private final boolean loadMoreTextWhileLoading;

    protected FooterListAdapter(Context context, List<T> dataList, Handler handler, int tryAgainWhat, boolean loadMoreTextWhileLoading) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
        this.tryAgainWhat = tryAgainWhat;
        this.loadMoreTextWhileLoading = loadMoreTextWhileLoading;
    }

    /** The holder of one row, inflated under parent. */
    protected abstract RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Binds one data row. The footer holder never reaches this, so entity is always a real element
     * of dataList.
     */
    protected abstract void bindItem(RecyclerView.ViewHolder holder, T entity);

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /** Inserts list at position (at most the number of rows). */
    public void addData(List<T> list, int position) {
        // The position is capped at the row count, so an index that is too large appends: with 5
        // rows and position 9, the list goes in at 5. A negative position is not adjusted.
        int start = Math.min(position, dataList.size());
        dataList.addAll(start, list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer always sits at index dataList.size(), just after the last row, so only that
        // position is redrawn.
        notifyItemChanged(dataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last row is the footer. With 3 rows, positions 0 to 2 are
        // items and 3 is the footer.
        return position == dataList.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still shows one row.
        return dataList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return createItemHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.loadMoreText.setVisibility(loadMoreTextWhileLoading && footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.againText.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.loadAllText.setVisibility(View.GONE);
            footer.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer switches to loading before the message is sent. That hides the
                    // try-again text, so it cannot be tapped again while the retry runs.
                    setFooterState(1);
                    handler.sendEmptyMessage(tryAgainWhat);
                }
            });
            return;
        }
        bindItem(holder, dataList.get(position));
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
