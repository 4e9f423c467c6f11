/*
 * Handles the close button on a carousel ad. With more than one ad it removes the ad now shown and
 * rebuilds the pager from the ads left. With one ad left it stops the pager and detaches the
 * owning carousel module from the lists and the delegate adapter that host it. It reads and
 * changes only state on the owner, reached through the pager adapter it was given.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.view.View;

public class AdCloseClickListener implements View.OnClickListener {

    private final AdPagerAdapter pagerAdapter;

    public AdCloseClickListener(final AdPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(final View v) {
        // Removing the current index here still leaves at least one ad. Example: three items with
        // currentPosition 1 means item 1 is removed and setupPager builds a new pager adapter over
        // the two left.
        if (InfoFlowViewpagerAdPaiAdapter.getItems(pagerAdapter.owner).size() > 1) {
            InfoFlowViewpagerAdPaiAdapter.getItems(pagerAdapter.owner)
                    .remove(InfoFlowViewpagerAdPaiAdapter.getCurrentPosition(pagerAdapter.owner));
            InfoFlowViewpagerAdPaiAdapter.setupPager(pagerAdapter.owner, pagerAdapter.pager,
                    pagerAdapter.indicator, pagerAdapter.position);
        } else {
            // last ad closed: drop the whole module
            pagerAdapter.pager.stop();
            // Each host list is checked for null because it can be unset: moduleAdapters stays
            // null when the owner was built with the three-argument constructor.
            if (InfoFlowViewpagerAdPaiAdapter.getDelegateAdapters(
                    pagerAdapter.owner) != null) {
                InfoFlowViewpagerAdPaiAdapter.getDelegateAdapters(pagerAdapter.owner)
                        .remove(pagerAdapter.owner);
            }
            if (InfoFlowViewpagerAdPaiAdapter.getModuleAdapters(
                    pagerAdapter.owner) != null) {
                InfoFlowViewpagerAdPaiAdapter.getModuleAdapters(pagerAdapter.owner)
                        .remove(pagerAdapter.owner);
            }
            InfoFlowViewpagerAdPaiAdapter.getDelegateAdapter(pagerAdapter.owner)
                    .removeAdapter(pagerAdapter.owner);
        }

    }
}
