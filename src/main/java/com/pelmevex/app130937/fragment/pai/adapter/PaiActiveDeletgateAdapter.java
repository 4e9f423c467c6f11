package com.pelmevex.app130937.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

/**
 * The module list of the active users' tab (PaiActiveFragment); its modules are built by
 * BaseQfDelegateAdapter from the pages the list view hands it.
 */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {
    public int type;

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int type) {
        super(context, pool, layoutManager);
        this.type = type;
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }
}
