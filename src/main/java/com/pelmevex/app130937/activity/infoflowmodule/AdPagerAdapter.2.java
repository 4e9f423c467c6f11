package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;
import lib.common.utils.url.UrlHelper;

import java.util.List;

/**
 * Page adapter for the carousel. It keeps the owner, pager, indicator and row position so the
 * close listener can rebuild the pager or drop the module.
 */
public class AdPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {
    public final InfoFlowViewpagerAdPaiAdapter owner;
    public final AutoViewPager pager;
    public final AutoCircleIndicator indicator;
    public final int position;


    public AdPagerAdapter(final InfoFlowViewpagerAdPaiAdapter owner,
            final Context context, final List<InfoFlowViewPagerAdEntity.Item> items,
            final AutoViewPager autoViewPager, final AutoCircleIndicator autoCircleIndicator,
            final int position) {
        super(context, items);
        this.owner = owner;
        this.pager = autoViewPager;
        this.indicator = autoCircleIndicator;
        this.position = position;
    }


    @Override
    public void bindImage(final SimpleDraweeView imageView, final int index,
            final InfoFlowViewPagerAdEntity.Item item) {
        // Appending "" turns a null image into the text "null", so a string is always passed on.
        // Images load at 600 by 600.
        ImageLoader.load(imageView, UrlHelper.format(item.getImage() + ""), 600, 600);
        // Each page gets its own listener bound to its item, so a click reports the ad on that
        // page.
        imageView.setOnClickListener(new AdItemClickListener(this, item));

    }

    @Override
    public void updateAdvertVisibility(final ImageView imageView,
            final InfoFlowViewPagerAdEntity.Item item) {
        // The badge and the close button both show only when advert_show is positive; zero or
        // negative hides them.
        if (item.getAdvert_show() > 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindCloseButton(final ImageView imageView,
                                   final InfoFlowViewPagerAdEntity.Item item) {
        if (item.getAdvert_show() > 0) {
            imageView.setVisibility(View.VISIBLE);
            // The close listener is attached only when the button is visible.
            imageView.setOnClickListener(new AdCloseClickListener(this));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
