/*
 * Shows a paged, pull-to-refresh list of entries fetched through EntityLoader.requestPai24hActive.
 * initData creates the loader and tag, registers on the application bus, sets up the list and its
 * listeners, then loads the first page. Every load goes through loadData, whose callback feeds
 * handleEntity, and all of them share the page, isFirstLoad and canLoadMore fields. Loads start
 * from the first open, a pull-to-refresh, scrolling to the end, a failure-view tap or a 1204
 * message from the adapter. Bus events update single rows, and onDestroy cancels image loads and
 * unregisters.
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
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.base.BaseFragment2;
import image.ImageLoader;
import com.pelmevex.app130937.event.PaiActiveEvent;
import com.pelmevex.app130937.entity.pai.Pai24hActiveEntity;
import com.pelmevex.app130937.fragment.pai.adapter.Pai24hActiveAdapter;
import com.wangjing.utilslibrary.LogUtil;
import com.squareup.okhttp.Request;

import java.util.List;

/*
 * 24小时活跃
 */
public class Pai24hActiveFragment extends BaseFragment2 {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private Pai24hActiveAdapter adapter;
    private List<Pai24hActiveEntity.DataEntity> dataList;
    private int pageSize = 1;
    /**
     * Stays true until the first ret 0 response. While it is true, loading and failure appear on
     * the full-screen loadingView; after that they appear only in the list footer.
     */
    private boolean isFirstLoad = true;
    /**
     * Next page to request. It starts at 1, pull-to-refresh resets it to 1, and handleEntity
     * increments it after every ret 0 response, including an empty one.
     */
    private int page = 1;
    /**
     * Set to the class name in initData. It is passed with each request and to ImageLoader.cancel
     * in onDestroy.
     */
    private String tag;
    /**
     * onBefore clears this and onAfter sets it again, so reaching the list end cannot start a
     * second request while one is in flight.
     */
    private boolean canLoadMore = true;
    private EntityLoader<Pai24hActiveEntity> entityLoader;

    // Footer states passed to the adapter: 5 loading, 6 loaded, 7 no data, 8 error
    private Handler handler = new Handler (){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // message sent by the adapter to request a reload
            if(msg.what == 1204){
                loadData();
                adapter.setFooterState(5);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initData() {
        // The loader and tag must exist before loadData runs at the end of this method.
        // Registering on the bus lets onEventMainThread receive row updates.
        entityLoader = new EntityLoader<>();
        tag = this.getClass().getName();
        MyApplication.getBus().register(this);
        setupRecyclerView();
        loadData();
    }

    private void setupRecyclerView() {
        // SwipeRefreshLayout颜色设置
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter is created before setupListeners, so the listeners never see it as null.
        adapter = new Pai24hActiveAdapter(getContext(),handler);
        recyclerView.setAdapter(adapter);
        setupListeners();
    }

    private void setupListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFooterState(5);
                // Refresh restarts at page 1. The old rows stay on screen until handleEntity
                // clears them when the page-1 response arrives.
                page = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Adding 1 turns the zero-based position into a count. With 10 adapter items and
                // item 9 fully visible, 10 equals getItemCount, so the last item is fully on
                // screen.
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition() + 1;

                // A load starts only after scrolling stops at the end, and only while no other
                // request is running.
                if(lastVisibleItem == adapter.getItemCount()
                        && newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore) {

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
        // Requests the current page. Only handleEntity advances page, so a failed request retried
        // later asks for the same page again.
        entityLoader.requestPai24hActive(page,pageSize,tag,new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                // The response is cast directly to Pai24hActiveEntity before it is handled.
                handleResponse((Pai24hActiveEntity) response);
            }

            public void handleResponse(Pai24hActiveEntity entity) {
                super.onResponse(entity);
                handleEntity(entity);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                canLoadMore = false;
                if(isFirstLoad){
                    // The full-screen spinner is used only for the first load. Later loads rely on
                    // the footer state 5 that their callers set.
                    loadingView.showLoading(false);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // Any exception while updating the loading view or the footer is caught and
                // printed, so the callback does not throw.
                try {
                    if (isFirstLoad) {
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
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Re-enables scroll loading and stops the refresh spinner once the request has
                    // finished.
                    canLoadMore = true;
                    if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    private void handleEntity(Pai24hActiveEntity entity) {
        // ret 0 is treated as success and 1 as failure. Any other value is only logged and leaves
        // the list and the footer unchanged.
        switch (entity.getRet()) {
            case 0:
                if(isFirstLoad) {
                    loadingView.dismissLoading();
                    isFirstLoad = false;
                }

                // For an empty page the footer goes to state 7. On page 1 the list is cleared
                // first, so a refresh that returns nothing shows an empty list.
                if (entity.getData().size() == 0) {
                    //数据为空
                    if (adapter != null) {
                        if (page == 1) {
                            adapter.clear();
                        }
                        adapter.setFooterState(7);
                    }
                    ++page;
                    return;
                }
                if(adapter == null){
                        adapter = new Pai24hActiveAdapter(context,handler);
                    }

                // Page 1 replaces the list and later pages append to it. For example, a refresh
                // sets page to 1, the response clears and refills the list, and page becomes 2 for
                // the next scroll load.
                if (page == 1) {
                        adapter.clear();
                        adapter.addData(entity.getData());
                        ++page;
                    } else {
                        adapter.addData(entity.getData());
                        ++page;
                    }
                adapter.setFooterState(6);
                break;
            case 1:
                // Before any successful load, failure shows the full-screen failure view, and
                // tapping it retries. After that, failure is shown only in the footer.
                if(isFirstLoad) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }else {
                    adapter.setFooterState(8);
                }
                break;
            default:
                LogUtil.log(tag,"no such ret");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels image loads tagged with this fragment's class name and drops pending 1204
        // messages before releasing references and unregistering from the bus.
        ImageLoader.cancel(tag);
        handler.removeMessages(1204);
        handler = null;
        entityLoader = null;
        adapter = null;
        dataList = null;
        layoutManager = null;
        recyclerView.setAdapter(null);
        MyApplication.getBus().unregister(this);
    }

    public void onEventMainThread(PaiActiveEvent event) {
        LogUtil.log("onEventMainThread","24 active: "+event.isSuccess());
        // Only successful events change the list. The row at the event's position gets the event's
        // status.
        if(event.isSuccess()){
            adapter.updateItem(event.getPosition(),event.getStatus());
        }
    }
}
