/*
 * Picks each row's layout from its item's type. Subclasses register type and layout pairs with
 * addItemType, getDefItemViewType reads the item's getItemType, and getLayoutId looks up the
 * layout for that type.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.util.SparseIntArray;

import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

/** BaseQuickAdapter whose rows take the layout registered with addItemType for their item type. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type never registered gives 0, and inflating layout 0 fails.
        return layouts.get(viewType);
    }
}
