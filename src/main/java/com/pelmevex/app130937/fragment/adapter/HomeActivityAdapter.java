/*
 * Lists activities under the shared FooterListAdapter paging footer. It reuses DataListAdapter's
 * title row holder and layout, so each row shows the title and opens the direct link.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.HomeActivityActivity;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.entity.home.HomeActivitysEntity;

import java.util.List;

/**
 * The activities list (HomeActivityActivity): each activity's title, a tap opens its direct link;
 * then the footer row, whose retry sends HomeActivityActivity.TRYAGAIN.
 */
public class HomeActivityAdapter extends FooterListAdapter<HomeActivitysEntity.DataEntity> {

    public HomeActivityAdapter(Context context, List<HomeActivitysEntity.DataEntity> dataList, Handler handler) {
        // TRYAGAIN is passed to the base class in the slot where DataListAdapter passes 1. Unlike
        // DataListAdapter, a null list is handed on as it is.
        super(context, dataList, handler, HomeActivityActivity.TRYAGAIN, true);
    }

    public void clear() {
        clearData();
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        // Same row layout and holder as the hot column, so both lists look and behave alike.
        return new DataListAdapter.TitleViewHolder(inflater.inflate(R.layout.item_home_title_row, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, HomeActivitysEntity.DataEntity entity) {
        ((DataListAdapter.TitleViewHolder) holder).bind(entity.getTitle(), entity.getDirect());
    }
}
