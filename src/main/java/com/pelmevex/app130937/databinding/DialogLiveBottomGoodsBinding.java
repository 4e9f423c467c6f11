package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app130937.R;

/**
 * Binding for dialog_live_bottom_goods, the live bottom sheet: c the goods button, f the header's
 * name, g the header (with its image), h the list's box (its height capped), i the list, j the title.
 */
public final class DialogLiveBottomGoodsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final VariableStateButton c;
    @NonNull
    public final TextView f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final ConstraintLayout h;
    @NonNull
    public final RecyclerView i;
    @NonNull
    public final TextView j;

    private DialogLiveBottomGoodsBinding(View root) {
        rootView = (LinearLayout) root;
        c = root.findViewById(R.id.btn_bootom_goods);
        f = root.findViewById(R.id.tv_name_bootom_goods);
        g = root.findViewById(R.id.ll_header_bootom_goods);
        h = root.findViewById(R.id.cl_list_bootom_goods);
        i = root.findViewById(R.id.rv_bootom_goods);
        j = root.findViewById(R.id.tv_title_bootom_goods);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogLiveBottomGoodsBinding(inflater.inflate(R.layout.dialog_live_bottom_goods, null, false));
    }
}
