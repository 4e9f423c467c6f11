package com.pelmevex.app130937.fragment;

import android.widget.TextView;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.BaseHomeFragment;

/**
 * A bottom tab's page for one module of the layout config: its tab name as the title and the
 * module's content below. The tab pages that ModuleFragmentFactory makes share it.
 */
public abstract class ModuleTabFragment extends BaseHomeFragment {
    private TextView titleView;
    private TextView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_tab;
    }

    @Override
    public void init() {
        titleView = mRootView.findViewById(R.id.tv_module_title);
        contentView = mRootView.findViewById(R.id.tv_module_content);
        barView = titleView;
        initPage();
    }

    @Override
    public void initPage() {
    }

    @Override
    public void bindModule(Module module) {
        if (module == null || titleView == null) {
            return;
        }
        titleView.setText(module.getTab_name());
        contentView.setText(R.string.main_tab_empty);
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    @Override
    public void loadData() {
        bindModule(module);
    }

    @Override
    public void refreshData() {
        loadData();
    }
}
