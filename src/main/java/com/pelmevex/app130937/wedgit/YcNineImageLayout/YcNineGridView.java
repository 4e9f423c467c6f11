package com.pelmevex.app130937.wedgit.YcNineImageLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmevex.app130937.entity.AttachesEntity;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;

import java.util.List;

import image.ImageLoader;

/**
 * A pai's pictures in rows of three (up to nine), each a square loaded from its address. The pai
 * it shows is kept as the view's tag, so a feed can show it again after scrolling.
 */
public class YcNineGridView extends LinearLayout {
    private static final int COLUMNS = 3;
    private static final int MAX = 9;

    public YcNineGridView(Context context) {
        this(context, null);
    }

    public YcNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the pai's pictures; loadNow and isAd are as the feed passes them (an ad shows its pictures the same way). */
    public void setData(PaiRecommendEntity.DataEntity.ListEntity entity, boolean loadNow, int isAd) {
        setTag(entity);
        removeAllViews();
        List<AttachesEntity> attaches = entity.getAttaches();
        int count = attaches == null ? 0 : Math.min(attaches.size(), MAX);
        setVisibility(count == 0 ? GONE : VISIBLE);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFDDDDDD);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = 4;
            row.addView(image, params);
            ImageLoader.load(image, attaches.get(i).getUrl());
        }
    }
}
