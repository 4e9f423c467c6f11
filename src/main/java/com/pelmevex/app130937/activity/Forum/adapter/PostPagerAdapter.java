package com.pelmevex.app130937.activity.Forum.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The WAP thread page's pager of reply pages. The page moves between its reply pages in its web
 * body (PageSelectDialog, ReplyJumpDialog), so the pager holds no fragments.
 */
public class PostPagerAdapter extends FragmentStatePagerAdapter {

    public PostPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        throw new IndexOutOfBoundsException("no page " + position);
    }

    @Override
    public int getCount() {
        return 0;
    }
}
