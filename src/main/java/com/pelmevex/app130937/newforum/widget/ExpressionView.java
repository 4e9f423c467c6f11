/*
 * Shows expressions in a seven-column grid of 40 dp tall cells. initView gathers one Emojicon per
 * name in DisplayRules' full map, then sets the layout manager and adapter; the view is blank
 * until initView is called. Each cell draws the expression's picture when it has a resource id, or
 * else its text value. A tap passes that cell's Emojicon to the listener.
 */
package com.pelmevex.app130937.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.qianfan.DisplayRules;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/** The expression panel of the publish page: every expression of DisplayRules, tapped to insert one. */
public class ExpressionView extends RecyclerView {
    private static final int COLUMNS = 7;

    public ExpressionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fragmentManager argument is not read by this method.
     */
    public void initView(FragmentManager fragmentManager, final GetDataListener<Emojicon> listener) {
        final List<Emojicon> emojicons = new ArrayList<>();
        // The grid order follows the map's key-set iteration order.
        for (String name : DisplayRules.getMapAll().keySet()) {
            emojicons.add(DisplayRules.getEmojiFromName(name));
        }
        setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(parent.getContext(), 40)));
                return new ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                final Emojicon emojicon = emojicons.get(position);
                TextView cell = (TextView) holder.itemView;
                // A resId of 0 means there is no picture resource, so the text value is shown
                // instead.
                if (emojicon.getResId() != 0) {
                    // Each branch clears what the other one sets, because cells are recycled. A
                    // cell that showed a picture must lose it when bound to a text expression, and
                    // the reverse.
                    cell.setText("");
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, emojicon.getResId(), 0, 0);
                } else {
                    cell.setText(emojicon.getValue());
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // The click handler is set again on every bind, so a recycled cell reports the
                // expression it now shows.
                cell.setOnClickListener(v -> listener.getData(emojicon));
            }

            @Override
            public int getItemCount() {
                return emojicons.size();
            }
        });
    }
}
