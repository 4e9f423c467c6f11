/*
 * Binds carousel ad pages for one of two owners, chosen by constructor. The first sets mainAdapter
 * and leaves owner null. The second sets owner and an InfoFlowViewpagerAdPaiAdapter and leaves
 * mainAdapter null. bindCloseView and bindImage check owner to pick their listeners: the main path
 * gets AdClickListener and AdCloseListener, and the owner path gets AdItemClickListener and
 * AdCloseClickListener. The close and tag icons show only when the item's advert_show is above
 * zero.
 */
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

import com.wangjing.utilslibrary.UrlHelper;

import java.util.List;
import image.ImageLoader;

/**
 * Binds each ad page and keeps the views it was built with, so a close can rebuild the pager in
 * place.
 * Page adapter for the carousel. It keeps the owner, pager, indicator and row position so the
 * close listener can rebuild the pager or drop the module.
 */
public class AdPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {
    /**
     * Set only by the first constructor; AdCloseListener reads its items, selectedIndex and module
     * lists through it.
     */
    public final InfoFlowViewpagerAdMainAdapter mainAdapter;
    public final AutoViewPager viewPager;
    public final AutoCircleIndicator indicator;
    public final TextView title;
    /**
     * The row position in the main module, handed back to setupPager when a close rebuilds the
     * pager.
     */
    public final int position;
    /**
     * Non-null only for the second constructor; when set, bindCloseView and bindImage take the
     * owner branches.
     */
    public final InfoFlowViewpagerAdPaiAdapter owner;
    public final AutoViewPager pager;

    public AdPagerAdapter(InfoFlowViewpagerAdMainAdapter mainAdapter, Context context, List<InfoFlowViewPagerAdEntity.Item> items, AutoViewPager viewPager, AutoCircleIndicator indicator, TextView title, int position) {
        super(context, items);
        this.mainAdapter = mainAdapter;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.title = title;
        this.position = position;
        this.owner = null;
        this.pager = null;
    }


    /**
     * This constructor leaves mainAdapter, viewPager and title null, so its pages must stay on the
     * owner branches, because AdCloseListener dereferences all three.
     */
    public AdPagerAdapter(final InfoFlowViewpagerAdPaiAdapter owner,
            final Context context, final List<InfoFlowViewPagerAdEntity.Item> items,
            final AutoViewPager autoViewPager, final AutoCircleIndicator autoCircleIndicator,
            final int position) {
        super(context, items);
        this.owner = owner;
        this.pager = autoViewPager;
        this.indicator = autoCircleIndicator;
        this.position = position;
        this.mainAdapter = null;
        this.viewPager = null;
        this.title = null;
    }

    @Override
    public void bindCloseView(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
        // The pager of an InfoFlowViewpagerAdPaiAdapter closes its ads through its owner.
        if (owner != null) {
            bindCloseButton(imageView, item);
            return;
        }
        // advert_show above zero shows the close icon with AdCloseListener attached; zero or below
        // hides it and this call attaches no listener.
        if (item.getAdvert_show() > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new AdCloseListener(this));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindImage(SimpleDraweeView simpleDraweeView, int postion, InfoFlowViewPagerAdEntity.Item item) {
        // The pager of an InfoFlowViewpagerAdPaiAdapter loads and reports through its owner.
        if (owner != null) {
            bindOwnerImage(simpleDraweeView, postion, item);
            return;
        }
        // Concatenating with "" turns the image value into a String, so a null image reaches
        // UrlHelper.format as the text "null", not as a null argument.
        ImageLoader.loadImage(simpleDraweeView, UrlHelper.format(item.getImage() + ""), 600, 600);
        simpleDraweeView.setOnClickListener(new AdClickListener(this, item));
    }

    private void bindOwnerImage(final SimpleDraweeView imageView, final int index,
            final InfoFlowViewPagerAdEntity.Item item) {
        image.ImageLoader.load(imageView, UrlHelper.format(item.getImage() + ""), 600, 600);
        // Owner pages get AdItemClickListener in place of AdClickListener.
        imageView.setOnClickListener(new AdItemClickListener(this, item));

    }

    @Override
    public void bindAdTag(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
        // The tag icon follows the same advert_show rule as the close icon.
        if (item.getAdvert_show() > 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateAdvertVisibility(final ImageView imageView,
            final InfoFlowViewPagerAdEntity.Item item) {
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
            imageView.setOnClickListener(new AdCloseClickListener(this));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
