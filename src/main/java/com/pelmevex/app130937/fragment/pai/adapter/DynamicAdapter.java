/*
 * Binds DynamicItem rows, each inflated from item_pai_dynamic, plus an optional footer view placed
 * last. Paging runs on the adapter's flags: binding the last row, when load-more is on and no page
 * is awaited, sets waitingForPage and calls loadMoreFragment.onLoadMore, while addItems,
 * setPageState and setLoadMoreEnabled clear the wait. setItems starts over with a fresh copy, no
 * footer and load-more on. Ad rows collapse to zero height while showAd is off, and every inflated
 * nine-grid view is also kept in nineGridViews for the page to reach.
 */
package com.pelmevex.app130937.fragment.pai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.adapter.ReplyCallback;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.wedgit.YcNineImageLayout.YcNineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest pai feed's rows: author, text, pictures (YcNineGridView) and counts of each pai,
 * and one footer (a view the page adds, such as "no more"). Binding the last row asks the page
 * for the next page while load-more is on; ads are left out while showAd is off.
 */
public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from the row types, which DynamicItem gives as 0 or 1.
     */
    private static final int TYPE_FOOTER = 100;

    /**
     * The adapter's own copy; getItems returns this live list, not a copy.
     */
    private List<DynamicItem> items;
    private final FragmentManager fragmentManager;
    /**
     * One entry is added per created row holder; nothing here removes them, so it grows with the
     * holders made.
     */
    private final List<YcNineGridView> nineGridViews = new ArrayList<>();
    private final List<SimpleDraweeView> imageViews = new ArrayList<>();
    private ReplyCallback.ItemClickListener itemClickListener;
    private ReplyCallback.LoadMoreFragment loadMoreFragment;
    private boolean loadMoreEnabled = true;
    /**
     * Keeps onLoadMore from being called again when the last row is bound twice before the page
     * arrives.
     */
    private boolean waitingForPage;
    private boolean showAd = true;
    private View footerView;

    public DynamicAdapter(List<DynamicItem> items, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        setItems(items);
    }

    public List<DynamicItem> getItems() {
        return items;
    }

    public void setItems(List<DynamicItem> items) {
        // Copied so the caller's list can change without changing the rows shown.
        this.items = new ArrayList<>(items);
        // The footer goes with the old list; the page must add it again.
        footerView = null;
        loadMoreEnabled = true;
        waitingForPage = false;
        notifyDataSetChanged();
    }

    public void addItems(List<DynamicItem> more, boolean notify) {
        // With notify false the caller must notify the adapter itself before the new rows show.
        items.addAll(more);
        waitingForPage = false;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** A page of size rows arrived; hasMore says whether another may follow. */
    public void setPageState(int size, boolean hasMore) {
        waitingForPage = false;
        // Example: hasMore true with 20 rows keeps load-more on; hasMore true with 0 rows turns it
        // off.
        loadMoreEnabled = hasMore && size > 0;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        waitingForPage = false;
    }

    public void setLoadMoreFragment(ReplyCallback.LoadMoreFragment loadMoreFragment) {
        this.loadMoreFragment = loadMoreFragment;
    }

    public void setItemClickListener(ReplyCallback.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
        notifyDataSetChanged();
    }

    public List<YcNineGridView> getNineGridViews() {
        return nineGridViews;
    }

    public List<SimpleDraweeView> getImageViews() {
        return imageViews;
    }

    @Override
    public int getItemCount() {
        // The footer takes one extra position only while a footer view is set.
        return items.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() exists only when a footer is set, since only then does
        // getItemCount include it.
        return position == items.size() ? TYPE_FOOTER : items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // An empty frame; the footer view itself is put into it at bind time.
            return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
            };
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_dynamic, parent, false);
        nineGridViews.add((YcNineGridView) row.findViewById(R.id.nine_grid));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            frame.removeAllViews();
            // A view can have only one parent, so the footer is taken out of the frame it was in
            // (such as an older holder's) before it is added here.
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            frame.addView(footerView);
            return;
        }
        PaiRecommendEntity.DataEntity.ListEntity pai = items.get(position).getEntity();
        View row = holder.itemView;
        // Example: with showAd off, a row with is_ad 1 is GONE with height 0; every other row, and
        // all rows with showAd on, show at wrap content, which also restores recycled rows.
        boolean shown = showAd || pai.getIs_ad() != 1;
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0));
        ((TextView) row.findViewById(R.id.tv_name)).setText(pai.getNickname());
        ((TextView) row.findViewById(R.id.tv_content)).setText(pai.getContent());
        ((TextView) row.findViewById(R.id.tv_counts)).setText(row.getContext().getString(
                R.string.pai_detail_counts, pai.getLike_num(), pai.getReply_num()));
        ((YcNineGridView) row.findViewById(R.id.nine_grid)).setData(pai, true, pai.getIs_ad());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, so rows added or removed since binding
                    // are taken into account.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        // Example: with 20 rows, binding position 19 asks for the next page once, until a page
        // call clears the wait.
        if (position == items.size() - 1 && loadMoreEnabled && !waitingForPage && loadMoreFragment != null) {
            waitingForPage = true;
            loadMoreFragment.onLoadMore();
        }
    }
}
