/*
 * Shows selected images as full-screen zoomable pages in a ViewPager, one SelectImageEntity per
 * page, each loaded from its path. A tap on a page reports that page's position to the
 * OnItemTapListener, if one has been set.
 */
package com.pelmevex.app130937.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import listener.TapListener;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.photo.SelectImageEntity;
import com.pelmevex.app130937.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {
    public Context context;
    public List<SelectImageEntity> photos;
    public Drawable placeholder;
    public Drawable background;
    /**
     * This listener is optional. Taps are ignored while it is null, and because it is read at tap
     * time it can be set after the pages exist.
     */
    public PreviewPhotoAdapter.OnItemTapListener listener;

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> list) {
        this.context = context;
        this.photos = list;

        placeholder = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        background = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    public void setListener(PreviewPhotoAdapter.OnItemTapListener l) {
        listener = l;
    }


    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {
        // Each page gets a new PhotoImageView built with the container's context.
        PhotoImageView photoImageView = new PhotoImageView(collection.getContext(), null);
        final SelectImageEntity imageEntity = photos.get(position);
        photoImageView.setImagePath(imageEntity.getPath());
        photoImageView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    listener.onItemTap(position);
                }
            }
        });
        // Any exception from addView is caught and ignored, and the view is still returned as the
        // page key.
        try {
            collection.addView(photoImageView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
        }

        return photoImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every page be destroyed and rebuilt on
        // notifyDataSetChanged, so changes to the list appear even at unchanged positions.
        return POSITION_NONE;
    }

    public interface OnItemTapListener {
        void onItemTap(int position);
    }
}
