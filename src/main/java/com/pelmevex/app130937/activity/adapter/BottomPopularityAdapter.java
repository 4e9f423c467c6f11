/*
 * Adapter for the popularity ranking sheet. It keeps its own copy of the rank entries: setData
 * replaces them and addData extends them with later pages. Each row shows its 1-based place, taken
 * from its list position, along with the avatar loaded through ImageLoader, the user name and the
 * popularity value formatted with live_popularity_value.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.forum.RankDetailEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/** The rows of the popularity sheet (BottomPopularityDialog): place, avatar, name and popularity. */
public class BottomPopularityAdapter extends RecyclerView.Adapter<BottomPopularityAdapter.RankViewHolder> {
    private final Context context;
    private final int type;
    private final List<RankDetailEntity> data = new ArrayList<>();

    public BottomPopularityAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /** The first page: replaces the rows (none when list is null). */
    public void setData(List<RankDetailEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the current rows and notifies only the inserted range, so
     * existing rows are not rebound. With 20 rows and a page of 10, positions 20 to 29 are
     * inserted. Unlike setData, list must not be null, since it is used without a check.
     */
    public void addData(List<RankDetailEntity> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bottom_popularity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        RankDetailEntity entity = data.get(position);
        // The place follows list order, not a rank field: position 0 shows 1 and position 9 shows
        // 10.
        holder.rank.setText(String.valueOf(position + 1));
        // A null avatar is replaced by an empty string before Uri.parse.
        ImageLoader.load(holder.avatar, Uri.parse(entity.getAvatar() == null ? "" : entity.getAvatar()));
        holder.name.setText(entity.getUsername());
        // The value is passed to the live_popularity_value format string rather than shown raw.
        holder.value.setText(context.getString(R.string.live_popularity_value, entity.getValue()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class RankViewHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final ImageView avatar;
        final TextView name;
        final TextView value;

        RankViewHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.tv_rank_popularity);
            avatar = itemView.findViewById(R.id.iv_avatar_popularity);
            name = itemView.findViewById(R.id.tv_name_popularity);
            value = itemView.findViewById(R.id.tv_value_popularity);
        }
    }
}
