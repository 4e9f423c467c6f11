package com.pelmevex.app130937.base.adapter;

import android.view.View;

/** The callbacks a feed's adapter hands back to its page: a tapped row, and the wish for the next page. */
public class ReplyCallback {

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    /** A page whose adapter asks it for more rows once its last row shows. */
    public interface LoadMoreFragment {
        void onLoadMore();
    }
}
