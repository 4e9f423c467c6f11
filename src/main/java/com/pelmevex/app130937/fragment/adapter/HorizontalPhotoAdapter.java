/*
 * Binds a list of photo entities to image tiles and reports taps by adapter position to an
 * optional listener. The list is held by reference, not copied, so the owner's changes show once
 * it notifies the adapter.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.cyrofen.base.entity.my.PhotoInfoEntity;

import java.util.List;

import image.ImageLoader;

/**
 * A user's photos, in a row (the profile tab) or a grid (the album screen). A photo the viewer may
 * not see (no address: the server only counts it) shows as a locked tile. A tap hands the tile's
 * position to the listener.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<PhotoInfoEntity> photos;
    /**
     * Optional; with none set, taps are ignored.
     */
    private OnItemClickListener listener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All tiles share one layout; there is a single view type.
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        PhotoInfoEntity photo = photos.get(position);
        // isEmpty covers both a null and an empty address, so either one gives the locked icon.
        if (TextUtils.isEmpty(photo.getUrl())) {
            holder.imageView.setImageResource(R.mipmap.icon_photo_locked);
        } else {
            ImageLoader.loadImage(holder.imageView, photo.getUrl());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Hands over the position given at bind time.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles instead of failing.
        return photos == null ? 0 : photos.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_horizontal_photo);
        }
    }
}
