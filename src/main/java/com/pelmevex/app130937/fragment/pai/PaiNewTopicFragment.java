/*
 * Shows a paged list of new topics with pull-to-refresh and scroll-triggered loading. The first
 * request waits until the fragment becomes visible to the user. init builds the views and adapter,
 * swipe refresh restarts at page 1, and reaching the last row at idle requests the next page.
 * loadTopics sends the page field; its callback clears the list on page 1, appends each result,
 * and sets the adapter footer state and the isLoading flag that gates further scroll loads. A
 * handler given to the adapter can also reload the current page.
 */
package com.pelmevex.app130937.fragment.pai;

import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.EntityLoader;
import com.cyrofen.base.BaseFragment;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.pai.PaiNewTopicEntity;
import com.pelmevex.app130937.fragment.pai.adapter.TopicAdapter;
import com.wangjing.utilslibrary.LogUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PaiNewTopicFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pai_newtopic_toolbar)
    Toolbar toolbar;

    private LinearLayoutManager layoutManager;
    private EntityLoader<PaiNewTopicEntity> loader;
    private TopicAdapter adapter;
    /**
     * Read only in setupViews, so hideToolbar must be called before init for the toolbar to be
     * hidden.
     */
    private boolean showToolbar = true;

    public PaiNewTopicFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_newtopic;
    }

    private int page = 1;
    /**
     * Lets only the first visibility change trigger a load; later ones do nothing here.
     */
    private boolean pendingLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && pendingLoad) {
            pendingLoad = false;
            loadTopics(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void init() {
        setupViews();
    }

    private void setupViews() {
        if (!showToolbar) {
            toolbar.setVisibility(View.GONE);
        }
        loader = new EntityLoader<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging; the page-1 response clears the adapter before adding
                // results.
                page = 1;
                loadTopics(page);
            }
        });
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept here because onScrollStateChanged needs the last visible row when scrolling
                // stops.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only at idle with the final adapter row visible and no load in
                // progress. isLoading starts true and is cleared only by a response with items, so
                // this path stays off until then.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount()) {
                    if (!isLoading) {
                        isLoading = true;
                        // The page is advanced before the request because loadTopics reads the
                        // field.
                        page = page + 1;
                        loadTopics(page);
                        LogUtil.print("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new TopicAdapter(getActivity(), dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The request sends the page field; pageNum only decides whether the response is handled as
     * the first page.
     */
    private void loadTopics(final int pageNum) {
        if (loader == null) {
            loader = new EntityLoader<>();
        }
        loader.loadNewTopics(page, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((PaiNewTopicEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the refresh spinner after every request, on success or error.
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // A first-page failure shows the failed view with a retry; later pages only switch
                // the footer to its error state.
                if (pageNum == 1) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadTopics(page);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }

            public void handleResponse(PaiNewTopicEntity response) {
                super.onResponse(response);
                try {
                    loadingView.dismissLoadingView();
                    if (response.getRet() == 0) {
                        int size = response.getData().size();

                        // Page 1 replaces the list, and an empty first page also shows the empty
                        // view.
                        if (pageNum == 1) {
                            adapter.clear();
                            if (size == 0) {
                                loadingView.showEmpty();
                            }
                        }

                        // A non-empty page re-enables scroll loading; an empty one locks it and
                        // marks the end.
                        if (size > 0) {
                            isLoading = false;
                            adapter.setFooterState(1);
                        } else {
                            isLoading = true;
                            /*************** 加载完了 ***************/
                            adapter.setFooterState(2);
                        }
                        // Appends at the current end, taken from getItemCount.
                        adapter.addData(response.getData(), adapter.getItemCount());
                        /*************** 一页数据少与5，不加载更多 ***************/
                        if (size < 5) {
                            // For a page of 3 items, isLoading was already cleared above, so only
                            // the footer changes to the end state.
                            adapter.setFooterState(2);
                        }
                    } else {
                        // A non-zero ret shows the server's text as a toast.
                        Toast.makeText(context, response.getText(), Toast.LENGTH_LONG).show();
                        /*************** 请求数据出错 ***************/
                        adapter.setFooterState(3);
                        if (pageNum == 1) {
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadTopics(page);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A message with what 1 reloads the current page; other values are ignored. The handler is
     * passed to TopicAdapter when it is created.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadTopics(page);
                    break;
                default:
                    break;
            }
        }
    };
    private boolean isLoading = true;
    /**
     * Passed to TopicAdapter when it is created in setupViews.
     */
    private List<PaiNewTopicEntity.DataEntity> dataList = new ArrayList<>();

    public void hideToolbar() {
        showToolbar = false;
    }
}
