/*
 * Pager adapter for the dating rankings and gift records: page i shows fragments.get(i) under
 * titles[i].
 */
package com.pelmevex.app130937.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of the dating rankings and gift records: one fragment per title, at the same index. */
public class DatingCharmPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public DatingCharmPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
        // The array must hold a title for every fragment. The count comes from the fragment list,
        // and an index past the array's end throws.
        return titles[position];
    }
}
