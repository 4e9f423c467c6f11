/*
 * Lists pai feed items in its own list, with one text footer after them at index items.size.
 * addData appends a page, clearData empties the list, and the two footer-state setters redraw only
 * the footer. A retry tap on a failed footer sends message 1 to the Handler that the page passed
 * in, until release drops that Handler. onBindViewHolder turns each item's data into a day label
 * and a content line and opens the pai detail on a tap, except for the first row while refresh is
 * on.
 */
package com.pelmevex.app130937.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.NewMyPublishOrReplyEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.pelmevex.app130937.util.AppIntentHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's own pais, each under its day; with refresh on, the first row is today's entry that
 * opens the publish screen. A footer tells the load state (1 loading, 2 all loaded, 3 failed: a
 * tap asks the page's handler to try again, 4 more to load).
 */
public class MyPaiPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final Activity activity;
    /**
     * Not final, because release sets it to null; footer taps after that send nothing.
     */
    private Handler handler;
    private final List<NewMyPublishOrReplyEntity.FeedEntity> items = new ArrayList<>();
    /**
     * Starts at 1, which is shown as loading.
     */
    private int footerState = 1;
    private boolean footerShown = true;
    private boolean refreshEnabled = true;

    public MyPaiPublishAdapter(Context context, Activity activity, Handler handler) {
        this.context = context;
        this.activity = activity;
        this.handler = handler;
    }

    public void addData(List<NewMyPublishOrReplyEntity.FeedEntity> data) {
        int start = items.size();
        items.addAll(data);
        // The new rows go in before the footer, which moves to the new end.
        notifyItemRangeInserted(start, data.size());
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /** With refresh on, the first row is the publish entry rather than a pai. */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        // Every row is redrawn, because the first row's text and tap action change with the flag.
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // This always shows the footer again, even after setFooterStateForPage has hidden it.
        footerShown = true;
        notifyItemChanged(items.size());
    }

    /** As setFooterState; an end on the first page shows no footer. */
    public void setFooterStateForPage(int state, boolean firstPage) {
        footerState = state;
        // Example: state 2 with firstPage true hides the footer; state 2 on a later page, or any
        // other state on the first page, shows it.
        footerShown = !(firstPage && state == 2);
        // The footer is always at items.size, so only that row is redrawn.
        notifyItemChanged(items.size());
    }

    public void release() {
        handler = null;
    }

    @Override
    public int getItemCount() {
        // The items plus the footer; an empty list still has one row.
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
            // false gives a plain full-width row for a linear list rather than one spread across a
            // staggered grid.
            return new TextFooterHolder(context, false);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_pai_publish, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is told apart by its position, not by the holder's class. Its text follows
        // the state: 2 no more, 3 failed, 4 more to load, and any other value loading. Only state
        // 3 gets a tap listener; the others get null.
        if (getItemViewType(position) == TYPE_FOOTER) {
            // A hidden footer stays in the list as a GONE view.
            holder.itemView.setVisibility(footerShown ? View.VISIBLE : View.GONE);
            ((TextFooterHolder) holder).bind(footerState == 2 ? R.string.pai_footer_no_more : footerState == 3 ? R.string.pai_footer_failed
                    : footerState == 4 ? R.string.pai_footer_more : R.string.pai_footer_loading, footerState != 3 ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler is read at tap time, so a tap after release does nothing.
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
            });
            return;
        }
        // The row is built from the feed item's data entity.
        final NewMyPublishOrReplyEntity.DataEntity pai = items.get(position).getData();
        View row = holder.itemView;
        // dateline is read as seconds, multiplied by 1000 into milliseconds and shown as month-day
        // in the device's time zone. An empty dateline shows no day, and text that is not a number
        // makes parseLong throw.
        String day = TextUtils.isEmpty(pai.getDateline()) ? ""
                : new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(Long.parseLong(pai.getDateline()) * 1000));
        ((TextView) row.findViewById(R.id.tv_day)).setText(day);
        TextView content = row.findViewById(R.id.tv_content);
        // The entry replaces the first row's content only while items exist, because with no items
        // position 0 is the footer; that row still shows its own item's day.
        if (refreshEnabled && position == 0) {
            content.setText(R.string.pai_my_publish_entry);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PaiPublishActivity.class);
                    // The publish screen gets the extra long_click_publish_text set to true.
                    intent.putExtra("long_click_publish_text", true);
                    activity.startActivity(intent);
                }
            });
            return;
        }
        // A null image list counts as no pictures.
        int pictures = pai.getImages() == null ? 0 : pai.getImages().size();
        // With 3 images, the line is the content, two spaces, then pai_detail_pictures formatted
        // with 3.
        content.setText(pictures == 0 ? pai.getContent()
                : pai.getContent() + "  " + context.getString(R.string.pai_detail_pictures, pictures));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pai id goes to the detail intent as a string.
                activity.startActivity(AppIntentHelper.buildPaiDetailIntent(String.valueOf(pai.getId()), "0", "", false, "", null));
            }
        });
    }
}
