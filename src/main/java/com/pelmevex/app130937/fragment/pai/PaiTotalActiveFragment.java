/*
 * Shows a paged list of active entries in a pull-to-refresh RecyclerView, fetched one page at a
 * time through EntityLoader. initFragment registers on the app bus, creates the loader, sets up
 * the list and requests page 1. Pulling to refresh resets page to 1, and scrolling to the end
 * while idle requests the next page. Each response goes to handleResult, which clears the adapter
 * on page 1, appends items and advances page; firstLoad decides whether loading and failure show
 * as the full-screen loadingView or as an adapter footer state. Bus events update single items,
 * and onDestroy cancels image loads, drops pending messages and unregisters from the bus.
 */
package com.pelmevex.app130937.fragment.pai;

import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.EntityLoader;
import com.pelmevex.app130937.base.BaseFragment2;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.event.PaiActiveEvent;
import com.pelmevex.app130937.entity.pai.PaiTotalActiveEntity;
import com.pelmevex.app130937.fragment.pai.adapter.PaiTotalActiveAdapter;
import com.wangjing.utilslibrary.LogUtil;
import com.squareup.okhttp.Request;

import java.util.List;

import image.ImageLoader;

public class PaiTotalActiveFragment extends BaseFragment2 {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays true until the first response with ret 0; until then loading and errors use the
     * full-screen loadingView instead of the list footer.
     */
    private boolean firstLoad = true;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh, and goes up by one after
     * each ret 0 response, empty ones included, so a page 2 result leaves it at 3.
     */
    private int page = 1;
    private String tag;
    private EntityLoader<PaiTotalActiveEntity> requester;
    private List<PaiTotalActiveEntity.DataEntity> dataList;
    private PaiTotalActiveAdapter adapter;
    /**
     * False between onBefore and onAfter of a request, so the scroll listener starts no second
     * load while one is running.
     */
    private boolean loadable = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paitotalhactive;
    }

    @Override
    public void initFragment() {

        MyApplication.getBus().register(this);

        requester = new EntityLoader<>();
        // The class name is both the request tag and the key passed to ImageLoader.cancel in
        // onDestroy.
        tag = getClass().getName();

        setupRecyclerView();
        loadData();
    }


    private void setupRecyclerView() {

        swiperefreshlayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is given the fragment's handler, whose message with what 1204 triggers
        // another loadData.
        adapter = new PaiTotalActiveAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        setupListeners();
    }

    private void setupListeners() {

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFooterState(5);
                // Resetting page before loadData makes handleResult clear the old items when the
                // response arrives.
                page = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once the last item is visible and scrolling has stopped
                if ((layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount() && newState == 0 && loadable) {
                    adapter.setFooterState(5);
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void loadData() {

        // page changes only in handleResult after ret 0, so a failed request is retried later with
        // the same page number.
        requester.requestTotalActive(page, 0, tag, new HttpCallback<PaiTotalActiveEntity>() {
            @Override
            public void onResponse(PaiTotalActiveEntity response) {
                super.onResponse(response);
                handleResult(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                loadable = false;
                if (firstLoad) {
                    loadingView.showLoading(false);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadable = true;
                // Ends the spinner that a pull-to-refresh started.
                if (swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                try {
                    if (firstLoad) {
                        loadingView.showFailed();
                        // The retry click calls loadData again with the unchanged page.
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        if (adapter != null) {
                            adapter.setFooterState(8);
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });

    }

    private void handleResult(PaiTotalActiveEntity entity) {
        // The response can arrive after onDestroy has set adapter to null; returning here avoids
        // using it.
        if (adapter == null) {
            return;
        }

        switch (entity.getRet()) {
            case 0:
                if (firstLoad) {
                    loadingView.dismissLoadingView();
                    firstLoad = false;
                }
                // An empty page 1 clears the old items; on a later page the list stays as it is
                // and only the footer changes to state 7.
                if (entity.getData().size() == 0) {
                    if (page == 1) {
                        adapter.clear();
                    }
                    adapter.setFooterState(7);
                    page++;
                } else {
                    // Page 1 replaces the list, so a refresh shows only new data; later pages
                    // append. Example: page 2 answered with 10 items adds them after page 1's
                    // items and sets page to 3.
                    if (page == 1) {
                        adapter.clear();
                        adapter.addData(entity.getData());
                        page++;
                    } else {
                        adapter.addData(entity.getData());
                        page++;
                    }
                    adapter.setFooterState(6);
                }
                break;
            // Handled like onError: a full-screen failure with retry before the first success,
            // footer state 8 after it.
            case 1:
                if (firstLoad) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(8);
                }
                break;
            default:
                // Any other ret only logs, leaving page and the footer unchanged.
                LogUtil.log(tag, "no such ret");
        }
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1204) {
                // Requests the stored page, which after a success is the one after the last page
                // shown.
                loadData();
                adapter.setFooterState(5);
            }
        }
    };

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageLoader.cancel(tag);
        // Pending 1204 messages are removed while the handler reference still exists, since it is
        // set to null on the next line.
        handler.removeMessages(1204);
        handler = null;
        requester = null;
        adapter = null;
        dataList = null;
        layoutManager = null;
        recyclerView.setAdapter(null);
        // Matches the register call in initFragment, so the bus stops delivering PaiActiveEvent to
        // this fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Updates the matching list item when an active event arrives.
     */
    public void onEventMainThread(PaiActiveEvent event) {
        LogUtil.log("onEventMainThread", "total active: " + event.isTotalActive());
        // Only events flagged as total active are applied; their item key and value go straight to
        // the adapter.
        if (event.isTotalActive()) {
            adapter.updateItem(event.getItemKey(), event.getItemValue());
        }
    }
}
