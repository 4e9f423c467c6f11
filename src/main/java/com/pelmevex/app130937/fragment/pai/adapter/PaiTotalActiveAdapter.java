/*
 * Shows ranked active users from items, followed by exactly one footer row, so the footer always
 * sits at index items.size(). addData appends a page and notifies only the new range, clear
 * empties the list, and setFooterState redraws the footer alone. updateItem changes the follow
 * flag of matching rows after a follow event. Rows bind rank, name and count; the footer binds a
 * text chosen by footerState.
 */
package com.pelmevex.app130937.fragment.pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.TextFooterHolder;
import com.pelmevex.app130937.entity.pai.PaiTotalActiveEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The all-time active users, ranked, with a footer that tells the load state (5 loading, 6 more
 * to load, 7 all loaded, 8 failed: a tap asks the fragment's handler, message 1204, to try again).
 */
public class PaiTotalActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any other view type is a user row; getItemViewType returns 0 for those.
     */
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final Handler handler;
    protected final List<PaiTotalActiveEntity.DataEntity> items = new ArrayList<>();
    /**
     * Starts at 5, so a fresh list shows the loading text; any value besides 5, 7 and 8, such as
     * 6, falls through to the more-to-load text.
     */
    private int footerState = 5;

    public PaiTotalActiveAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void addData(List<? extends PaiTotalActiveEntity.DataEntity> data) {
        int start = items.size();
        items.addAll(data);
        // start is the size before the add: with 20 rows and 10 new ones, positions 20 to 29 are
        // reported, and the footer moves from 20 to 30.
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer's index equals items.size(), so only that row is rebound.
        notifyItemChanged(items.size());
    }

    /** The follow state (value) of the ranked user whose id is key, as it changed elsewhere. */
    public void updateItem(String key, String value) {
        for (int i = 0; i < items.size(); i++) {
            // Ids are compared as text, and every row with that id is updated, not only the first;
            // a value other than "1", null included, marks the user not followed.
            if (String.valueOf(items.get(i).getUser_id()).equals(key)) {
                items.get(i).setIs_followed("1".equals(value) ? 1 : 0);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new TextFooterHolder(context, false);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_active_user, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer gets a click listener only in state 8; in every other state it binds null, so
        // taps on it do nothing.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextFooterHolder) holder).bind(footerState == 5 ? R.string.pai_footer_loading : footerState == 7 ? R.string.pai_footer_no_more
                    : footerState == 8 ? R.string.pai_footer_failed : R.string.pai_footer_more, footerState != 8 ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1204);
                }
            });
            return;
        }
        // The rank is position + 1, so it follows list order rather than any field of the entity:
        // the first row shows 1.
        PaiTotalActiveEntity.DataEntity user = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.tv_name)).setText(user.getUsername());
        ((TextView) row.findViewById(R.id.tv_num)).setText(context.getString(
                user.getIs_followed() == 1 ? R.string.pai_active_num_followed : R.string.pai_active_num, user.getNum()));
    }
}
