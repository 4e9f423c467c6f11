/*
 * Binds each hot-video item in a horizontal strip: like count, text and cover image, plus a click
 * listener built from this adapter and the item. The last item in the list is drawn as a "more"
 * tile with an overlay, with its like count and text hidden; every other item shows the reverse.
 * The parent adapter and parentPosition are kept so the listener can reach the module's own jump
 * target and report which module row was clicked.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.wangjing.utilslibrary.StringUtils;

import image.ImageLoader;

import java.util.List;

public class HotVideoItemAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder> {

    public final InfoFlowHotVideoAdapter hotVideoAdapter;
    public final int parentPosition;

    /**
     * The parent adapter is passed in so that HotVideoItemClickListener can read the module
     * entity's direct for the "more" tile.
     */
    public HotVideoItemAdapter(InfoFlowHotVideoAdapter hotVideoAdapter, int layoutResId, List<InfoFlowHotVideoEntity.ItemsBean> data, int parentPosition) {
        super(layoutResId, data);
        this.hotVideoAdapter = hotVideoAdapter;
        this.parentPosition = parentPosition;
    }

    // Gives the click listener access to the inherited item list
    public List<InfoFlowHotVideoEntity.ItemsBean> getItemList() {
        return mData;
    }

    // Gives the click listener access to the inherited context
    public Context getItemContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoFlowHotVideoEntity.ItemsBean item) {
        // Appending "" turns the numeric like count into a string for setText.
        helper.setText(R.id.rv_dian_zan, item.like_num+"");
        helper.setText(R.id.content, item.content);

        // With no cover URL the image view is hidden rather than loaded. Visibility is set in both
        // branches because a reused holder keeps whatever state an earlier item left it in.
        if (StringUtils.isEmpty(item.cover)) {
            helper.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
            ImageLoader.load((SimpleDraweeView) helper.getView(R.id.simpleDraweeView), item.cover+"");
        }
        helper.itemView.setOnClickListener(new HotVideoItemClickListener( this, item));
        // indexOf finds the first equal element, so the list's final entry becomes the "more"
        // tile. With a one-item list, that single item is the tile. Both branches set every
        // toggled view for the same reuse reason.
        if (mData.indexOf(item) == mData.size() - 1) {
            helper.setGone(R.id.rl_more,true);
            helper.setGone(R.id.rv_dian_zan,false);
            helper.setGone(R.id.content,false);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);

        } else {
            helper.setGone(R.id.rl_more,false);
            helper.setGone(R.id.rv_dian_zan,true);
            helper.setGone(R.id.content,true);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);
        }
    }
}
