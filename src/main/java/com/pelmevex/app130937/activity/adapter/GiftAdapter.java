/*
 * Adapter for the gifts a user has given. setData copies the gifts into its own list, and a null
 * list leaves it empty. Each row shows the gift image through ImageLoader, its name and its count.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.gift.GiftDataEntity;
import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/** The row of gifts a user has given: each gift's picture, name and count. */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    private final Context context;
    /**
     * An owned copy, so changes to the caller's list do not reach the rows until setData runs
     * again.
     */
    private final List<GiftDataEntity> gifts = new ArrayList<>();

    public GiftAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GiftDataEntity> data) {
        gifts.clear();
        if (data != null) {
            gifts.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        GiftDataEntity gift = gifts.get(position);
        // The image value goes to ImageLoader exactly as the entity gives it, with no null check
        // here.
        ImageLoader.load(holder.imageView, gift.getImage());
        holder.nameView.setText(gift.getName());
        // The count is prefixed with x, so a num of 3 shows as x3.
        holder.numView.setText("x" + gift.getNum());
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView nameView;
        final TextView numView;

        GiftViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_gift);
            nameView = itemView.findViewById(R.id.tv_gift_name);
            numView = itemView.findViewById(R.id.tv_gift_num);
        }
    }
}
