package com.pelmevex.app130937.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app130937.activity.My.mypai.MyPublishPaiFragment;

/**
 * The pages of My Pai under their titles. Only the first, the user's own pais, has a page in the
 * app: no class holds the list of pais the user replied to, so that title has no page.
 */
public class MyPaiPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyPaiPagerAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new MyPublishPaiFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
