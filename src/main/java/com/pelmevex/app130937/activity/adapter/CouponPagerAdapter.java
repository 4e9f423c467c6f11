/*
 * Pager adapter for the coupon history: page i is fragments.get(i), titled titles.get(i). The page
 * count comes from fragments alone.
 */
package com.pelmevex.app130937.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The coupon history's pages: one fragment per title, at the same index. */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public CouponPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or this lookup fails with an index error.
        return titles.get(position);
    }
}
