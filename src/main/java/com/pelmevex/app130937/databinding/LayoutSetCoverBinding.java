/*
 * Binds the layout_set_cover layout, a RelativeLayout root holding one RecyclerView, to typed
 * fields. inflate creates the tree and passes its root to bind, which builds the binding only if
 * that RecyclerView is found.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

public final class LayoutSetCoverBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvChooseList;

    public LayoutSetCoverBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvChooseList) {
        this.rootView = rootView;
        this.rvChooseList = rvChooseList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSetCoverBinding bind(@NonNull View rootView) {
        // There is only one required child, so no running ID variable is kept; the error path
        // names R.id.rv_choose_list directly.
        RecyclerView rvChooseList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_choose_list);
        if (rvChooseList != null) {
            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new LayoutSetCoverBinding((RelativeLayout) rootView, rvChooseList);
        }
        String missingId = rootView.getResources().getResourceName(R.id.rv_choose_list);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutSetCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSetCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached unless attachToParent asks for addView, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_set_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
