package com.pelmevex.app130937.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/** Row holder of the icon-entrance module; the module's entity carries nothing to show yet. */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {

    private InfoFlowIconEntranceEntity entity;

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
    }

    public void a(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        this.entity = entity;
    }
}
