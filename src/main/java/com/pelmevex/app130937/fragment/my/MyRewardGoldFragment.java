/*
 * Shows a paged list of reward balance records fetched from RewardBalanceService with list type 2;
 * the list is reloaded by a pull-to-refresh and extended by scrolling to the end or by a message
 * from the adapter. requestRewardData is the single fetch path for all of these. It reads the
 * shared page counter, and its callback replaces the rows on page 1 or appends them otherwise,
 * then advances page. The loading flag is set before each request and cleared in the callback's
 * onAfter, so the scroll listener does not start a second request while one is pending. A static
 * handler with a weak reference lets the adapter ask for more data, and onDestroy drops its queued
 * messages.
 */
package com.pelmevex.app130937.fragment.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.RecyclerViewUtil;
import com.pelmevex.app130937.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app130937.fragment.adapter.MyRewardBalanceAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import api.RewardBalanceService;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

public class MyRewardGoldFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public MyRewardBalanceAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Checked together with loading before a scroll-triggered load; it starts true.
     */
    public boolean hasMore = true;
    /**
     * Next page number to request: it starts at 1, is reset to 1 on pull-to-refresh, and goes up
     * only after a non-empty page arrives, so an empty or failed response leaves the same page to
     * be asked for again.
     */
    public int page = 1;
    /**
     * True from the start of a request until onAfter runs.
     */
    private boolean loading;
    public static final String TAG = "MyRewardGoldFragment";

    /**
     * Given to the adapter in init so it can post message 1103; set to null in onDestroy.
     */
    public FragmentHandler handler = new FragmentHandler(this);

    /**
     * Static, so it keeps no implicit reference to the fragment; the weak reference lets the
     * fragment be collected while messages are still queued.
     */
    public static class FragmentHandler extends Handler {

        public WeakReference<MyRewardGoldFragment> fragmentRef;

        public FragmentHandler(MyRewardGoldFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyRewardGoldFragment fragment = fragmentRef == null ? null : fragmentRef.get();
            // Messages that arrive after the fragment is collected or detached are dropped,
            // because requestRewardData works with its views and context.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                // load-more request sent by the adapter
                case 1103:
                    fragment.requestRewardData();
                    break;
                default:
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_asset_balance;
    }

    @Override
    public void init() {
        recyclerView = getView().findViewById(R.id.recyclerView);
        swipeRefreshLayout = getView().findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(context);
        // The adapter gets the handler so it can post the 1103 load-more message; the request in
        // requestRewardData also passes 2.
        adapter = new MyRewardBalanceAdapter(context, handler, 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Loads the first page before the listeners are attached, with the full-screen loading
        // view shown meanwhile.
        requestRewardData();
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        setListeners();
    }

    /**
     * 我的悬赏
     */
    private void requestRewardData() {
        loading = true;
        // Example: with page 1 the rows returned go to setData and page becomes 2; the next load
        // passes 2, its rows go to addData, and page becomes 3.
        ApiClient.getInstance().create(RewardBalanceService.class).getRewardBalanceList(2, page).enqueue(new ApiCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
            @Override
            public void onAfter() {
                loading = false;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> data) {
                if (loadingView != null) {
                    loadingView.dismissLoadingView();
                }
                // A null or empty list is treated as the end of the data.
                if (data.getData() != null && data.getData().size() > 0) {
                    if (page == 1) {
                        adapter.setData(data.getData());
                    } else {
                        adapter.addData(data.getData());
                    }

                    // page loaded
                    adapter.setFooterState(1104);
                    page++;
                } else {
                    // no more data
                    adapter.setFooterState(1105);
                    // only the empty placeholder item is shown
                    if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                        // A later page that comes back empty keeps the rows already shown, so the
                        // full-screen empty state appears only when nothing has been loaded.
                        loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context), "还没有任何记录哦～", false);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable e, int what) {
                if (loadingView != null) {
                    // On failure page is unchanged, so tapping the failure view asks for the same
                    // page again.
                    loadingView.showFailed(false, what);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestRewardData();
                        }
                    });
                } else {
                    // loading failed
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> data, int retcode) {
                if (loadingView != null) {
                    // Shows the ret value carried in the response body.
                    loadingView.showFailed(false, data.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestRewardData();
                        }
                    });
                } else {
                    // loading failed
                    adapter.setFooterState(1106);
                }
            }
        });
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page so the result replaces the list instead of being appended
                // to it.
                page = 1;
                requestRewardData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stores the last visible position on each scroll; it is read once the scroll
                // settles.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                // Example: with an item count of 21, a last visible position of 20 gives 20 + 1 ==
                // 21, so the end has been reached.
                if (lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (hasMore && !loading) {
                        // loading next page
                        adapter.setFooterState(1103);
                        requestRewardData();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued 1103 message so it cannot start a request after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }
}
