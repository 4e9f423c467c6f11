/*
 * A plain RecyclerView adapter for a nested horizontal list. setData replaces the adapter's own
 * copy of the items and asks for a full redraw, and each item gets one cell inflated from the
 * module-row layout. The count comes from that copy, so later changes to the caller's list do not
 * show until setData runs again.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.List;

/** The horizontal list inside a module row (make-friend, master recommend): one cell per item. */
public class ModuleItemListAdapter extends RecyclerView.Adapter<ModuleItemListAdapter.ItemViewHolder> {

    private final Context context;
    private final List<Object> items = new ArrayList<>();

    public ModuleItemListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Object> items, int parentPosition) {
        this.items.clear();
        // A null list leaves the adapter empty, so getItemCount gives zero rather than throwing.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
