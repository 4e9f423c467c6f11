package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The one-line footer row of the Pai lists: a text telling the load state; a tap runs the list's
 * retry where it gives one. fullSpan lays it across all the columns of a staggered grid.
 */
public class TextFooterHolder extends RecyclerView.ViewHolder {

    public TextFooterHolder(Context context, boolean fullSpan) {
        super(new TextView(context));
        TextView footer = (TextView) itemView;
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        if (fullSpan) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            footer.setLayoutParams(params);
        } else {
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shows text; a tap runs retry, or nothing when it is null. */
    public void bind(int text, View.OnClickListener retry) {
        ((TextView) itemView).setText(text);
        itemView.setOnClickListener(retry);
    }
}
