/*
 * Fills a LinearLayout row with one equal-width TextView per entity item. A tap on an entry goes
 * through JumpUtil to the item's direct target, with its need_login flag. bindData clears the row
 * first, so a recycled holder does not keep entries from its previous bind.
 */
package com.pelmevex.app130937.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import lib.base.core.util.JumpUtil;

/** Row holder of the icon-entrance module: one entrance per item, side by side; a tap opens its target. */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {

    private InfoFlowIconEntranceEntity entity;

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        this.entity = entity;
        LinearLayout row = (LinearLayout) itemView;
        row.removeAllViews();
        // A null item list leaves the row empty after the clear above.
        if (entity.getItems() == null) {
            return;
        }
        for (final InfoFlowIconEntranceEntity.Item item : entity.getItems()) {
            TextView entrance = new TextView(context);
            entrance.setText(item.getTitle());
            entrance.setGravity(Gravity.CENTER);
            entrance.setTextSize(14);
            entrance.setTextColor(0xff333333);
            entrance.setOnClickListener(v -> JumpUtil.jump(context, item.getDirect(), item.getNeed_login()));
            // Width 0 with weight 1 splits the row evenly; three items each get a third.
            row.addView(entrance, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
