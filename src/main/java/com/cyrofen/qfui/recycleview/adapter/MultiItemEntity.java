package com.cyrofen.qfui.recycleview.adapter;

/** A row of a BaseMultiItemQuickAdapter: its item type picks the row's layout. */
public interface MultiItemEntity {
    int getItemType();
}
