package com.pelmevex.app130937.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The module list of a topic's hot tab. The list view builds its modules from each page; this
 * adapter keeps the hot items shown so far, page by page, and redraws one row with a payload.
 */
public class Pai_Hot_DelegateAdapter extends PaiDelegateAdapter {
    public final List<ModuleItemEntity> hotItems = new ArrayList<>();

    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager, null);
    }

    /** Page 1 replaces the items kept, a later page adds to them. */
    public void addData(List<ModuleItemEntity> feed, int page) {
        if (page == 1) {
            hotItems.clear();
        }
        if (feed != null) {
            hotItems.addAll(feed);
        }
    }

    public void updateItem(int adapterPosition, int payloadType) {
        notifyItemChanged(adapterPosition, payloadType);
    }
}
