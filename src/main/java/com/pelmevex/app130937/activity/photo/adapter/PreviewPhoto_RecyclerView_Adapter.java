/*
 * Fills the thumbnail list of the picture preview screen from a list of SelectImageEntity. Each
 * thumbnail shows a border when its position equals selectedPosition, and a cover view when its
 * entity is not chosen. Clicks report the position to OnItemClickListener2. Changing the list or
 * the selection calls notifyDataSetChanged, so all visible items are rebound.
 */
package com.pelmevex.app130937.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import config.AppState;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.photo.SelectImageEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import image.ImageOptions;

/**
 * 预览图picktureactivity，各照片的adapter
 */
public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {

    public Context context;
    public List<SelectImageEntity> items;     // 数据列表
    /**
     * Starts at 0, so the first item shows the border until setSelectedPosition is called.
     */
    public int selectedPosition;  // 选中的位置索引

    // 点击事件监听器
    public OnItemClickListener2 listener;

    /**
     * A null list is replaced by an empty ArrayList, so the adapter starts with zero items.
     */
    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> items) {
        this.context = context;
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        items.get(position).getPath();
        // Both branches set the visibility because holders are recycled; a reused view would
        // otherwise keep the border from an earlier position.
        if (selectedPosition == position) {
            holder.getBorderView(holder).setVisibility(View.VISIBLE);
        } else {
            holder.getBorderView(holder).setVisibility(View.GONE);
        }
        // The cover shows on entities that are not chosen, and its background drawable is set
        // again on each bind.
        if (!items.get(position).isChoose()) {
            holder.getTopView(holder).setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            holder.getTopView(holder).setVisibility(View.GONE);
        }
        // Thumbnails are requested at 200 by 200, with the same image used as placeholder and
        // error image.
        ImageLoader.INSTANCE.display(holder.getImageView(holder), items.get(position).getPath(), ImageOptions.DEFAULT.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).setErrorDrawable(null).width(200).height(200).build());
        // The listener captures the position from this bind. That position is refreshed whenever
        // the item is rebound, for example after setItems or setSelectedPosition.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (listener != null) {
                                                        listener.onItemClick(position);
                                                    }
                                                }
                                            }
        );
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false));
    }

    /**
     * 更新数据列表，并更新 RecyclerView 中的数据
     *
     * @param pathList 照片列表
     */
    public void setItems(List<SelectImageEntity> pathList) {
        // A null list is ignored, and the current items are kept.
        if (pathList != null) {
            items = pathList;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置选中位置索引
     *
     * @param position 位置索引
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 设置 item 点击事件监听器
     */
    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * item 点击事件监听接口
     */
    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    /**
     * Holds the thumbnail, cover and border views of one item and gives all three the same size
     * when the holder is created.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View topView;
        public View borderView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            //设置宽高
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The side is 14.4% of the window width; for example, 1080 pixels gives 155.52, which
            // the cast turns into 155. The height equals the width, so the thumbnail is square.
            layoutParams.width = (int) (AppState.windowWidth * 0.144);
            layoutParams.height = layoutParams.width;
            // The same LayoutParams object is also given to the cover and border views, so all
            // three share one size and any later change to it affects them all.
            imageView.setLayoutParams(layoutParams);
            //遮盖
            topView.setLayoutParams(layoutParams);

            //展示框
            borderView.setLayoutParams(layoutParams);
        }


        public static ImageView getImageView(PhotoViewHolder holder) {
            return holder.imageView;
        }

        public static View getBorderView(PhotoViewHolder holder) {
            return holder.borderView;
        }

        public static View getTopView(PhotoViewHolder holder) {
            return holder.topView;
        }
    }
}
