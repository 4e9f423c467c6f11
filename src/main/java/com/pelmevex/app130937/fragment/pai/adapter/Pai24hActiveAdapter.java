package com.pelmevex.app130937.fragment.pai.adapter;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;

/**
 * The 24-hour active users' list: ends in a footer that tells the load state (5 loading, 6 more
 * to load, 7 all loaded, 8 failed), and keeps each user's follow state as an ActiveUserEvent
 * reports it.
 */
public class Pai24hActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int footerState = 6;
    private final SparseIntArray userStates = new SparseIntArray();

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    public void updateUserState(int userId, int state) {
        userStates.put(userId, state);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int text;
        switch (footerState) {
            case 5:
                text = R.string.pai_footer_loading;
                break;
            case 7:
                text = R.string.pai_footer_no_more;
                break;
            case 8:
                text = R.string.pai_footer_failed;
                break;
            default:
                text = R.string.pai_footer_more;
                break;
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
