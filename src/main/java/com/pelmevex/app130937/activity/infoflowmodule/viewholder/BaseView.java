package com.pelmevex.app130937.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;

/**
 * Row holder of the info-flow modules: binds a list entity's title, greyed once it was viewed, with
 * the close button of an ad row.
 */
public class BaseView extends BaseViewHolder {

    public View contentView;

    public BaseView(View itemView) {
        super(itemView);
        contentView = itemView;
    }

    /** An ad row (advert_id set) shows a close button, which hands the click to onRemoveListener. */
    public void bindData(Context context, boolean viewed, InfoFlowListEntity entity, final OnRemoveListener onRemoveListener) {
        setText(R.id.tv_title, entity.getTitle());
        setViewed(context, viewed);
        View close = getView(R.id.tv_close);
        close.setVisibility(entity.getAdvert_id() != 0 ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemoveListener.onRemove(v);
            }
        });
    }

    public void setViewed(Context context, boolean viewed) {
        ((TextView) getView(R.id.tv_title)).setTextColor(viewed ? Color.GRAY : Color.BLACK);
    }

    public interface OnRemoveListener {
        void onRemove(View v);
    }
}
