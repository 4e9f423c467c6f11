package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;

/** The horizontal list inside the make-friend module: one cell per item. */
public class MakeFriendAdapter extends ModuleItemListAdapter {

    public MakeFriendAdapter(Context context) {
        super(context);
    }
}
