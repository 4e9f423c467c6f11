/*
 * Opens the target of one carousel ad when it is tapped. It then reports the tap twice, once as a
 * generic click and once as an ad click, both tagged with a page type.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app130937.activity.Forum.ForumPlateActivity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import lib.base.core.util.JumpUtil;
import lib.base.core.util.StatisticsUtil;
import com.wangjing.utilslibrary.LoginStateUtil;

public class AdItemClickListener implements View.OnClickListener {

    private final AdPagerAdapter pagerAdapter;
    /**
     * Each page gets its own listener, so the item is fixed at construction.
     */
    private final InfoFlowViewPagerAdEntity.Item item;

    public AdItemClickListener(AdPagerAdapter pagerAdapter, InfoFlowViewPagerAdEntity.Item item) {
        this.pagerAdapter = pagerAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        JumpUtil.jump(InfoFlowViewpagerAdPaiAdapter.getContext(pagerAdapter.owner), item.getDirect(),
                item.getNeed_login());
        // The page type is "8_1" when the current activity is a ForumPlateActivity and "5_1"
        // otherwise; the carousel's impression reporting uses the same rule.
        String pageType = LoginStateUtil.getCurrentActivity() != null && LoginStateUtil.getCurrentActivity()
                instanceof ForumPlateActivity ? "8_1" : "5_1";
        StatisticsUtil.reportClick(InfoFlowViewpagerAdPaiAdapter.getContext(pagerAdapter.owner), 0, pageType,
                item.getId() + "");
        StatisticsUtil.reportAdClick(item.getId(), pageType, item.getTitle());
    }
}
