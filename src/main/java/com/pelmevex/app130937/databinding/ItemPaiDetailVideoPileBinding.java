/*
 * Binds the item_pai_detail_video_pile layout, whose root is itself an ImageView, so the binding
 * holds that single view and looks up no children. inflate builds the view, may add it to a
 * parent, and hands it to bind, which wraps the root after a null check.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app130937.R;

public final class ItemPaiDetailVideoPileBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public ItemPaiDetailVideoPileBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ImageView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the ImageView root rather than the parent.
        View root = inflater.inflate(R.layout.item_pai_detail_video_pile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiDetailVideoPileBinding bind(@NonNull View rootView) {
        // This check is the only validation, since there are no child lookups to fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be an ImageView, otherwise the cast throws ClassCastException.
        return new ItemPaiDetailVideoPileBinding((ImageView) rootView);
    }
}
