package com.pelmevex.app130937.fragment.pai.adapter;

import android.content.Context;
import android.os.Handler;

/**
 * The 24-hour active users, ranked: the all-time list's rows and load-state footer (5 loading,
 * 6 more to load, 7 all loaded, 8 failed: a tap asks the fragment's handler, message 1204, to try
 * again), with each user's follow state as the follow events report it.
 */
public class Pai24hActiveAdapter extends PaiTotalActiveAdapter {

    public Pai24hActiveAdapter(Context context, Handler handler) {
        super(context, handler);
    }

    /** The follow state (1: followed) of the user in row position. */
    public void updateItem(int position, int status) {
        items.get(position).setIs_followed(status);
        notifyItemChanged(position);
    }

    /** The follow state of the user userId. */
    public void updateUserState(int userId, int state) {
        updateItem(String.valueOf(userId), String.valueOf(state));
    }
}
