/*
 * Closes the ad page on screen. While more than one ad remains, it removes the selected item and
 * rebuilds the pager in the same views. Closing the last ad stops the pager and removes the whole
 * module from the delegate adapter's lists.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.view.View;

public class AdCloseListener implements View.OnClickListener {
    public final AdPagerAdapter adPagerAdapter;

    public AdCloseListener(AdPagerAdapter adPagerAdapter) {
        this.adPagerAdapter = adPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adPagerAdapter.mainAdapter.items.size() > 1) {
            // The page-change listener in setupPager keeps selectedIndex current, so this removes
            // the visible page's item from the shared list before the rebuild.
            adPagerAdapter.mainAdapter.items.remove(adPagerAdapter.mainAdapter.selectedIndex);
            adPagerAdapter.mainAdapter.setupPager(adPagerAdapter.viewPager, adPagerAdapter.indicator, adPagerAdapter.title, adPagerAdapter.position);
        } else {
            // last ad closed: remove the whole module
            adPagerAdapter.viewPager.stop();
            if (adPagerAdapter.mainAdapter.delegateAdapters != null) {
                adPagerAdapter.mainAdapter.delegateAdapters.remove(adPagerAdapter.mainAdapter);
            }
            if (adPagerAdapter.mainAdapter.moduleAdapters != null) {
                adPagerAdapter.mainAdapter.moduleAdapters.remove(adPagerAdapter.mainAdapter);
            }
            // Hands back the pruned module list before refreshing, so the row leaves the list.
            adPagerAdapter.mainAdapter.delegateAdapter.setModuleAdapters(adPagerAdapter.mainAdapter.moduleAdapters);
            adPagerAdapter.mainAdapter.delegateAdapter.notifyDataSetChanged();
        }
    }
}
