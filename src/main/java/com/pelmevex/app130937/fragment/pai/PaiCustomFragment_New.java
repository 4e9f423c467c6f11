/*
 * Shows a vertical list backed by PaiCustomFragment_New_Adapter. The only setup happens in init.
 * The paging, refresh and reset hooks required by BaseScrollHomeFragment are all empty, so the
 * list is never reloaded from here. getScrollableView exposes the RecyclerView to the base class.
 */
package com.pelmevex.app130937.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.pelmevex.app130937.base.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }


    @Override
    public void init() {
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initPage() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void refreshContent() {

    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    private void initRecyclerView() {
        // Vertical orientation, not reversed, so items start at the top.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the bound RecyclerView, which is null before binding and after unbind.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Sets an empty arguments bundle; nothing reads arguments in this fragment.
     */
    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void resetContent() {

    }

}
