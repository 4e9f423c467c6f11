package com.pelmevex.app130937.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfan.module.adapter.InfoFlowPaiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The module list of a pai feed (nearby dynamics, a topic's newest). Its modules are built by
 * BaseQfDelegateAdapter, a pai (type 121) by InfoFlowPaiAdapter; a like, reply or deletion of one pai reaches the module that shows it.
 */
public class PaiDelegateAdapter extends BaseQfDelegateAdapter {
    public FragmentManager fragmentManager;

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, pool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        if (item.getType() == 121) {
            InfoFlowPaiEntity pai = parseEntity(item.getData(), InfoFlowPaiEntity.class);
            if (pai != null) {
                InfoFlowPaiAdapter paiAdapter = new InfoFlowPaiAdapter(getContext(), pai, fragmentManager, this);
                paiAdapter.rangeLine = item.getLine();
                paiAdapter.setLine(item.getLine());
                adapters.add(paiAdapter);
            }
        }
    }

    /** The modules that show the pai with this id. */
    private List<QfModuleAdapter> findPaiModules(int sideId) {
        List<QfModuleAdapter> found = new ArrayList<>();
        for (QfModuleAdapter module : getAdapters()) {
            Object entity = module.getEntity();
            if (entity instanceof InfoFlowPaiEntity && ((InfoFlowPaiEntity) entity).getId() == sideId) {
                found.add(module);
            }
        }
        return found;
    }

    /** The pai's module counts the like (or its taking back) and redraws. */
    public void updateLike(int sideId, boolean isLike) {
        for (QfModuleAdapter module : findPaiModules(sideId)) {
            InfoFlowPaiEntity pai = (InfoFlowPaiEntity) module.getEntity();
            pai.setLike_num(pai.getLike_num() + (isLike ? 1 : -1));
            module.notifyDataSetChanged();
        }
    }

    /** The pai's module counts the new reply and redraws. */
    public void addReply(int sideId, String reply) {
        for (QfModuleAdapter module : findPaiModules(sideId)) {
            InfoFlowPaiEntity pai = (InfoFlowPaiEntity) module.getEntity();
            pai.setReply_num(pai.getReply_num() + 1);
            module.notifyDataSetChanged();
        }
    }

    /** The deleted pai's module leaves the list. */
    public void deletePai(int sideId) {
        for (QfModuleAdapter module : findPaiModules(sideId)) {
            module.removeModule(this, getAdapters(), module);
        }
    }
}
