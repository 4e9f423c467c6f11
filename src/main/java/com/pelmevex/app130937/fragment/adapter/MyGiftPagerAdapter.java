/*
 * Feeds a pager with a single page, the sent-gifts list, under a fixed title.
 */
package com.pelmevex.app130937.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app130937.fragment.my.MySentGiftFragment;

/** The pages of My gifts: the gifts the user has given. */
public class MyGiftPagerAdapter extends FragmentPagerAdapter {

    public MyGiftPagerAdapter(FragmentManager fm) {
        // Only the shown page is resumed; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position gets a new MySentGiftFragment, and with a count of 1 that means one page.
        return new MySentGiftFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "送出的礼物";
    }
}
