/*
 * Shows images given as plain path strings as zoomable full-screen pages in a ViewPager, one page
 * per path. A tap on a page reports that page's position to the OnItemTapListener when one is set.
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
import com.pelmevex.app130937.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {

    public List<String> paths;
    public Drawable placeholder;

    public Drawable background;

    public Activity activity;

    public Context context;

    public SelectPhotoAdapter.OnItemTapListener listener;

    /**
     * Keeps both a context and an activity; pages are created with the context passed here.
     */
    public SelectPhotoAdapter( Context context,Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        placeholder = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        background = ContextCompat.getDrawable(this.context, R.color.black);
    }
    @Override
    public int getCount() {
        return this.paths.size();
    }

    public void setListener(SelectPhotoAdapter.OnItemTapListener l) {
        listener = l;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {

        // Each new page view uses the adapter's context, not the container's.
        PhotoImageView photoImageView = new PhotoImageView(context, null);

        photoImageView.setImagePath(this.paths.get(position));

        photoImageView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                // The listener is read at tap time, so a tap is dropped while it is null, and a
                // listener set later receives taps on pages that already exist.
                if (listener != null) {
                    listener.onItemTap(position);
                }
            }
        });
        // The page fills the container, and the view itself is returned as the page key.
        collection.addView(photoImageView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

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
        // POSITION_NONE forces all pages to be rebuilt on notifyDataSetChanged, so edits to paths
        // take effect.
        return POSITION_NONE;
    }

    public interface OnItemTapListener {
        void onItemTap(int position);
    }
}
