/*
 * Lays out a topic column's feed items as cards in a staggered grid, followed by one footer row.
 * setData replaces the items from a server page and addData appends the next page's feed. The
 * caller sets the footer state, and only that row is redrawn. Each card reads its title, target
 * and login flag from the item's data as a JSON object.
 */
package com.pelmevex.app130937.fragment.adapter.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.JumpUtil;

/**
 * The topic column's staggered cards: one card per feed item (its title; a tap opens its target),
 * then a footer across both columns that tells the paging state (1103 loading, 1104 more to load,
 * 1105 no more, 1106 failed).
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = 1;
    private final Context context;
    private final List<ModuleItemEntity> items = new ArrayList<>();
    /**
     * Starts at 1104, which shows the more-to-load text.
     */
    private int footerState = 1104;

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        items.clear();
        // Clearing before addData means a null page or a null feed leaves the column empty.
        addData(data);
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        if (data != null && data.getFeed() != null) {
            items.addAll(data.getFeed());
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer sits at index items.size().
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 items, positions 0 and 1 are cards and 2 is the footer.
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_FOOTER ? R.layout.item_column_footer : R.layout.item_column_topic, parent, false);
        if (viewType == TYPE_FOOTER) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
            // Full span stretches the footer across every column instead of one lane.
            params.setFullSpan(true);
            view.setLayoutParams(params);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The root of both layouts is used as a TextView, for cards and footer alike.
        TextView text = (TextView) holder.itemView;
        if (position == items.size()) {
            // Any state other than 1103, 1105 and 1106, including 1104, shows the more-to-load
            // text.
            int res = footerState == 1103 ? R.string.pai_footer_loading : footerState == 1105 ? R.string.pai_footer_no_more
                    : footerState == 1106 ? R.string.pai_footer_failed : R.string.pai_footer_more;
            text.setText(res);
            return;
        }
        Object data = items.get(position).getData();
        // Data that is not a JSON object gets an empty one, whose lookups give null, so the card
        // shows no title.
        final JSONObject card = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
        text.setText(card.getString("title"));
        // need_login is passed on as read from the data, as text.
        text.setOnClickListener(v -> JumpUtil.jump(context, card.getString("direct"), card.getString("need_login")));
    }
}
