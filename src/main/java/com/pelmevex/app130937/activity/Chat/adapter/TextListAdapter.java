/*
 * Shows items as plain text rows built in code, so a subclass supplies only textOf and, if taps
 * matter, onItemClick. setData replaces the adapter's own copy of the items and redraws every row,
 * and binding reads that copy by position.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The rows of a card inside a chat row (service pushes, keyword replies): one line of text each, a tap hands the item on. */
public abstract class TextListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<T> items = new ArrayList<>();

    protected TextListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies into the adapter's list, so later changes to the caller's list don't show until
     * setData runs again. Null clears the rows.
     */
    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    protected abstract String textOf(T item);

    protected void onItemClick(T item) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 8dp in pixels: a density of 2.0 gives 16 px on each side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView).setText(textOf(item));
        // The listener captures the item bound here, so a tap hands on this row's item.
        holder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
