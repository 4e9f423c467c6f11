/*
 * Binds the layout_share_poster_footer layout to typed fields. The binding includes a nested
 * LayoutSharePosterHeaderBinding for the included header view under cl_head_in_foot. inflate
 * creates the tree and passes the root to bind. bind looks up each required child in a fixed
 * order, binds the header subtree through the header binding's own bind, and throws naming the
 * first missing ID. The ConstraintLayout root fills both rootView and rootLayout.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class LayoutSharePosterFooterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * A full binding of the header subtree, so its views are reached through this field rather
     * than as fields of the footer.
     */
    @NonNull
    public final LayoutSharePosterHeaderBinding clHeadInFoot;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout flFootFoot;

    @NonNull
    public final ImageView ivPosterQr;

    @NonNull
    public final ImageView ivSiteIc;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSiteName;

    public LayoutSharePosterFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull LayoutSharePosterHeaderBinding clHeadInFoot, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout flFootFoot, @NonNull ImageView ivPosterQr, @NonNull ImageView ivSiteIc, @NonNull TextView tvDesc, @NonNull TextView tvSiteName) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clHeadInFoot = clHeadInFoot;
        this.rootLayout = rootLayout;
        this.flFootFoot = flFootFoot;
        this.ivPosterQr = ivPosterQr;
        this.ivSiteIc = ivSiteIc;
        this.tvDesc = tvDesc;
        this.tvSiteName = tvSiteName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSharePosterFooterBinding bind(@NonNull View rootView) {
        // clContent is reused as the ID being searched and moved forward before each lookup, so
        // the exception reports the first missing view. For example, if iv_poster_qr is absent, it
        // holds R.id.iv_poster_qr at the throw.
        int clContent = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        if (constraintLayout != null) {
            clContent = R.id.cl_head_in_foot;
            // Looked up as a plain View because it is handed to the header's bind, which casts it
            // to ConstraintLayout and checks its own children.
            View clHeadInFoot = ViewBindings.findChildViewById(rootView, R.id.cl_head_in_foot);
            if (clHeadInFoot != null) {
                // If the header subtree lacks one of its own views, this call throws with that
                // view's ID. The footer's later lookups are then never reached.
                LayoutSharePosterHeaderBinding bindClHeadInFoot = LayoutSharePosterHeaderBinding.bind(clHeadInFoot);
                // The root is taken by a cast rather than found, since findChildViewById searches
                // only below the root. A root that is not a ConstraintLayout throws
                // ClassCastException here.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                clContent = R.id.fl_foot_foot;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_foot_foot);
                if (frameLayout != null) {
                    clContent = R.id.iv_poster_qr;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_poster_qr);
                    if (imageView != null) {
                        clContent = R.id.iv_site_ic;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_site_ic);
                        if (imageView2 != null) {
                            clContent = R.id.tv_desc;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                            if (textView != null) {
                                clContent = R.id.tv_site_name;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_site_name);
                                if (textView2 != null) {
                                    // constraintLayout2 is passed twice, filling both rootView and
                                    // rootLayout with the root view.
                                    return new LayoutSharePosterFooterBinding(constraintLayout2, constraintLayout, bindClHeadInFoot, constraintLayout2, frameLayout, imageView, imageView2, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(clContent);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutSharePosterFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSharePosterFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind receives; addView below runs only
        // when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_share_poster_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
