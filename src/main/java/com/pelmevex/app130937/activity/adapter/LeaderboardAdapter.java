/*
 * Shows a list of userBean entries as square cells of one fixed size. setData copies the given
 * users and total and redraws everything, and getItemViewType sorts each entry by whether its
 * user_id is null. onCreateViewHolder builds a bare TextView or ImageView for that type, and
 * onBindViewHolder fills it with the total or the avatar. The click action set through
 * setOnItemClick is shared by every cell and is read only when a cell is tapped.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.entity.live.userBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of the first rewarders' avatars and, in the cell with no user, the total; a tap on any
 * cell calls the item-click action.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final HashMap<String, Object> extras;
    private final boolean small;
    /**
     * The adapter's own copy of the entries; setData replaces its contents, so later changes to
     * the caller's list do not show here.
     */
    private final List<userBean> users = new ArrayList<>();
    private int total;
    /**
     * May stay null; each cell's click listener checks it at tap time, so it can be set before or
     * after the cells are bound.
     */
    private Function0<Unit> onItemClick;

    public LeaderboardAdapter(Context context, HashMap<String, Object> extras, boolean small) {
        this.context = context;
        this.extras = extras;
        this.small = small;
    }

    public void setData(List<userBean> users, int total) {
        this.users.clear();
        this.users.addAll(users);
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnItemClick(Function0<Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks an entry with a null user_id, which is drawn as the total; every other
        // entry is type 0 and shows an avatar.
        return users.get(position).user_id == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cell side in pixels, from dp: 28 dp when small, else 40; with density 2.625, 28 × 2.625
        // = 73.5, which the cast truncates to 73 px.
        int size = (int) ((small ? 28 : 40) * context.getResources().getDisplayMetrics().density);
        // The view type alone decides the cell class, so onBindViewHolder can tell the two kinds
        // apart with instanceof.
        View cell = viewType == 1 ? new TextView(context) : new ImageView(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        if (cell instanceof TextView) {
            ((TextView) cell).setGravity(Gravity.CENTER);
            ((TextView) cell).setTextColor(0xFFFFFFFF);
        }
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        userBean user = users.get(position);
        // A text cell shows the adapter's total, not anything from its own entry; an image cell
        // loads its entry's avatar.
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(String.valueOf(total));
        } else {
            ImageLoader.load((ImageView) holder.itemView, user.avatar);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.invoke();
                }
            }
        });
    }
}
