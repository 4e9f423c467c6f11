/*
 * Shows a paged list in a pull-to-refresh RecyclerView, fetching each page through HomeApi and
 * appending the items to DataListAdapter. init builds the views and loads page 1, a pull resets to
 * page 1, and stopping the scroll with the last item visible loads the next page. The noMoreData
 * flag gates paging: it is set before a next-page load and on a page shorter than 5 items, and
 * cleared only by a page of 5 or more. A page-1 result clears the adapter first, and a page-1
 * failure shows a retry on loadingView.
 */
package com.pelmevex.app130937.fragment.home;

import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.HomeApi;
import com.cyrofen.base.BaseFragment;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.home.HomeHotEntity;
import com.pelmevex.app130937.fragment.adapter.DataListAdapter;
import com.wangjing.utilslibrary.LogUtil;
import com.squareup.okhttp.Request;

import java.util.List;

public class HomeHotFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DataListAdapter adapter;
    private boolean noMoreData;
    /**
     * One-based page counter; the retry listeners reload whatever value this field holds when
     * clicked, not the page that failed.
     */
    private int page;
    private LinearLayoutManager layoutManager;
    private List<HomeHotEntity.DataEntity> dataList;
    private HomeApi<HomeHotEntity> request;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homehot;
    }

    @Override
    public void init() {
        initViews();
        // Loading starts only after initViews, because loadData needs the request and adapter that
        // initViews creates.
        page = 1;
        loadData(page);
    }

    private Handler handler;

    private void initViews() {
        request = new HomeApi<>();
        //设置刷新时动画的颜色，可以设置4个
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        //setLayoutManager   有三种 GridLayoutManager  LinearLayoutManager  StaggeredGridLayoutManager
        recyclerView.setLayoutManager(layoutManager);
        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //滚动事件监听
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll so the idle-state check below can tell whether the end of
                // the list is on screen.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //停止滚动且已到最后一条时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount()) {
                    // Reached once scrolling stops with last visible index + 1 equal to the item
                    // count, e.g. index 9 of 10 items; setting the flag first keeps later idle
                    // events from starting duplicate loads.
                    if (!noMoreData) {
                        noMoreData = true;
                        page++;
                        loadData(page);
                        LogUtil.log("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new DataListAdapter(getActivity(),dataList,handler);
        recyclerView.setAdapter(adapter);
    }

    private void loadData(final int pageNum) {
        request.load(pageNum, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((HomeHotEntity) response);
            }

            @Override
            public void onBefore(Request v) {
                super.onBefore(v);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the refresh spinner after any outcome; the null check covers views already
                // cleared by unbinding before the response arrives.
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request requet, Exception e) {
                super.onError(requet, e);
                // Only a first-page failure swaps in the failed view, so a failed later page
                // leaves the items already shown.
                if (pageNum == 1) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData(page);
                        }
                    });
                }
            }

            public void handleResponse(HomeHotEntity response) {
                super.onResponse(response);
                // Any exception here, such as getData returning null before size(), is printed and
                // the list is left as it was.
                try {
                    loadingView.dismissLoading();
                    // A ret of 0 means success; any other value shows the server text, sets footer
                    // state 3 and the failed view whatever the page.
                    if (response.getRet() == 0) {
                        int size = response.getData().size();
                        if (pageNum == 1) {
                            adapter.clear();
                            if (size == 0) loadingView.showEmpty();
                        }
                        // Inserting at the current item count appends, and after the page-1 clear
                        // this places the new items from the start.
                        adapter.addData(response.getData(), adapter.getItemCount());
                        updateFooterState(response.getData().size());
                        // For example a page of 3 items marks the end so scrolling no longer
                        // loads, while 5 or more re-enables paging.
                        if (size < 5) {
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                        }
                    } else {
                        Toast.makeText(context,response.getText(),Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        loadingView.showFailed();
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData(page);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Maps a page size to footer state 1 for 5 or more and 2 for 0 to 4; a negative size leaves
     * the footer unchanged.
     */
    private void updateFooterState(int size) {
        if (size >= 5) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < 5) {
            adapter.setFooterState(2);
        }

    }
}
