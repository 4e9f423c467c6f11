/*
 * Lists topics from a list the caller hands in, plus one footer row at index items.size(). addData
 * appends to that list, clear empties it, and setFooterState redraws only the footer. Each topic
 * row reuses the active-user row layout with "#" in the rank slot. A tap on a row starts
 * TagDetailActivity with the topic's id and name. When the footer is in the failed state, a tap
 * sets it back to 1 and sends message 1 to the handler.
 */
package com.pelmevex.app130937.fragment.pai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.TextFooterHolder;
import com.pelmevex.app130937.activity.TagDetailActivity;
import com.pelmevex.app130937.entity.pai.PaiNewTopicEntity;

import java.util.List;

/**
 * The newest topics, each with its count of pais; a tap opens the topic as the tagFeed link does.
 * A footer tells the load state (1 more to load, 2 all loaded, 3 failed: a tap asks the page's
 * handler to try again).
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    private final Activity activity;
    /**
     * Held by reference: addData and clear change the caller's list, and changes the caller makes
     * show here once the adapter is notified.
     */
    private final List<PaiNewTopicEntity.DataEntity> items;
    private final Handler handler;
    /**
     * Starts at 1; only 2 and 3 have their own text, so 1 and any other value show the loading
     * text.
     */
    private int footerState = 1;

    public TopicAdapter(Activity activity, List<PaiNewTopicEntity.DataEntity> items, Handler handler) {
        this.activity = activity;
        this.items = items;
        this.handler = handler;
    }

    public void addData(List<PaiNewTopicEntity.DataEntity> data, int position) {
        items.addAll(data);
        // The insert is reported at the caller's position, not at the old size. The caller must
        // therefore pass the size items had before addAll: 20 when 10 topics join 20.
        notifyItemRangeInserted(position, data.size());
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
            return new TextFooterHolder(activity, false);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_pai_active_user, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextFooterHolder) holder).bind(footerState == 2 ? R.string.pai_footer_no_more
                    : footerState == 3 ? R.string.pai_footer_failed : R.string.pai_footer_loading, footerState != 3 ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting state 1 first redraws the footer as loading, and its rebind in that
                    // state has no tap listener. Then message 1 asks the handler to load again.
                    setFooterState(1);
                    handler.sendEmptyMessage(1);
                }
            });
            return;
        }
        final PaiNewTopicEntity.DataEntity topic = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_rank)).setText("#");
        ((TextView) row.findViewById(R.id.tv_name)).setText(topic.getName());
        ((TextView) row.findViewById(R.id.tv_num)).setText(activity.getString(R.string.pai_topic_num, topic.getNum()));
        // A new listener is set on every bind, replacing the one from the holder's previous topic.
        // topic is final so the listener opens this row's entity.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TagDetailActivity.class);
                // The id is passed as a string, not an int, beside the name and a type of "0".
                intent.putExtra("tag_id", String.valueOf(topic.getId()));
                intent.putExtra("tag_name", topic.getName());
                intent.putExtra("type", "0");
                activity.startActivity(intent);
            }
        });
    }
}
