/*
 * A bare RecyclerView holder that keeps only the inflated row view, for the text-entrance module's
 * single row.
 */
package com.pelmevex.app130937.activity.infoflowmodule.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the text-entrance module. */
public class InfoFlowTxtEntranceViewHolder extends RecyclerView.ViewHolder {

    public InfoFlowTxtEntranceViewHolder(View itemView) {
        super(itemView);
    }
}
