/*
 * Binds each credential image URL to an image row and gives every row its own click listener. The
 * adapter keeps the owning activity so ImageClickListener can reach its imageUrls, and contextOf
 * exposes the inherited mContext to that listener for starting the preview.
 */
package com.pelmevex.app130937.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

import image.ImageLoader;

public class CredentialsImageAdapter extends BaseQuickAdapter<String, BaseView> {
    public final CredentialsImageActivity activity;

    public CredentialsImageAdapter(CredentialsImageActivity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    public static Context contextOf(CredentialsImageAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(@NonNull BaseView holder, String item) {
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);

        // A new ImageClickListener is made on every bind, because recycled rows get a different
        // URL each time.
        ImageLoader.instance.load(ivImage, item);
        ivImage.setOnClickListener(new ImageClickListener(this, item));
    }
}
