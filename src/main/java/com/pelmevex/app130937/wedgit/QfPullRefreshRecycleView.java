package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;

import java.util.List;

/**
 * A paged list: a RecyclerView laid out by a VirtualLayoutManager (for the module delegate
 * adapters) inside a SwipeRefreshLayout. A pull asks the listener for page 1; scrolling to the
 * last row asks for the next page. A failed load gives the page back, so it is asked for again.
 */
public class QfPullRefreshRecycleView extends FrameLayout {

    /** Asked to load the given page (1 on a pull, the next page at the end of the list). */
    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int page);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private OnRefreshOrLoadMoreListener listener;
    private LoadingView loadingView;
    private String emptyTip;
    private boolean emptyTipCover;
    private int mPage = 1;
    private boolean loading;
    private boolean loadMoreEnabled = true;
    private String emptyText;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            loadDone();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loadDone();
        }
    };

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPage();
                request();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int count = mLayoutManager.getItemCount();
                if (loadMoreEnabled && dy > 0 && !loading && count > 0 && mLayoutManager.findLastVisibleItemPosition() >= count - 1) {
                    mPage++;
                    request();
                }
            }
        });
    }

    private void request() {
        if (listener != null) {
            loading = true;
            listener.refrishOrLoadMore(mPage);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadDone() {
        loading = false;
        refreshLayout.setRefreshing(false);
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
    }

    public QfPullRefreshRecycleView setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        adapter.registerAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** With load-more off, scrolling to the last row asks for no next page. */
    public QfPullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** The text the loading view shows when the first page is empty. */
    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    /** A first page that fails shows on this view, which asks for page 1 again when tapped. */
    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    /** An empty first page shows this text on the loading view (covering the page when cover is set). */
    public QfPullRefreshRecycleView setEmptyTip(String tip, boolean cover) {
        this.emptyTip = tip;
        this.emptyTipCover = cover;
        return this;
    }

    /**
     * A page has arrived: page 1 replaces the modules of a BaseQfDelegateAdapter, a later page
     * adds to them; an empty feed ends the list (on page 1 the footer shows the empty state), and
     * a first page with rows takes the loading view away.
     */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQfDelegateAdapter && entity != null && entity.getData() != null) {
            BaseQfDelegateAdapter delegateAdapter = (BaseQfDelegateAdapter) adapter;
            delegateAdapter.updateFooter(entity);
            List<?> feed = entity.getData().getFeed();
            if (mPage == 1 && (feed == null || feed.isEmpty())) {
                if (emptyText != null && loadingView != null) {
                    loadingView.showEmpty(emptyText, false);
                }
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.STATE_EMPTY);
                if (emptyTip != null && loadingView != null) {
                    loadingView.showEmpty(emptyTip, emptyTipCover);
                }
            } else if (mPage == 1 && loadingView != null) {
                loadingView.dismissLoadingView();
            }
            if (mPage == 1) {
                delegateAdapter.setData(entity.getData());
            } else {
                delegateAdapter.addDataEntity(entity.getData());
            }
        }
        loadDone();
    }

    public QfPullRefreshRecycleView setPullRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
        return this;
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void finishRefresh() {
        loadDone();
    }

    public void scrollToTop(boolean smooth) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }
    }

    /** The page that failed is asked for again next time; a failed first page shows on the loading view. */
    public void loadFailed(int code) {
        if (mPage > 1) {
            mPage--;
        } else if (loadingView != null) {
            loadingView.showFailed(code);
            loadingView.setOnFailedClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingView.showLoading(true);
                    resetPage();
                    request();
                }
            });
        }
        loadDone();
    }
}
