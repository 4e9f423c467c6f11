/*
 * Pager adapter for the tabs of a user's home page. Pages come from the fragments list and titles
 * from the tabs list, matched by index.
 */
package com.pelmevex.app130937.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrofen.base.entity.my.CompanyActivityEntity;

import java.util.List;

/** The tabs of a user's home page: one fragment per tab, titled with the tab's name. */
public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {

    private final List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
    private final List<? extends Fragment> fragments;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs,
                                       List<? extends Fragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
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
        // tabs needs at least as many entries as fragments. The page count comes from fragments
        // alone, and each title is read at the same index.
        return tabs.get(position).getName();
    }
}
