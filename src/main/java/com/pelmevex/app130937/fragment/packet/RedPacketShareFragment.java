/*
 * Shows a paged list of red-packet records with pull-to-refresh and scroll-triggered paging. init
 * sets up the views and listeners, registers on the application event bus and makes the first
 * request. Every later load goes through requestRecords, which fetches the current type and page
 * and then either replaces or appends the adapter data. The fields page, type, loading and hasMore
 * are the shared state. Swipe refresh, a login event and handler message 1 reset page to 1, while
 * stopping at the last item advances it. The adapter is given the handler, so messages it receives
 * come back through handleMessage.
 */
package com.pelmevex.app130937.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.adapter.RedPacketShareAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;
import com.cyrofen.base.wedgit.LoadingView;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

public class RedPacketShareFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public RedPacketShareAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Cleared when a request starts and set back to true in the callback's onAfter, so it gates
     * scroll paging while a request is pending.
     */
    public boolean loading;
    /**
     * Recomputed after each successful load; true only when the returned list holds more than five
     * items.
     */
    public boolean hasMore;
    /**
     * 1-based page sent with the request; page 1 replaces the adapter content and any higher page
     * appends to it.
     */
    public int page = 1;
    /**
     * Record type sent with each request; message 1 flips it between 1 and 2.
     */
    public int type = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    private void initViews() {
        // The handler is passed into the adapter, so any message posted to it is processed by
        // handleMessage below.
        adapter = new RedPacketShareAdapter(context, handler);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    public static RedPacketShareFragment newInstance() {

        Bundle args = new Bundle();

        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Message 1 switches the record type and restarts at page 1, e.g. type 1 on page 3 becomes
     * type 2 on page 1. Message 1103 re-requests with type and page unchanged. Any other what
     * value is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // toggle between the two record types and reload from the first page
                    if (type == 1) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    page = 1;
                    requestRecords();
                    break;
                case 1103:
                    requestRecords();
                    break;
            }
        }
    };

    @Override
    public void init() {
        initViews();
        setListeners();
        // loadingView comes from BaseFragment and may be null, so every use of it is guarded.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        // Paired with the unregister in onDestroy; onEvent is only delivered while this
        // registration is active.
        MyApplication.getBus().register(this);
        requestRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * A login event reloads the first page and shows the full-screen loading state again.
     */
    public void onEvent(LoginEvent event) {
        refresh();
    }

    private void refresh() {
        page = 1;
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        requestRecords();
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestRecords();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int dy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging only fires once scrolling has stopped and the last visible position is
                // the adapter's final item. For example, with 12 items and last visible position
                // 11, 11 + 1 == 12 passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // The load also needs no pending request, more data and a downward last scroll
                    // (dy > 0). The footer is set to 1103 before page is advanced.
                    if (loading && hasMore && dy > 0) {
                        adapter.setFooterState(1103);
                        page++;
                        requestRecords();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stores the last visible position and the latest scroll delta for the idle-state
                // check; this.dy is needed because the parameter shadows the field.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void requestRecords() {
        // Blocks further scroll-triggered loads until onAfter sets the flag again.
        loading = false;
        ApiClient.getInstance().create(PackageService.class).getRedPacketRecord(type, page).enqueue(new ApiCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> data) {
                // Stops the swipe spinner only if this load came from a pull-to-refresh.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.dismissLoadingView();
                }
                // Page 1 hands the whole entity and the current type to the adapter; later pages
                // pass only the new list to append.
                if (page == 1) {
                    adapter.setData(type,data.getData());
                } else {
                    adapter.addData(data.getData().getList());
                }
                // A list of 6 or more items sets footer 1104 and hasMore true. Five or fewer
                // items, or a null data or list, sets 1105 and hasMore false.
                if ((data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 5)) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // With a loading view, the failure code is shown and a click retries the same type
                // and page; without one, the footer is set to 1106.
                if (loadingView != null) {
                    loadingView.showFailed(ret);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestRecords();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> data, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(data.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestRecords();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                loading = true;
            }
        });
    }
}
