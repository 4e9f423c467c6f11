/*
 * Handles a tap on one carousel ad page: it opens the item's direct target through JumpUtil with
 * the owning module's context, then records the click with two StatisticsUtil reports built from
 * the item's id and title.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import lib.base.core.util.JumpUtil;
import lib.base.core.util.StatisticsUtil;

public class AdClickListener implements View.OnClickListener {
    public final AdPagerAdapter adPagerAdapter;
    public final InfoFlowViewPagerAdEntity.Item item;

    public AdClickListener(AdPagerAdapter adPagerAdapter, InfoFlowViewPagerAdEntity.Item item) {
        this.adPagerAdapter = adPagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        JumpUtil.jump(adPagerAdapter.mainAdapter.context, item.getDirect(), item.getNeed_login());
        // Both reports share the "4_1" key and the item id, so change them together.
        StatisticsUtil.reportClick(adPagerAdapter.mainAdapter.context, 0, "4_1", String.valueOf(item.getId()));
        StatisticsUtil.reportAdClick(item.getId(), "4_1", item.getTitle());
    }
}
