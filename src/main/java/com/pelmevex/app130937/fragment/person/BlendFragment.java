package com.pelmevex.app130937.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.BaseScrollFragment;

/**
 * A home-page tab with a user's mixed content: type 1 their posts, 4 what they saved, 5 their
 * goods. The app's services have no list of a user's content by type, so the tab shows its empty
 * state; its list is what the collapsing header scrolls with.
 */
public class BlendFragment extends BaseScrollFragment {
    public int userId;
    public int type;
    private RecyclerView recyclerView;

    public static BlendFragment newInstance(int userId, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab_list;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
            type = getArguments().getInt("type");
        }
        recyclerView = mRootView.findViewById(R.id.rv_person_tab);
        loadData();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void initPage() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void loadData() {
        mLoadingView.showEmpty(false);
    }

    @Override
    public void refreshData() {
        loadData();
    }
}
