package com.cyrofen.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * A vertical list with the page counter that paged lists read (pages start at 1; mPageSize is the
 * size of a full page). Placed in a SwipeRefreshLayout, it pulls to refresh through that layout,
 * which then shows its refreshing state.
 */
public class PullRefreshRecycleView extends RecyclerView {

    private int mPage = 1;
    private int mPageSize = 10;
    private boolean loadMoreEnabled = true;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    private SwipeRefreshLayout refreshLayout() {
        return getParent() instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) getParent() : null;
    }

    public RecyclerView getRecycleView() {
        return this;
    }

    public PullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        if (refreshLayout() != null) {
            refreshLayout().setEnabled(enabled);
        }
        return this;
    }

    public PullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getmPage() {
        return mPage;
    }

    /** Goes back to page 1 before the list is loaded again. */
    public void prepareRefresh() {
        mPage = 1;
    }

    /** Shows the refreshing state and starts again from page 1. */
    public void startRefresh() {
        prepareRefresh();
        if (refreshLayout() != null) {
            refreshLayout().setRefreshing(true);
        }
    }

    public void finishRefresh() {
        if (refreshLayout() != null) {
            refreshLayout().setRefreshing(false);
        }
    }

    public void notifyDataChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** Shows the loaded rows: a quick adapter takes page 1 as its data and appends later pages; the refresh ends. */
    @SuppressWarnings("unchecked")
    public void setData(List data) {
        if (getAdapter() instanceof BaseQuickAdapter) {
            if (mPage == 1) {
                ((BaseQuickAdapter) getAdapter()).setNewData(data);
            } else if (data != null) {
                ((BaseQuickAdapter) getAdapter()).getData().addAll(data);
                notifyDataChanged();
            }
        } else {
            notifyDataChanged();
        }
        mPage++;
        finishRefresh();
    }

    /** A failed load ends the refresh; the page stays, so the same page is asked for again. */
    public void loadFailed(int code) {
        finishRefresh();
    }
}
