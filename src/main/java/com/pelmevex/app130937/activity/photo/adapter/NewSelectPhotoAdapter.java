/*
 * Builds one page view per picked file up front and serves them to a ViewPager from viewList. A
 * type 0 file becomes an ImageView loaded through ImageLoader, and any other type becomes a
 * VideoPlayView on the file's path. Each page's click reports its index to the tap listener, which
 * is looked up at click time. notifyDataSetChanged rebuilds every page from files, and
 * getItemPosition answers POSITION_NONE, so the pager destroys its current pages and instantiates
 * them again from the new list.
 */
package com.pelmevex.app130937.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app130937.activity.video.VideoPlayView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The pages of the picked photos and videos (type 0: a photo; any other type: a video), one view
 * per file in viewList; after the list changes, notifyDataSetChanged makes the pages again.
 */
public class NewSelectPhotoAdapter extends PagerAdapter {

    public interface OnPhotoTapListener {
        void onPhotoTap(int position);
    }

    private final Context context;
    /**
     * The caller's list, kept by reference: changes to it show only after notifyDataSetChanged
     * rebuilds the pages.
     */
    private final List<FileEntity> files;
    /**
     * After makePages, viewList.get(i) is the page for files.get(i), so pager positions and file
     * indexes match.
     */
    public final List<View> viewList = new ArrayList<>();
    private OnPhotoTapListener onPhotoTapListener;

    /** position: the page the pager opens on (the pager is set to it by the screen). */
    public NewSelectPhotoAdapter(Activity activity, Context context, List<FileEntity> files, int position) {
        this.context = context;
        this.files = files;
        // Pages are built here, so getCount already has the right size when the pager first asks.
        makePages();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    private void makePages() {
        // Cleared so a rebuild replaces the old pages instead of appending to them: 3 files
        // rebuilt give 3 pages, not 6.
        viewList.clear();
        for (int i = 0; i < files.size(); i++) {
            FileEntity file = files.get(i);
            View page;
            if (file.getType() == 0) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadImage(image, Uri.fromFile(new File(file.getPath())));
                page = image;
            } else {
                page = new VideoPlayView(context, file.getPath());
            }
            // An effectively final copy of i for the lambda, so each page reports its own index.
            final int position = i;
            page.setOnClickListener(v -> {
                // The listener is read at click time, so one set after construction still hears
                // taps, and a null listener makes a tap do nothing.
                if (onPhotoTapListener != null) {
                    onPhotoTapListener.onPhotoTap(position);
                }
            });
            viewList.add(page);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Pages are rebuilt before super runs, so the pager reads the new count and views when it
        // refreshes.
        makePages();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = viewList.get(position);
        // The same View instance is added each time; destroyItem must remove it first, because a
        // view can have only one parent.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so after a rebuild no stale view stays in the pager.
        return POSITION_NONE;
    }
}
