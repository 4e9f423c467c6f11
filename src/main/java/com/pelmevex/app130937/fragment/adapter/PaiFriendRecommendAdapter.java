/*
 * Builds the grid's rows from a flat user list that the adapter owns. Entries with top ads become
 * ad rows, the rest become user cells, and one footer always follows. Callers append pages with
 * addData or empty the list with clear, and set the footer state as loading ends. The fragment's
 * handler receives greetings and retry requests. The SwipeRefreshLayout is read only to block
 * greetings during a refresh.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.pelmevex.app130937.entity.pai.PaiFriendRecommendEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The recommended-people grid: one cell per user (avatar, name, say hi), a full-width ad row when
 * an entry carries the top ads (view type 2), and the footer (view type 3). A cell opens the user's
 * dating profile; say hi sends the fragment's handler what 0 with the user's id as arg1 and the
 * user as obj; the failed footer sends 1103 to load again.
 */
public class PaiFriendRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_USER = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_FOOTER = 3;

    private final Context context;
    private final Handler handler;
    private final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Public, so the fragment can read or edit the entries; direct changes are not shown until the
     * adapter is notified.
     */
    public final List<PaiFriendRecommendEntity.PaiFriendRecommendData> users = new ArrayList<>();
    /** 1103 loading, 1104 more to load, 1105 no more, 1106 failed. */
    public int footerState = 1104;

    public PaiFriendRecommendAdapter(Context context, Handler handler, SwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        this.handler = handler;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> list) {
        users.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        users.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is the last row, at index users.size().
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // With 4 users the count is 5, and position 4 is the footer.
        return users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == users.size()) {
            return TYPE_FOOTER;
        }
        // A non-null top-ads list marks an ad row even when that list is empty, and the entry's
        // user fields are then not shown.
        return users.get(position).getTopAds() != null ? TYPE_AD : TYPE_USER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        } else if (viewType == TYPE_AD) {
            return new AdHolder(inflater.inflate(R.layout.item_pai_friend_recommend_ad, parent, false));
        }
        // Any other type, here TYPE_USER, gets a user cell.
        return new UserHolder(inflater.inflate(R.layout.item_pai_friend_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            // State 1104 hides all three views, leaving a blank footer.
            footer.progressBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            footer.againText.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
            // The retry first shows progress, then asks the handler for the next page with 1103.
            footer.againText.setOnClickListener(v -> {
                setFooterState(1103);
                handler.sendEmptyMessage(1103);
            });
            return;
        }
        final PaiFriendRecommendEntity.PaiFriendRecommendData user = users.get(position);
        // An ad row shows how many top ads the entry carries, formatted into a string resource.
        if (holder instanceof AdHolder) {
            ((AdHolder) holder).countText.setText(context.getString(R.string.dating_recommend_ads, user.getTopAds().size()));
            return;
        }
        UserHolder row = (UserHolder) holder;
        ImageLoader.loadImage(row.avatarView, user.getAvatar());
        row.nameText.setText(user.getUser_name());
        row.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DatingHomeActivity.class);
            // The id is passed as text under user_id.
            intent.putExtra("user_id", String.valueOf(user.getUser_id()));
            context.startActivity(intent);
        });
        row.hiText.setOnClickListener(v -> {
            // Greetings are dropped while a pull-to-refresh runs; a null layout never blocks them.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                return;
            }
            // Message.obtain makes handler the message's target before it is sent.
            Message message = Message.obtain(handler, 0, user.getUser_id(), 0, user);
            handler.sendMessage(message);
        });
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView nameText;
        final TextView hiText;

        UserHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            hiText = itemView.findViewById(R.id.tv_say_hi);
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        final TextView countText;

        AdHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_ad);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView noMoreText;
        final TextView againText;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
