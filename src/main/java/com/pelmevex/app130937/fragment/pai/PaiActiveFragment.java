/*
 * Lazily loads a list of users for one tab from PaiService.getHotUserList into a
 * QfPullRefreshRecycleView. The pull view holds the page counter, the loading view and the refresh
 * or load-more trigger, and each request reads its current page. Work starts in lazyLoad rather
 * than init, which registers on the bus, sets up the list, reads the tab id and makes the first
 * request. ActiveUserEvent messages update a user's state in activeAdapter, and
 * scrollToTopAndRefresh resets paging and reloads after a delay.
 */
package com.pelmevex.app130937.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app130937.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.pelmevex.app130937.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtil;

import event.ActiveUserEvent;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

/**
 * 24小时
 */
public class PaiActiveFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    /**
     * Read from the "tab_id" argument in lazyLoad and sent with every request.
     */
    public int tabId = 0;
    public Pai24hActiveAdapter activeAdapter;
    public PaiActiveDeletgateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    /**
     * Intentionally empty; all setup waits for lazyLoad.
     */
    @Override
    public void init() {

    }

    @Override
    public void lazyLoad() {
        MyApplication.getBus().register(this);
        initRecyclerView();
        // Must be read before requestHotUsers, which sends tabId; newInstance stores it under this
        // key.
        tabId = getArguments().getInt("tab_id");
        loadingView.showLoading(false);
        requestHotUsers();
    }

    @Override
    public void scrollToTopAndRefresh() {
        // A far-down list jumps to position 20 before the smooth scroll, so the animation is
        // short. For example, first visible 35 jumps to 20 and then animates to 0, while 15
        // animates directly.
        if (recyclerView != null) {
            int firstVisibleItemPosition = recyclerView.getmLayoutManager().findFirstVisibleItemPosition();
            // 滑动到20个之下的话 瞬间滑动到20个的位置
            if (firstVisibleItemPosition > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After 1000 ms, the footer is set to state 5, the pull view's page is reset and the
            // first page is requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activeAdapter != null) {
                        activeAdapter.setFooterState(5);
                    }
                    recyclerView.resetPage();
                    requestHotUsers();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEventMainThread(ActiveUserEvent event) {
        LogUtil.e("onEventMainThread", "24 active: " + event.isChanged());
        // Only changed states are forwarded, matched to the adapter row by user id.
        if (event.isChanged()) {
            activeAdapter.updateUserState(event.getUserId(), event.getState());
        }
    }

    private void requestHotUsers() {
        // The page comes from the pull view, so refresh and load-more differ only in its counter.
        ApiClient.getInstance().create(PaiService.class).getHotUserList(recyclerView.getmPage(), tabId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(data);
            }

            @Override
            public void onAfter() {
                // Ends the refresh indicator from onAfter rather than from each result branch.
                recyclerView.finishRefresh();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                recyclerView.loadFailed(ret);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // Unlike onFail, this branch dismisses the full-screen loading view before passing
                // the code to the pull view.
                loadingView.dismissLoadingView();
                recyclerView.loadFailed(ret);
            }
        });
    }

    private void initRecyclerView() {
        // A change duration of 0 stops in-place item updates, such as updateUserState, from
        // cross-fading.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The delegate adapter reuses the pull view's recycled view pool and layout manager
        // instead of creating its own.
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(),
                recyclerView.getmLayoutManager(), 0);
        recyclerView.setAdapter(delegateAdapter);
        // Refresh and load-more both call the same request; the pull view's page decides which
        // data comes back.
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int state) {
                requestHotUsers();
            }
        });
        // Hands the fragment's loading view to the pull view for its load and failure states.
        recyclerView.setLoadingView(loadingView);
    }

    public static PaiActiveFragment newInstance(int tab_id) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tab_id);
        fragment.setArguments(args);
        return fragment;
    }

}
