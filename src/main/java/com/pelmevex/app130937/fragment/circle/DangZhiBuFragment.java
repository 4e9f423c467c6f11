/*
 * Builds a tabbed pager for the member's own tribe. init wires the title, the back button and the
 * retry, then loadTabs fetches the tab list. On success, showTabs puts one DangZhiBuChildFragment
 * page per tab into the ViewPager, links the sliding tab strip, and jumps to the tab named by an
 * optional tid argument. Failures and an empty result are shown in the inherited loading view;
 * tapping it after a failure runs loadTabs again.
 */
package com.pelmevex.app130937.fragment.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.ModuleTabFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.DangZhiBuApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The own tribe of a branch member (module type tribe), the page of DangZhiBuActivity: the tribe's
 * activity tabs (ext.tabs of tribe/dangzhibu-list for the member's own tribe, tribe_id -1), each a
 * DangZhiBuChildFragment listing that tab's activities. In the main screen the title is the tab's
 * name and there is no back.
 */
public class DangZhiBuFragment extends ModuleTabFragment {

    /** The member's own tribe, as DangZhiBuChildFragment asks for it by default. */
    private static final int OWN_TRIBE = -1;

    public TextView titleView;
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Only loadTabs fills this list. The pager adapter reads it by position, so it is cleared and
     * refilled before each new adapter is set.
     */
    public final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = new ArrayList<>();

    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle bundle = new Bundle();
        // The key is spelled isInMaintab, and init reads the same spelling.
        bundle.putBoolean("isInMaintab", isInMainTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Opens the tab on the given thread (tid). */
    public static DangZhiBuFragment newInstanceWithTid(int tid, boolean isInMainTab) {
        DangZhiBuFragment fragment = newInstance(isInMainTab);
        // getArguments() is non-null here because newInstance has just set the bundle.
        fragment.getArguments().putInt("tid", tid);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void init() {
        // barView is an inherited field, set here to the title bar layout.
        barView = mRootView.findViewById(R.id.rl_title);
        titleView = mRootView.findViewById(R.id.tv_title);
        // This fixed title stays until bindModule, if called after init, replaces it with the
        // module's tab name.
        titleView.setText(R.string.dang_zhi_bu_title);
        tabLayout = mRootView.findViewById(R.id.tabLayout);
        viewPager = mRootView.findViewById(R.id.viewpager);
        View back = mRootView.findViewById(R.id.btn_finish);
        // Without arguments, the back button stays visible and finishes the activity.
        if (getArguments() != null && getArguments().getBoolean("isInMaintab")) {
            back.setVisibility(View.GONE);
        } else {
            back.setOnClickListener(v -> getActivity().finish());
        }
        loadingView.setOnFailedClickListener(v -> loadTabs());
        loadTabs();
    }

    /** In the main screen the title is the module's tab name. */
    @Override
    public void bindModule(Module module) {
        // Before init, titleView is null and the name is dropped.
        if (module != null && titleView != null) {
            titleView.setText(module.getTab_name());
        }
    }

    /**
     * Loading starts in init and in refreshData, so this hook does nothing.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
        loadTabs();
    }

    private void loadTabs() {
        loadingView.showLoading(true);
        ApiClient.getInstance().create(DangZhiBuApi.class).getDangZhiBuList(OWN_TRIBE, "", "1", "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                loadingView.dismissLoadingView();
                tabs.clear();
                // A missing level (data, ext or tabs) counts as no tabs.
                if (result.getData() != null && result.getData().getExt() != null && result.getData().getExt().getTabs() != null) {
                    tabs.addAll(result.getData().getExt().getTabs());
                }
                // An empty list shows the empty state but still goes through showTabs, which then
                // sets an adapter with no pages.
                if (tabs.isEmpty()) {
                    loadingView.showEmpty(getString(R.string.loading_empty), false);
                }
                showTabs();
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                // A non-success answer shows the server's text; a failed call shows the HTTP code.
                loadingView.showFailed(true, result.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                loadingView.showFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** A page per tab: the tab's activities. */
    private void showTabs() {
        // Each load sets a new adapter, which replaces the pages. BEHAVIOR_SET_USER_VISIBLE_HINT
        // keeps the older paging behaviour, in which child fragments learn that they are visible
        // through setUserVisibleHint.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return DangZhiBuChildFragment.newInstance(tabs.get(position).getTab_id(), OWN_TRIBE);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTab_name();
            }
        });
        tabLayout.setViewPager(viewPager);
        Bundle args = getArguments();
        if (args != null && args.containsKey("tid")) {
            // Both ids are compared as strings, whatever type getTab_id returns. For example, tid
            // 12 becomes "12" and selects the first tab whose id prints as 12; with no match, the
            // pager stays on its first page.
            String tid = String.valueOf(args.getInt("tid"));
            for (int i = 0; i < tabs.size(); i++) {
                if (tid.equals(String.valueOf(tabs.get(i).getTab_id()))) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }
}
