package com.cyrofen.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads a list's next page as it is scrolled: asks its executor for more data when the list nears
 * its end (preloading) or stops at its end, unless a page is loading or there is no more.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final InfLoaderExecutor executor;

    public RecyclerViewMoreLoader(InfLoaderExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && executor.openPreLoad()) {
            loadIfWithin(recyclerView, Math.max(executor.getPreLoadOffset(), 0));
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !executor.openPreLoad()) {
            loadIfWithin(recyclerView, 0);
        }
    }

    /** Asks for more when the last visible row is at most offset rows before the last one. */
    private void loadIfWithin(RecyclerView recyclerView, int offset) {
        if (executor.isLoading() || !executor.hasMoreData()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int count = layoutManager.getItemCount();
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= count - 1 - offset) {
            executor.getMoreData();
        }
    }
}
