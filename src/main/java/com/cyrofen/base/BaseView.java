package com.cyrofen.base;

import android.view.View;

import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

/** A list row's holder for the quick adapters: finds the row's views by id. */
public class BaseView extends BaseViewHolder {

    public BaseView(View itemView) {
        super(itemView);
    }
}
