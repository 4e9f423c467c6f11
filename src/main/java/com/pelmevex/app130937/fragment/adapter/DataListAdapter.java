package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.entity.home.HomeHotEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.JumpUtil;

/**
 * The hot column's rows (HomeHotFragment): each item's title, a tap opens its direct link; then the
 * footer row. A column that hands no list gets a list of its own.
 */
public class DataListAdapter extends FooterListAdapter<HomeHotEntity.DataEntity> {

    public DataListAdapter(Context context, List<HomeHotEntity.DataEntity> dataList, Handler handler) {
        super(context, dataList != null ? dataList : new ArrayList<HomeHotEntity.DataEntity>(), handler, 1, true);
    }

    public void clear() {
        clearData();
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_home_title_row, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, HomeHotEntity.DataEntity entity) {
        ((TitleViewHolder) holder).bind(entity.getTitle(), entity.getDirect());
    }

    /** One row: a title that opens its direct link. */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }

        public void bind(String text, final String direct) {
            title.setText(text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jump(v.getContext(), direct, 0);
                }
            });
        }
    }
}
