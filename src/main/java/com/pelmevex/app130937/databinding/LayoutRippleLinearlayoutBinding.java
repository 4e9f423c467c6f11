/*
 * Binds the layout_ripple_linearlayout layout to typed references: a UserLevelRadarLayout, an
 * ImageView and a TextView under a LinearLayout root. inflate creates the tree and calls bind.
 * bind looks the three children up in order and returns the binding only if all are present,
 * otherwise it throws with the missing view's name.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.UserLevelRadarLayout;

public final class LayoutRippleLinearlayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final UserLevelRadarLayout imvSex;

    @NonNull
    public final ImageView sdvHead;

    @NonNull
    public final TextView tvName;

    public LayoutRippleLinearlayoutBinding(@NonNull LinearLayout rootView, @NonNull UserLevelRadarLayout imvSex, @NonNull ImageView sdvHead, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imvSex = imvSex;
        this.sdvHead = sdvHead;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRippleLinearlayoutBinding bind(@NonNull View rootView) {
        // imvSex holds the ID being searched and is advanced before each lookup. A null result
        // leaves it on the ID that failed; for example, a missing tv_name yields a message for
        // R.id.tv_name.
        int imvSex = R.id.imv_sex;
        UserLevelRadarLayout userLevelRadarLayout = (UserLevelRadarLayout) ViewBindings.findChildViewById(rootView, R.id.imv_sex);
        if (userLevelRadarLayout != null) {
            imvSex = R.id.sdv_head;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sdv_head);
            if (imageView != null) {
                imvSex = R.id.tv_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                if (textView != null) {
                    // The root is cast, not looked up, so a root that is not a LinearLayout fails
                    // here with ClassCastException even when every child was found.
                    return new LayoutRippleLinearlayoutBinding((LinearLayout) rootView, userLevelRadarLayout, imageView, textView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(imvSex);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutRippleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRippleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root; attaching
        // is then done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ripple_linearlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
