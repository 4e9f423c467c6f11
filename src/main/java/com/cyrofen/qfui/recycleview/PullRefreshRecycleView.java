package com.cyrofen.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical RecyclerView inside a SwipeRefreshLayout, with the page counter that paged lists read
 * (pages start at 1; mPageSize is the size of a full page).
 */
public class PullRefreshRecycleView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean loadMoreEnabled = true;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A pull starts again from the first page.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                prepareRefresh();
            }
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public PullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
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

    /** Shows the refresh indicator and starts again from page 1. */
    public void startRefresh() {
        prepareRefresh();
        refreshLayout.setRefreshing(true);
    }

    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public void notifyDataChanged() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** A failed load ends the refresh; the page stays, so the same page is asked for again. */
    public void loadFailed(int code) {
        finishRefresh();
    }
}
