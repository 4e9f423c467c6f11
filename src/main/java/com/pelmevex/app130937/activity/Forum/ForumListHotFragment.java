/*
 * Loads a board's hot threads into a ForumListAdapter on first display, on pull-down and when the
 * handler gets TRYAGAIN. Each successful load replaces the whole list and then sets the footer
 * state.
 */
package com.pelmevex.app130937.activity.Forum;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.BaseFragment;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.adapter.ForumListAdapter;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.forum.ForumListActivityEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/** The third page of a board's thread list (精华热帖): the board's threads with the most replies first. */
public class ForumListHotFragment extends BaseFragment {
    private ForumListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private final EntityRequester<ForumListActivityEntity> requester = new EntityRequester<>();
    /**
     * Bound to the main looper, so a TRYAGAIN sent to this handler, which the adapter is given,
     * reloads on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ForumListActivity.TRYAGAIN) {
                refresh();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forumlist_latest_publish;
    }

    @Override
    public void init() {
        swipeRefreshLayout = mRootView.findViewById(R.id.swiperefreshlayout);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and is given the handler, so its messages come back here.
        adapter = new ForumListAdapter(getActivity(), new ArrayList<ForumListActivityEntity.DataEntity.ThreadEntity>(), handler, 2);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        mLoadingView.showLoading(false);
        refresh();
    }

    public void refresh() {
        // The fragment must be created with arguments holding the board's FID, or getArguments()
        // is null here.
        requester.requestHotThreads(getArguments().getString(ForumListActivity.FID), new HttpCallback<ForumListActivityEntity>() {
            @Override
            public void onResponse(ForumListActivityEntity response) {
                mLoadingView.dismissLoadingView();
                // Cleared before adding, so a refresh replaces the list. A nonzero ret or missing
                // data leaves it empty, with the footer still set to 2.
                adapter.clearData();
                if (response.getRet() == 0 && response.getData() != null) {
                    adapter.addData(response.getData().getThread());
                }
                adapter.setFooterState(2);
            }

            @Override
            public void onError(Request request, Exception e) {
                mLoadingView.dismissLoadingView();
                // On error the old rows stay and only the footer changes, to 3.
                adapter.setFooterState(3);
            }

            @Override
            public void onAfter() {
                // Stops the pull-down spinner. The first load also shows mLoadingView, which is
                // dismissed in both result paths.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
