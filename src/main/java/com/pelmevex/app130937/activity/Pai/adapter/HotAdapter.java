/*
 * Binds the hot-pai list of the screen whose handler receives TRYAGAIN. The list passed in is kept
 * by reference, so it is shared with the caller; it grows through addData and is emptied through
 * clear. One footer row always sits after the last item. The screen moves the footer with
 * setFooterState and patches likes with updateLike. Each cell opens the pai detail through
 * AppIntentHelper.
 */
package com.pelmevex.app130937.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.TextFooterHolder;
import com.pelmevex.app130937.activity.Pai.Pai_WeekorMonthHotActivity;
import com.pelmevex.app130937.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app130937.util.AppIntentHelper;

import java.util.List;

import image.ImageLoader;

/**
 * The hot pais of a day, week or month in a two-column grid, with a footer across both columns
 * that tells the load state (1 more to load, 2 all loaded, 3 failed: a tap asks the screen's
 * handler to try again). A tap on a pai opens it.
 */
public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every other position is type 0, an item cell; the footer is told apart only by its position
     * being equal to items.size().
     */
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<Pai_WeekorMonthHotEntity.DataEntity> items;
    private final Handler handler;
    /**
     * Starts at 1, so a new list shows the loading footer; any value other than 2 or 3 also shows
     * loading.
     */
    private int footerState = 1;

    public HotAdapter(Context context, List<Pai_WeekorMonthHotEntity.DataEntity> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    /**
     * Appends at the end, so position should be the item count before the call: with 20 items and
     * 10 new, position 20 notifies rows 20 to 29 and the footer moves to 30.
     */
    public void addData(List<Pai_WeekorMonthHotEntity.DataEntity> data, int position) {
        items.addAll(data);
        notifyItemRangeInserted(position, data.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // items.size() is the footer's position, one past the last item.
        notifyItemChanged(items.size());
    }

    /**
     * Both ends are inclusive: first 2 and last 5 rebind 4 rows.
     */
    public void refreshItems(int firstIndex, int lastIndex) {
        notifyItemRangeChanged(firstIndex, lastIndex - firstIndex + 1);
    }

    /** The like of the pai at position, as another screen changed it (1 liked, 0 taken back). */
    public void updateLike(int isLike, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        Pai_WeekorMonthHotEntity.DataEntity item = items.get(position);
        // The count moves only on a change, so a repeated report does not count twice: like_num 10
        // with is_liked 0 and isLike 1 becomes 11, and a second call with 1 leaves it at 11.
        if (item.getIs_liked() != isLike) {
            item.setLike_num(item.getLike_num() + (isLike == 1 ? 1 : -1));
            item.setIs_liked(isLike);
            notifyItemChanged(position);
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
            return new TextFooterHolder(context, true);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_hot, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextFooterHolder) holder).bind(footerState == 2 ? R.string.pai_footer_no_more
                    : footerState == 3 ? R.string.pai_footer_failed : R.string.pai_footer_loading, footerState != 3 ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting 1 first rebinds the footer as loading, bound with a null listener,
                    // before the screen is asked to reload.
                    setFooterState(1);
                    handler.sendEmptyMessage(Pai_WeekorMonthHotActivity.TRYAGAIN);
                }
            });
            return;
        }
        final Pai_WeekorMonthHotEntity.DataEntity item = items.get(position);
        View row = holder.itemView;
        ImageView cover = row.findViewById(R.id.imv_cover);
        // A blank cover hides the picture view; because views are recycled, it is set visible
        // again for a pai that has a cover.
        cover.setVisibility(TextUtils.isEmpty(item.getCover()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoader.loadImage(cover, item.getCover());
        }
        ((TextView) row.findViewById(R.id.tv_content)).setText(item.getContent());
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.getNickname());
        ((TextView) row.findViewById(R.id.tv_like)).setText(context.getString(R.string.pai_hot_likes, item.getLike_num()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pai id varies here; the other detail arguments are fixed for this list.
                context.startActivity(AppIntentHelper.buildPaiDetailIntent(String.valueOf(item.getId()), "0", "", false, "", null));
            }
        });
    }
}
