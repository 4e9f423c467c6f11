/*
 * Supplies the two guide pages to a pager: position 0 gets the image fragment and every other
 * position the video fragment. Both are created once with the adapter and reused on each call.
 */
package com.pelmevex.app130937.activity.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GuideAdapter extends FragmentPagerAdapter {
    private GuideImageFragment imageFragment = new GuideImageFragment();
    private GuideSurfaceViewFragment surfaceViewFragment = new GuideSurfaceViewFragment();

    public GuideAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return imageFragment;
        }
        return surfaceViewFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
