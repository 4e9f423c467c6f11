/*
 * Connects PostAlbumAdapter's item holder to its layout: the constructor looks up the photo view
 * and the delete icon by id in the item view, fails if either is absent, and assigns them, while
 * unbind clears both references.
 */
package com.pelmevex.app130937.activity.Forum.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PostAlbumAdapter$ItemViewHolder_ViewBinding<T extends PostAlbumAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    public PostAlbumAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", SimpleDraweeView.class);
        target.icon_pic_del = Utils.findRequiredViewAsType(source, R.id.icon_pic_del, "field 'icon_pic_del'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once the bindings are cleared, target is null, so calling unbind again throws instead of
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.icon_pic_del = null;

        this.target = null;
    }
}
