package com.pelmevex.app130937.classify.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;

import java.util.List;

import lib.app.base.classify.event.ClassifyEvent;

/**
 * A list of classify infos as the server's modules (one row each), page by page. type is the
 * list's: on my collections (100) a long press on an info's row posts a ClassifyEvent of that type
 * with the row's position and the info's id, which cancels the collection.
 */
public class ClassifyHomeAdapter extends BaseQfDelegateAdapter {
    /** My collected classify infos. */
    public static final int TYPE_COLLECTION = 100;

    public final int type;

    public ClassifyHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool,
                               VirtualLayoutManager layoutManager, final int type) {
        super(context, recycledViewPool, layoutManager);
        this.type = type;
        if (type == TYPE_COLLECTION) {
            setLongClickListener(new ModuleLongClickListener() {
                @Override
                public void onItemLongClick(QfModuleAdapter adapter, int position) {
                    if (adapter.getEntity() instanceof InfoFlowListEntity) {
                        MyApplication.getBus().post(new ClassifyEvent(type, position,
                                ((InfoFlowListEntity) adapter.getEntity()).getId()));
                    }
                }
            });
        }
    }

    /** Drops every info (before a first page). */
    public void clearData() {
        clearAndRefresh();
    }

    /** Drops the info of row position. */
    public void removeItem(int position) {
        removeAdapter(position);
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }
}
