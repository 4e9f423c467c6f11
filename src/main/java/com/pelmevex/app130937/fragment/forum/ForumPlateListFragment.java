/*
 * lazyLoad asks for page 1 and the scroll listener for page page+1; bus events and the tab re-tap
 * ask for page 1 again, all through loadPage. loadPage numbers each request with requestSeq, so
 * only the newest answer is applied. The loading flag blocks further scroll-triggered pages until
 * that answer's onAfter. A successful page 1 replaces the adapter's data, later pages append, and
 * the server's cursor is kept for the next page; failed marks the footer and, on page 1, shows a
 * retryable error.
 */
package com.pelmevex.app130937.fragment.forum;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app130937.base.BaseLazyFragment;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;

import java.util.List;

import callback.ApiCallback;
import forumevent.PublishVisibilityEvent;
import forumevent.RefreshEvent;
import forumevent.RefreshFinishEvent;
import forumevent.SortSelectEvent;
import forumevent.TypeSelectEvent;
import network.ApiClient;
import params.MapParams;
import retrofit2.Call;

/**
 * One tab of a forum plate: the forum's threads of that tab (typeid and sort filters applied),
 * page by page from forum/forum-plate-index, the next page loaded when the list nears its end.
 * It reloads when the plate's pull-to-refresh names its tab (and then answers with a
 * RefreshFinishEvent), when a type or, for its own page, a sort is chosen, and when its tab is
 * tapped twice. Scrolling down asks the plate to hide its publish button, scrolling up to show it.
 */
public class ForumPlateListFragment extends BaseLazyFragment {
    /**
     * Argument keys. ARG_TAB_ID also names the tab id inside the request's params.
     */
    private static final String ARG_FID = "fid";
    private static final String ARG_TYPE_ID = "type_id";
    private static final String ARG_TAB_ID = "tab_id";
    private static final String ARG_SORT_ID = "sort_id";
    private static final String ARG_POSITION = "position";

    /**
     * Created once for each fragment instance, when the instance is built.
     */
    private final ForumService forumService = ApiClient.instance().create(ForumService.class);
    private RecyclerView recyclerView;
    private ForumPlateTopDelegateAdapter adapter;
    private String fid;
    private int typeId;
    private int tabId;
    private int sortId;
    private int position;
    /**
     * page is the last page applied, and cursor is the value the server returned with it. Both
     * change only on success.
     */
    private int page = 1;
    private int cursor = 0;
    private boolean hasMore = true;
    private boolean loading;
    private boolean refreshAsked;
    /** Number of the latest page request; answers to earlier ones are dropped. */
    private int requestSeq;
    /** The publish button's state last asked for: 1 shown, 0 hidden. */
    private int publishState = 1;

    public static ForumPlateListFragment newInstance(String fid, int typeId, int tabId, int sortId, int position) {
        ForumPlateListFragment fragment = new ForumPlateListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FID, fid);
        args.putInt(ARG_TYPE_ID, typeId);
        args.putInt(ARG_TAB_ID, tabId);
        args.putInt(ARG_SORT_ID, sortId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_list;
    }

