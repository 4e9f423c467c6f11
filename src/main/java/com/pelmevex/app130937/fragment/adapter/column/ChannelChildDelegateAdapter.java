/*
 * Builds the module adapters of a channel's child feed and lets those modules ask for deletions
 * and refreshes. onModuleCreated turns each module item into an adapter by its type code,
 * supporting a search module and a pai module, and appends it to the list it is given. Pai
 * adapters get this object as their delegate, so their callbacks land in deletePai,
 * deleteUserWithId and delegateNotifyDataSetChanged, which edit the adapter list and redraw.
 */
package com.pelmevex.app130937.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.InfoFlowPaiAdapter;
import com.qianfan.module.adapter.InfoFlowSearchAdapter;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements ProxyAdapterDelegate {
    public FragmentManager fragmentManager;

    /**
     * Leaves fragmentManager null, and that null is what pai adapters built by this instance
     * receive.
     */
    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager) {
        super(context, pool, virtualLayoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager, FragmentManager fragmentManager) {
        super(context, pool, virtualLayoutManager);
        this.fragmentManager = fragmentManager;
    }


    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, final ModuleItemEntity moduleItem) {
        // Type codes other than the two below add nothing, so such modules are left out of the
        // feed.
        switch (moduleItem.getType()) {

            case 131:
                InfoFlowSearchEntity infoFlowSearchEntity = parseEntity(moduleItem.getData(), InfoFlowSearchEntity.class);
                // A null parse result skips the module instead of adding an empty adapter.
                if (infoFlowSearchEntity != null) {
                    InfoFlowSearchAdapter infoFlowSearchAdapter = new InfoFlowSearchAdapter(context, infoFlowSearchEntity);
                    infoFlowSearchAdapter.rangeLine = moduleItem.getLine();
                    adapters.add(infoFlowSearchAdapter);
                }
                break;

            case 121:
                InfoFlowPaiEntity paiEntity = parseEntity(moduleItem.getData(), InfoFlowPaiEntity.class);
                if (paiEntity != null) {
                    InfoFlowPaiAdapter paiAdapter = new InfoFlowPaiAdapter(getContext(), paiEntity, fragmentManager, this);
                    paiAdapter.rangeLine = moduleItem.getLine();
                    adapters.add(paiAdapter);
                }
                break;
        }
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void deletePai(int sideId) {
        // The matching module is removed from the adapter list, which is then passed back through
        // setModuleAdapters before the full redraw.
        InfoFlowPaiAdapter paiAdapter = findPaiAdapterBySideId(this, sideId);
        List<QfModuleAdapter> newAllAdapter = getAdapters();
        newAllAdapter.remove(paiAdapter);

        setModuleAdapters(newAllAdapter);
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int userId) {
        List<QfModuleAdapter> newAllAdapter = getAdapters();
        deleteWithUserId(newAllAdapter,userId);

        // Unlike deletePai this does not call setModuleAdapters; it removes from the list
        // getAdapters returned and then calls update().
        update();
    }
    /** The pai module of the post with this id, or null. */
    private static InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter delegateAdapter, int sideId) {
        for (InfoFlowPaiAdapter paiAdapter : delegateAdapter.getModules(InfoFlowPaiAdapter.class)) {
            // The first module whose entity id equals sideId is returned; later ones with the same
            // id stay.
            if (paiAdapter.getEntity().getId() == sideId) {
                return paiAdapter;
            }
        }
        return null;
    }

    /** Takes the pai modules of this user's posts out of the list. */
    private static void deleteWithUserId(List<QfModuleAdapter> adapters, int userId) {
        // Walking from the end keeps the indices of unvisited items valid after each remove; with
        // modules A, B, C where B and C match, C goes at index 2, then B at index 1.
        for (int i = adapters.size() - 1; i >= 0; i--) {
            if (adapters.get(i) instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapters.get(i)).getEntity().getUser_id() == userId) {
                adapters.remove(i);
            }
        }
    }
}
