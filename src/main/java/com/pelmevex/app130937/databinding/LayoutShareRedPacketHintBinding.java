/*
 * Binds the layout_share_red_packet_hint layout, whose only bound view is its RelativeLayout root.
 * That root fills both rootView and rootLayout. bind needs no child lookups and fails only on a
 * null or wrongly typed root.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app130937.R;

public final class LayoutShareRedPacketHintBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    public LayoutShareRedPacketHintBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutShareRedPacketHintBinding bind(@NonNull View rootView) {
        // No child IDs are required, so the only check is that a root view was supplied. A null
        // root throws with the text "rootView" instead of a missing-ID message.
        if (rootView != null) {
            RelativeLayout containerLayout = (RelativeLayout) rootView;
            // The same container is passed for both fields, so rootView and rootLayout always
            // refer to one object.
            return new LayoutShareRedPacketHintBinding(containerLayout, containerLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutShareRedPacketHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareRedPacketHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attaching afterwards requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_share_red_packet_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
