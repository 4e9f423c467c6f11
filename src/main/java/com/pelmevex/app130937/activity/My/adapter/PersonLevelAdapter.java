/*
 * Lists a user's tag groups as small labels, each drawn on a rounded background in the group's
 * color. The adapter holds a replaceable list, and setLevels swaps it and redraws all rows. Every
 * row inflates one layout that holds both a label and an image, and binding shows only one of
 * them. A non-null group gets the label; a null entry in the last position gets the image instead.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.cyrofen.base.entity.my.UserTagEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

public class PersonLevelAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<UserTagEntity.GroupsBean> levels;

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        if (this.levels == null) {
            return 0;
        } else {
            return this.levels.size();
        }
    }

    public void setLevels(List<UserTagEntity.GroupsBean> levels) {
        this.levels = levels;
        // No diff is computed; every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        UserTagEntity.GroupsBean entity = this.levels.get(position);
        // A null entry at the end shows the image instead of a tag
        if(position == this.levels.size()-1 && entity == null){
            viewHolder.iv.setVisibility(View.VISIBLE);
            viewHolder.tv.setVisibility(View.GONE);
        }else if(entity != null){
            viewHolder.tv.setVisibility(View.VISIBLE);
            viewHolder.iv.setVisibility(View.GONE);
            viewHolder.tv.setText(entity.getText());
            // A new drawable per bind means no two labels share one background.
            GradientDrawable gd = new GradientDrawable();
            int color;
            // Color.parseColor throws IllegalArgumentException on a malformed value such as
            // "#12345" (five hex digits). That case, like an empty value, falls back to the grey
            // color resource.
            try {
                if (!TextUtils.isEmpty(entity.getBgcolor())) {
                    color = Color.parseColor(entity.getBgcolor());
                } else {
                    color = context.getResources().getColor(R.color.color_bbbbbb);
                }
            } catch (Exception e) {
                color = context.getResources().getColor(R.color.color_bbbbbb);
            }
            gd.setColor(color);
            // The corner radius passes 3 dip through DensityUtil.dip2px before going to the
            // drawable.
            gd.setCornerRadius(DensityUtil.dip2px(context, 3.0f));
            viewHolder.tv.setBackground(gd);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_level, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * ButterKnife fills tv and iv in the constructor; both are package-private for the generated
     * binding.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level_person)
        TextView tv;
        @BindView(R.id.iv_level_person)
        ImageView iv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
