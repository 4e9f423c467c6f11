/*
 * Builds a delegate adapter whose protected constructor passes null for all three superclass
 * arguments and whose onModuleCreated leaves the adapters list untouched, so no module produces a
 * row.
 */
package com.pelmevex.app130937.fragment.adapter;

import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class Pai_Tag_NewFragmentDelegateAdapter extends BaseQfDelegateAdapter {


    protected Pai_Tag_NewFragmentDelegateAdapter() {
        super(null, null, null);
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
    }
}
