/*
 * Holds the views of one RecyclerView row whose layout depends on the view type: type 0 fills the
 * first text and divider pair, type 1 the second pair.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextView secondTextView;
    public View dividerView;
    public View secondDividerView;

    public ItemViewHolder(View itemView, int viewType) {
        super(itemView);
        // Any other view type leaves all four fields null, so binding code must only touch the
        // pair matching the type.
        if (viewType == 0) {
            textView = itemView.findViewById(R.id.tv);
            dividerView = itemView.findViewById(R.id.view);
        } else if (viewType == 1) {
            secondTextView = itemView.findViewById(R.id.tv2);
            secondDividerView = itemView.findViewById(R.id.view2);
        }
    }
}
