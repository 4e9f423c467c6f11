/*
 * Binds the layout_share_poster_header layout to typed fields: the ConstraintLayout root plus an
 * ImageView and a TextView. The footer binding also uses its bind to wrap an included header
 * subtree. bind finds the two children by ID and throws naming the first one missing.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class LayoutSharePosterHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivSiteIcon;

    @NonNull
    public final TextView tvSiteName;

    public LayoutSharePosterHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivSiteIcon, @NonNull TextView tvSiteName) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivSiteIcon = ivSiteIcon;
        this.tvSiteName = tvSiteName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSharePosterHeaderBinding bind(@NonNull View rootView) {
        // The root is cast first and stored as rootLayout, so a root that is not a
        // ConstraintLayout fails with ClassCastException before any child lookup.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // ivSiteIcon holds the ID being searched and moves to R.id.tv_site_name once the icon is
        // found. A missing text view is therefore reported by its own name, not the icon's.
        int ivSiteIcon = R.id.iv_site_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_site_icon);
        if (imageView != null) {
            ivSiteIcon = R.id.tv_site_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_site_name);
            if (textView != null) {
                return new LayoutSharePosterHeaderBinding((ConstraintLayout) rootView, rootLayout, imageView, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(ivSiteIcon);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutSharePosterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSharePosterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached unless attachToParent is true, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.layout_share_poster_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
