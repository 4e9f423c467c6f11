package com.pelmevex.app130937.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.BaseScrollFragment;

/**
 * A home-page tab of user uid whose list no service of the app serves yet, so it shows its empty
 * state; its list is what the collapsing header scrolls with. Subclasses read their own arguments.
 */
public abstract class EmptyPersonTabFragment extends BaseScrollFragment {
    public int userId;
    private RecyclerView recyclerView;

    /** Reads the tab's own arguments (beside "uid"). */
    protected abstract void readArguments(Bundle arguments);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab_list;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
            readArguments(getArguments());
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
