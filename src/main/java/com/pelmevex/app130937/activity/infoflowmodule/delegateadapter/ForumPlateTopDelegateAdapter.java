/*
 * A BaseQfDelegateAdapter for a forum plate's header. addData appends modules after those already
 * shown, and cleanData passes null to setItems to empty the list. onModuleCreated adds nothing to
 * the adapter list it receives.
 */
package com.pelmevex.app130937.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

/** The module adapter of a forum plate's top: the plate's header modules, appended as they come. */
public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {
    public final int type;

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, int type) {
        super(context, recycledViewPool, layoutManager);
        this.type = type;
    }

    public void addData(List<ModuleItemEntity> data) {
        appendItems(data);
    }

    public void cleanData() {
        setItems(null);
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }
}
