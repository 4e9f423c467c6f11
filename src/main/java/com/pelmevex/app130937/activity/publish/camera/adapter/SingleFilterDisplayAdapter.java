/*
 * Supplies items for a looping filter strip. getRealItemCount reports how many filters there are.
 * onBindItem gets the real index into the filter array, shows that filter's thumbnail and display
 * name, and reports taps by real index to an optional listener. View holders are inflated from the
 * filter item layout.
 */
package com.pelmevex.app130937.activity.publish.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.camera.filter.SingleLoopAdapter;
import com.cyrofen.base.business.photo.CameraConfig;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import de.hdodenhof.circleimageview.CircleImageView;

import assetimage.AssetBitmapUtils;

public class SingleFilterDisplayAdapter extends SingleLoopAdapter<BaseViewHolder> {

    public Context context;

    public PLBuiltinFilter[] filters;

    public  OnFilterSelectListener listener;

    /**
     * The array is stored as passed in. A null array makes getRealItemCount throw a
     * NullPointerException.
     */
    public SingleFilterDisplayAdapter(Context context, PLBuiltinFilter[] filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getRealItemCount() {
        return filters.length;
    }

    @Override
    public void onBindItem(@NonNull BaseViewHolder holder, final int realPosition, int loopPosition) {
        CircleImageView imvFilter = (CircleImageView) holder.getView(R.id.imv_filter);
        TextView tvFilter = (TextView) holder.getView(R.id.tv_filter);
        // Only the filter named "0_none" gets the fixed no-filter icon and label. Every other
        // filter gets a bitmap loaded from its asset path and a display name from CameraConfig.
        if ("0_none".equals(filters[realPosition].getName())) {
            imvFilter.setImageResource(R.mipmap.icon_camera_no_filter);
            tvFilter.setText("滤镜");
        } else {
            imvFilter.setImageBitmap(AssetBitmapUtils.loadBitmap(context ,filters[realPosition].getAssetFilePath()));
            tvFilter.setText(CameraConfig.getFilterDisplayName(filters[realPosition].getName()));
        }
        // Each bind sets a new click listener, replacing the one left from the item this recycled
        // view showed before.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so setListener can be called after
                // items are bound, and taps are ignored while it is null.
                if(listener!=null){
                    listener.onFilterSelected(realPosition);
                }

            }
        });
    }

    public void setListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_display_filter, parent, false);
        return new BaseViewHolder(view);
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(int position);
    }
}
