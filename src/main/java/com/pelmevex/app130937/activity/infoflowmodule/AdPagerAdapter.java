package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;
import common.sdk.util.url.UrlUtils;

import java.util.List;

/**
 * Binds each ad page and keeps the views it was built with, so a close can rebuild the pager in
 * place.
 */
public class AdPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {
    public final InfoFlowViewpagerAdMainAdapter mainAdapter;
    public final AutoViewPager viewPager;
    public final AutoCircleIndicator indicator;
    public final TextView title;
    /**
     * This is the bind position, passed back into setupPager when an ad is closed.
     */
    public final int position;

    public AdPagerAdapter(InfoFlowViewpagerAdMainAdapter mainAdapter, Context context, List<InfoFlowViewPagerAdEntity.Item> items, AutoViewPager viewPager, AutoCircleIndicator indicator, TextView title, int position) {
        super(context, items);
        this.mainAdapter = mainAdapter;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.title = title;
        this.position = position;
    }

    @Override
    public void bindCloseView(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
        // The close button is shown only when advert_show is positive, the same rule as the ad tag
        // below.
        if (item.getAdvert_show() > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new AdCloseListener(this));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindImage(SimpleDraweeView simpleDraweeView, int postion, InfoFlowViewPagerAdEntity.Item item) {
        // Asks for the image at 600 by 600. A tap is handled by an AdClickListener for this item.
        ImageLoader.loadImage(simpleDraweeView, UrlUtils.formatUrl(item.getImage() + ""), 600, 600);
        simpleDraweeView.setOnClickListener(new AdClickListener(this, item));
    }

    @Override
    public void bindAdTag(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
        if (item.getAdvert_show() > 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
