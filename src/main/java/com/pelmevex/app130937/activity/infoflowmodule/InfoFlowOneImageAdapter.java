package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;
import java.util.List;

/**
 * Module row for the server module the delegate builds it for; shows what the module entity holds.
 */
public class InfoFlowOneImageAdapter extends InfoFlowListRowAdapter {

    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        super(context, entity, delegateAdapter, moduleAdapters);
    }
}
