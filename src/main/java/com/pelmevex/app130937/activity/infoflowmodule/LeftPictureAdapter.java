/*
 * Shows one list entry as a one-row module with its picture on the left, bound through the shared
 * BaseView holder. Binding marks the row as viewed if its id is in ViewedRecord. It also wires a
 * remove callback that takes this module out of the delegate adapter and module list, and a click
 * handler that opens the entry, records it as viewed and reports the click. Exposure is reported
 * with the holder's adapter position and this module's index.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.ForumPlateActivity;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.core.record.ViewedRecord;
import lib.base.core.util.JumpUtil;
import lib.base.core.util.StatisticsUtil;

import java.util.List;

public class LeftPictureAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public Context context;
    public InfoFlowListEntity entity;
    /**
     * The delegate adapter and module list are used only to remove this module.
     */
    public BaseQfDelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> moduleAdapters;

    public LeftPictureAdapter(Context context, InfoFlowListEntity entity,
            BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this.context = context;
        this.entity = entity;
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 109 is also the module id passed to reportModuleClick.
        return 109;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_left_image, parent,
                false);
        return new BaseView(view);
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseView holder, final int position, final int type) {
        // If any step of binding throws, the exception is printed and the holder keeps whatever
        // was bound before the failure.
        try {
            // The id is turned into a string key; the click handler adds the same key, so later
            // binds show the row as viewed.
            boolean isCollected = ViewedRecord.contains("" + entity.getId());
            holder.bindData(context, isCollected, entity,
                    new BaseView.OnRemoveListener() {
                        @Override
                        public void onRemove(View v) {
                            // This adapter is passed as the module to remove.
                            removeModule(delegateAdapter, moduleAdapters, LeftPictureAdapter.this);
                        }
                    });
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jump(context, entity.getDirect(),
                            entity.getNeed_login(), entity.getId());
                    ViewedRecord.add("" + entity.getId());
                    // Updates the row shown now, without waiting for a rebind.
                    holder.setViewed(context, true);
                    // A non-zero advert_id marks the entry as an ad, and only then are the extra
                    // click and ad-click reports sent.
                    if (entity.getAdvert_id() != 0) {
                        // Unlike the carousel, which checks the current activity, this compares
                        // the context's class name with ForumPlateActivity, giving "8_2" on a
                        // match and "4_2" otherwise.
                        String pageType =
                                context != null && context.getClass().getSimpleName().equals(
                                        ForumPlateActivity.class.getSimpleName()) ? "8_2" : "4_2";
                        StatisticsUtil.reportClick(context, 0, pageType,
                                String.valueOf(entity.getId()));
                        StatisticsUtil.reportAdClick(entity.getId(), pageType, entity.getTitle());
                    }
                    StatisticsUtil.reportModuleClick(109, 0, type, entity.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean reportExposure(final BaseView holder,
            final InfoFlowListEntity entity) {
        StatisticsUtil.reportModuleExposure(holder.getAdapterPosition(), getModuleIndex(), entity.getId(),
                entity.getDirect());
        return true;
    }

}
