/*
 * Inflates the bottom goods dialog layout with no parent and gathers its views into final fields
 * in one pass of the private constructor. inflate is the only way to get an instance, and it
 * offers no parent or attach options.
 */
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
 * Binding for dialog_live_bottom_goods, the live bottom sheet: the goods button, the header with
 * its name, the list's box (its height capped), the list and the title.
 */
public final class DialogLiveBottomGoodsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final VariableStateButton btnBootomGoods;
    @NonNull
    public final TextView tvNameBootomGoods;
    @NonNull
    public final LinearLayout llHeaderBootomGoods;
    @NonNull
    public final ConstraintLayout clListBootomGoods;
    @NonNull
    public final RecyclerView rvBootomGoods;
    @NonNull
    public final TextView tvTitleBootomGoods;

    /**
     * Each child is fetched with findViewById on the root, and no result is checked here, so a
     * view absent from the layout leaves its field null.
     */
    private DialogLiveBottomGoodsBinding(View root) {
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException at construction.
        rootView = (LinearLayout) root;
        btnBootomGoods = root.findViewById(R.id.btn_bootom_goods);
        tvNameBootomGoods = root.findViewById(R.id.tv_name_bootom_goods);
        llHeaderBootomGoods = root.findViewById(R.id.ll_header_bootom_goods);
        clListBootomGoods = root.findViewById(R.id.cl_list_bootom_goods);
        rvBootomGoods = root.findViewById(R.id.rv_bootom_goods);
        tvTitleBootomGoods = root.findViewById(R.id.tv_title_bootom_goods);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container; the dialog
        // code that hosts this view decides its size.
        return new DialogLiveBottomGoodsBinding(inflater.inflate(R.layout.dialog_live_bottom_goods, null, false));
    }
}
