/*
 * Holds typed references to the views of the layout_publish_floatview layout, so callers find each
 * child by ID once instead of on every use. inflate builds the view tree from that resource and
 * hands its root to bind. bind looks up six required children in a fixed order and throws if any
 * is absent. The constructor only stores what bind found. The root RelativeLayout fills two
 * fields, rootView and rootLayout, which are the same object.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.qfui.rlayout.RView;

public final class LayoutPublishFloatviewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RRelativeLayout bg;

    @NonNull
    public final RImageView imageBg;

    @NonNull
    public final RView imageZhezhao;

    /**
     * Same object as rootView: bind casts the root view into both fields, so a change through one
     * is seen through the other.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout llFailed;

    @NonNull
    public final ColorfulRingProgressView progressFloatview;

    @NonNull
    public final RTextView tvNumber;

    public LayoutPublishFloatviewBinding(@NonNull RelativeLayout rootView, @NonNull RRelativeLayout bg, @NonNull RImageView imageBg, @NonNull RView imageZhezhao, @NonNull RelativeLayout rootLayout, @NonNull LinearLayout llFailed, @NonNull ColorfulRingProgressView progressFloatview, @NonNull RTextView tvNumber) {
        this.rootView = rootView;
        this.bg = bg;
        this.imageBg = imageBg;
        this.imageZhezhao = imageZhezhao;
        this.rootLayout = rootLayout;
        this.llFailed = llFailed;
        this.progressFloatview = progressFloatview;
        this.tvNumber = tvNumber;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPublishFloatviewBinding bind(@NonNull View rootView) {
        // bg tracks the ID being looked up and is moved forward before each lookup. When a lookup
        // returns null, the nested ifs fall through and the message names the first missing view.
        // For example, if bg and image_bg are found but image_zhezhao is not, bg still holds
        // R.id.image_zhezhao at the throw.
        int bg = R.id.bg;
        RRelativeLayout rRelativeLayout = (RRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (rRelativeLayout != null) {
            bg = R.id.image_bg;
            RImageView rImageView = (RImageView) ViewBindings.findChildViewById(rootView, R.id.image_bg);
            if (rImageView != null) {
                bg = R.id.image_zhezhao;
                RView rView = (RView) ViewBindings.findChildViewById(rootView, R.id.image_zhezhao);
                if (rView != null) {
                    // The root itself becomes rootLayout, with no lookup, because
                    // findChildViewById searches only below the root. This cast throws
                    // ClassCastException if the inflated root is not a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    bg = R.id.ll_failed;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_failed);
                    if (linearLayout != null) {
                        bg = R.id.progress_floatview;
                        ColorfulRingProgressView colorfulRingProgressView = (ColorfulRingProgressView) ViewBindings.findChildViewById(rootView, R.id.progress_floatview);
                        if (colorfulRingProgressView != null) {
                            bg = R.id.tv_number;
                            RTextView rTextView = (RTextView) ViewBindings.findChildViewById(rootView, R.id.tv_number);
                            if (rTextView != null) {
                                return new LayoutPublishFloatviewBinding((RelativeLayout) rootView, rRelativeLayout, rImageView, rView, relativeLayout, linearLayout, colorfulRingProgressView, rTextView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name, so the exception text
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(bg);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the new root rather than the parent, while a non-null
        // parent still supplies layout params. The root is added by hand afterwards. When
        // attachToParent is true, parent must not be null, or addView fails.
        View root = inflater.inflate(R.layout.layout_publish_floatview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
