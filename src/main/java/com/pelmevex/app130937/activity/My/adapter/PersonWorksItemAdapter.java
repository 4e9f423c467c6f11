/*
 * Renders each NumsEntity of a works list as a tile with an icon, a title, an optional count line
 * and an optional mark image. A tap on a tile opens its direct link. Items come from the list
 * passed to the constructor, and a null list shows nothing. Every bind sets each visibility in
 * both branches, which undoes state left on a recycled holder.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;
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
import com.pelmevex.app130937.entity.my.PersonWorksItemEntity;
import com.pelmevex.app130937.util.AppNavigator;

import java.util.List;

import image.ImageLoader;
import image.ImageOptions;

public class PersonWorksItemAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PersonWorksItemEntity.NumsEntity> nums;

    public PersonWorksItemAdapter(Context context, List<PersonWorksItemEntity.NumsEntity> nums) {
        this.context = context;
        this.nums = nums;
    }

    @Override
    public int getItemCount() {
        if (nums == null)
        {
            // A null list yields zero rows, so bind never indexes it.
            return 0;
        }else {
            return nums.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        PersonWorksItemEntity.NumsEntity numsEntity = nums.get(position);
        // Only the first tile shows the leading space view.
        if(position == 0){
            viewHolder.space.setVisibility(View.VISIBLE);
        }else {
            viewHolder.space.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(numsEntity.getTitle());
        // The count line hides only for the exact string "0". Otherwise sub_title and num are
        // joined with a space: "Posts" and "12" give "Posts 12", and a null part prints as "null".
        if ("0".equals(numsEntity.getNum())) {
            viewHolder.tvNum.setVisibility(View.GONE);
        } else {
            viewHolder.tvNum.setVisibility(View.VISIBLE);
            viewHolder.tvNum.setText(numsEntity.getSub_title() + " " + numsEntity.getNum());
        }
        ImageLoader.INSTANCE.loadImage(viewHolder.iv,numsEntity.getIcon(),ImageOptions.Companion.builder().build());
        // The mark image needs mark_show of exactly 1; any other value hides it.
        if(numsEntity.getMark_show() == 1){
            viewHolder.ivSub.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivSub.setVisibility(View.GONE);
        }
        // The listener captures this bind's entity, so it opens the link of the tile it was set
        // on. Unlike the article adapter, it never asks for login.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(numsEntity.getDirect())){
                    AppNavigator.openUrlWithLogin(context,numsEntity.getDirect(),false);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_content_header, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_person_home)
        View space;
        @BindView(R.id.tv_content_person_home)
        TextView tvTitle;
        @BindView(R.id.num_content_person_home)
        TextView tvNum;
        @BindView(R.id.iv_content_person_home)
        ImageView iv;
        @BindView(R.id.iv_pay_person_home)
        ImageView ivSub;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
