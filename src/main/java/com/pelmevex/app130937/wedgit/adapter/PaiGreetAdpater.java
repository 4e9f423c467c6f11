/*
 * Binds each PaiHiData's text into an item_pai_greet row. setData replaces both the listener and
 * the list and redraws every row.
 */
package com.pelmevex.app130937.wedgit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.pai.PaiHiEntity;

import java.util.List;

/**
 * The greeting choices of the greet sheet (PaiFriendRecommendDialog), one row each. A tap hands
 * the listener the chosen greeting's id, the notifytext_id that the page sends with the greeting.
 */
public class PaiGreetAdpater extends RecyclerView.Adapter<PaiGreetAdpater.GreetViewHolder> {

    public interface OnGreetClickListener {
        /**
         * Despite its name, the value passed here is the greeting's id from getId(), not the row
         * position.
         */
        void onGreetClick(int position);
    }

    private final Context context;
    private List<PaiHiEntity.PaiHiData> list;
    private OnGreetClickListener listener;

    /**
     * No listener is set here, so taps do nothing until setData supplies one.
     */
    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(OnGreetClickListener listener, List<PaiHiEntity.PaiHiData> list) {
        this.listener = listener;
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GreetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GreetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_greet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GreetViewHolder holder, int position) {
        final PaiHiEntity.PaiHiData data = list.get(position);
        holder.textView.setText(data.getText());
        // The listener is set again on every bind because recycled rows would otherwise keep a
        // handler for an older greeting.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGreetClick(data.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    public static class GreetViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public GreetViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_greet_text);
        }
    }
}
