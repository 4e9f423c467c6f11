package com.pelmevex.app130937.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import common.app.base.util.CommonUtils;
import common.app.base.util.StatisticsUtils;

/**
 * Opens an ad's target and records the click.
 */
public class AdClickListener implements View.OnClickListener {
    public final AdPagerAdapter adPagerAdapter;
    public final InfoFlowViewPagerAdEntity.Item item;

    public AdClickListener(AdPagerAdapter adPagerAdapter, InfoFlowViewPagerAdEntity.Item item) {
        this.adPagerAdapter = adPagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Passes the item's need_login flag along with its target.
        CommonUtils.handleDirect(adPagerAdapter.mainAdapter.context, item.getDirect(), item.getNeed_login());
        // Uses the same "4_1" tag as the exposure report, so clicks and exposures line up.
        StatisticsUtils.trackAdClick(adPagerAdapter.mainAdapter.context, 0, "4_1", String.valueOf(item.getId()));
        StatisticsUtils.reportAdClick(item.getId(), "4_1", item.getTitle());
    }
}