    @Override
    public void init() {
        Bundle args = getArguments();
        if (args != null) {
            fid = args.getString(ARG_FID);
            typeId = args.getInt(ARG_TYPE_ID);
            tabId = args.getInt(ARG_TAB_ID);
            sortId = args.getInt(ARG_SORT_ID);
            position = args.getInt(ARG_POSITION);
        }
        // The check keeps the fragment from registering twice if init runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ForumPlateTopDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy > 0 (scrolling down) asks for the button hidden (0), and dy < 0 asks for it
                // shown (1); dy 0 keeps the current state. An event is posted only on a change, so
                // a long scroll down posts one event.
                int state = dy > 0 ? 0 : dy < 0 ? 1 : publishState;
                if (state != publishState) {
                    publishState = state;
                    MyApplication.getBus().post(new PublishVisibilityEvent(state));
                }
                // The next page is requested only when scrolling down, more pages exist, no
                // request is in flight, and the list can't scroll further down.
                if (dy > 0 && hasMore && !loading && !view.canScrollVertically(1)) {
                    loadPage(page + 1);
                }
            }
        });
        // The loading view stays up until the first answer to a page request.
        mLoadingView.showLoading(true);
    }

    @Override
    public void lazyLoad() {
        loadPage(1);
    }

    /** The tab tapped again (the plate's bar double-tapped): back to the top and the first page again. */
    @Override
    public void scrollToTopAndRefresh() {
        // recyclerView is null before init, so an early call does nothing.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            loadPage(1);
        }
    }

    private void loadPage(final int pageToLoad) {
        // Before init there is no adapter to fill, so no request is sent.
        if (adapter == null) {
            return;
        }
        loading = true;
        // Example: page 2 is in flight as seq 3, and a refresh sends seq 4. When the page 2 answer
        // comes back, 3 ≠ 4, so it is dropped, including its onAfter; only seq 4's onAfter clears
        // loading.
        final int seq = ++requestSeq;
        // Page 1 starts from cursor 0; later pages continue from the cursor of the last page
        // applied.
        int pageCursor = pageToLoad == 1 ? 0 : cursor;
        String params = JSON.toJSONString(MapParams.of(ARG_TAB_ID, tabId));
        adapter.setFooterState(BaseQfDelegateAdapter.STATE_LOADING);
        forumService.getForumPlateIndex(pageToLoad, typeId, fid, pageCursor, sortId, params).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                if (seq != requestSeq) {
                    return;
                }
                mLoadingView.dismissLoadingView();
                ModuleDataEntity.DataEntity data = response.getData();
                List<ModuleItemEntity> feed = data == null ? null : data.getFeed();
                // Page 1 replaces the list; later pages are appended.
                if (pageToLoad == 1) {
                    adapter.cleanData();
                }
                adapter.addData(feed);
                // On failure page is not advanced. After a failed page 2, page stays 1, and the
                // next scroll to the end asks for page 2 again.
                page = pageToLoad;
                cursor = data == null ? 0 : data.getCursor();
                // An empty or missing feed ends paging. On page 1 it also shows the empty state.
                hasMore = feed != null && !feed.isEmpty();
                adapter.setFooterState(hasMore ? BaseQfDelegateAdapter.STATE_NORMAL : BaseQfDelegateAdapter.STATE_ENDING);
                if (pageToLoad == 1 && !hasMore) {
                    mLoadingView.showEmpty(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                if (seq != requestSeq) {
                    return;
                }
                failed(pageToLoad, httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                if (seq != requestSeq) {
                    return;
                }
                failed(pageToLoad, ret);
            }

            @Override
            public void onAfter() {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                // refreshAsked stays set if the refresh request was superseded, so the newest
                // answer's onAfter still posts the RefreshFinishEvent.
                if (refreshAsked) {
                    refreshAsked = false;
                    MyApplication.getBus().post(new RefreshFinishEvent());
                }
            }
        });
    }

    /**
     * Every failure marks the footer as an error. Only a failed page 1 replaces the screen with an
     * error whose tap reloads page 1.
     */
    private void failed(final int pageToLoad, int code) {
        adapter.setFooterState(BaseQfDelegateAdapter.STATE_ERROR);
        if (pageToLoad == 1) {
            mLoadingView.showError(code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(true);
                    loadPage(1);
                }
            });
        }
    }

    public void onEvent(RefreshEvent event) {
        // The plate's refresh names one tab, and only the list of that tab reloads.
        if (event.tabId == tabId) {
            refreshAsked = true;
            loadPage(1);
        }
    }

    /**
     * There is no check here, so every registered list takes the new type and reloads.
     */
    public void onEvent(TypeSelectEvent event) {
        typeId = event.getTypeId();
        loadPage(1);
    }

    public void onEvent(SortSelectEvent event) {
        // The sort applies only to the list whose position matches the event's page.
        if (event.getPage() == position) {
            sortId = event.getSortId();
            loadPage(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment stays registered until onDestroy, so it can receive events after its view
        // is gone.
        MyApplication.getBus().unregister(this);
    }
}
