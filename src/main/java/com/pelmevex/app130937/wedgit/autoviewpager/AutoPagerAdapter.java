package com.pelmevex.app130937.wedgit.autoviewpager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Pages of an AutoViewPager: one image page per item, with an ad tag and a close button that
 * the subclass binds. Past one item the pages go round: page p shows item p % item count.
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {

    private static final int ROUNDS = 1000;

    private final Context context;
    private final List<T> items;
    private AutoViewPager viewPager;

    public AutoPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract void bindCloseView(ImageView imageView, T item);

    /** The close button of a pager whose module a close takes out of the delegate itself. */
    public abstract void bindCloseButton(ImageView imageView, T item);

    public abstract void bindImage(SimpleDraweeView simpleDraweeView, int position, T item);

    public abstract void bindAdTag(ImageView imageView, T item);

    public abstract void updateAdvertVisibility(ImageView imageView, T item);

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getCount() {
        return getRealCount() > 1 ? getRealCount() * ROUNDS : getRealCount();
    }

    /** Shows the adapter in the pager and starts its turning. */
    public void setupWithViewPager(AutoViewPager viewPager, AutoPagerAdapter<T> adapter) {
        this.viewPager = viewPager;
        viewPager.setAdapter(adapter);
        viewPager.start();
    }

    /** Opens the pager on the given page, or in the middle rounds when none was kept yet; that page is selected. */
    public void setStartPosition(int startPosition) {
        if (viewPager == null || getRealCount() == 0) {
            return;
        }
        if (startPosition <= 0 && getRealCount() > 1) {
            startPosition = getRealCount() * (ROUNDS / 2);
        }
        viewPager.selectStartPage(startPosition);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = position % getRealCount();
        T item = items.get(index);
        FrameLayout page = new FrameLayout(context);
        SimpleDraweeView image = new SimpleDraweeView(context);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView adTag = new ImageView(context);
        page.addView(adTag, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
        ImageView close = new ImageView(context);
        page.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        bindImage(image, index, item);
        bindAdTag(adTag, item);
        bindCloseView(close, item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
