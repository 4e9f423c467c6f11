package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;

/** The horizontal list inside the master-recommend module: one cell per recommended item. */
public class MasterRecommendAdapter extends ModuleItemListAdapter {

    public MasterRecommendAdapter(Context context) {
        super(context);
    }
}
