/*
 * Builds the delegate adapters for the top of the dating feed, adding a notice adapter for feed
 * entries of type 2108 when the "show_meet_notice" config flag is on (it defaults to true).
 * removeNoticeAdapter later takes that notice section out again.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app130937.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

import config.AppConfig;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {
    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool sharedPool, VirtualLayoutManager layoutManager) {
        super(context, sharedPool, layoutManager);
    }


    /**
     * Hook for a single feed entry: only type 2108 entries whose data parses to a non-null
     * DatingAnnouncementEntity add a notice adapter; everything else adds nothing here.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity feedEntity) {
        //   公告，类型 2108
        if (AppConfig.getInstance().getBoolean("show_meet_notice", true)) {
            if (feedEntity.getType() == 2108) {
                DatingAnnouncementEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(feedEntity.getData(), DatingAnnouncementEntity.class);
                if (entity != null) {
                    JiaoyouFragmentNoticeAdapter noticeAdapter = new JiaoyouFragmentNoticeAdapter(mContext, entity);
                    adapterList.add(noticeAdapter);
                }
            }
        }
    }

    public void removeNoticeAdapter() {
        // Only the first notice adapter found is removed; a null or empty result leaves the list
        // unchanged.
        List<JiaoyouFragmentNoticeAdapter> adaptersByType = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        if (adaptersByType != null && adaptersByType.size() > 0) {
            removeQfAdapter(adaptersByType.get(0));
        }
    }

    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool sharedPool, VirtualLayoutManager layoutManager,
            int i) {
        super(context, sharedPool, layoutManager);
    }
}
