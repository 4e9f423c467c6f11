/*
 * Fills each cell of the recommended-video grid from a ContentPayVideoInfo: cover, view count,
 * time, tag icon, title and a click listener. Column margins come from the item's index in the
 * parent entity's item list, read through InfoFlowRecommendVideoAdapter.entityOf. This relies on
 * the grid showing those same items in order.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import image.ImageLoader;
import image.ImageOptions;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

class VideoListAdapter extends BaseQuickAdapter<ContentPayVideoInfo, BaseViewHolder> {

    private final InfoFlowRecommendVideoAdapter recommendAdapter;

    public VideoListAdapter(InfoFlowRecommendVideoAdapter recommendAdapter, int layoutResId, List<ContentPayVideoInfo> data) {
        super(layoutResId, data);
        this.recommendAdapter = recommendAdapter;
    }

    @Override
    public void convert(BaseViewHolder al, ContentPayVideoInfo item) {

        // The grey colour serves as both placeholder and error image.
        ImageLoader.INSTANCE.load((ImageView) al.getView(R.id.video_cover), item.getAttach().getOrigin_url(),
                ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        al.setText(R.id.tv_look_number, item.getView_num() + "");
        al.setText(R.id.tv_time, item.getTime_out());

        // Both branches set visibility, because a recycled holder may still show the previous
        // item's tag.
        if (item.getTag_type() == 1) {
            al.setVisible(R.id.iv_tag, true);
        } else {
            al.setVisible(R.id.iv_tag, false);
        }

        al.setText(R.id.tv_title, item.getTitle());

        al.getConvertView().setOnClickListener(new VideoItemClickListener(this, item));
        View view = al.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // indexOf finds the first equal item, so equal duplicates share a column. An absent item
        // gives -1, and -1 % 2 is -1, so it takes the left-column branch.
        int position = InfoFlowRecommendVideoAdapter.entityOf(recommendAdapter).getItems().indexOf(item);
        // right column gets the left margin, left column the right margin
        if (position % 2 == 1) {
            // For example, index 3 gives 3 % 2 = 1 (right column, 4dp on its left) and index 2
            // goes left with 4dp on its right, leaving an 8dp gap.
            params.leftMargin = DensityUtil.dp2px(mContext, 4.0F);
            params.rightMargin = 0;
        } else {
            params.rightMargin = DensityUtil.dp2px(mContext, 4.0F);
            params.leftMargin = 0;
        }
        view.setLayoutParams(params);

    }

    public static Context contextOf(VideoListAdapter listAdapter) {
        return listAdapter.mContext;
    }
}
