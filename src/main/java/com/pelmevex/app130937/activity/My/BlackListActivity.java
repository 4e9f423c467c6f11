/*
 * Loads the blocked-user list page by page into MeetBlackListAdapter and switches the loading view
 * to its empty or failed state. The page counter is shared by the adapter's load-more callback,
 * pull-to-refresh and the response handlers. Load-more raises it, refresh sets it back to 1, and a
 * failure on a later page steps it back so the same page is asked for again.
 */
package com.pelmevex.app130937.activity.My;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.MeetBlackListAdapter;
import com.pelmevex.app130937.entity.MeetBlackListEntity;

import java.util.List;

import callback.ApiCallback;
import kotlin.Unit;
import network.ApiClient;
import retrofit2.Call;

/**
 * The users this user blocked (user/black-list), a page at a time, each with a button that takes
 * them off the site's black list (type 0); the empty page shows when none is left.
 */
public class BlackListActivity extends BaseActivity {

    public MeetBlackListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The page the next request asks for. At 1 a reply replaces the list; above 1 it is appended.
     */
    private int page = 1;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_meetblacklist);
        setTitle(R.string.nav_black_list_title);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls this when it wants more rows. The counter is raised before the fetch,
        // so the request asks for the following page.
        adapter = new MeetBlackListAdapter(this, () -> {
            page++;
            getData();
            return Unit.INSTANCE;
        }, empty -> {
            if (empty) {
                mLoadingView.showEmpty(true);
            }
            return Unit.INSTANCE;
        }, 0);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(() -> {
            // Going back to 1 makes onSuc call setData instead of addData, so the whole list is
            // rebuilt.
            page = 1;
            getData();
        });
        getData();
    }

    private void getData() {
        ApiClient.getInstance().create(UserService.class).getBlackList(page).enqueue(new ApiCallback<BaseEntity<MeetBlackListEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetBlackListEntity> response) {
                refreshLayout.setRefreshing(false);
                mLoadingView.dismissLoadingView();
                // A reply without data counts the same as a null list.
                List<MeetBlackListEntity.Item> list = response.getData() != null ? response.getData().getList() : null;
                // Only the first page can end in the empty view. An empty later page appends
                // nothing and still sets the footer.
                if (page == 1 && (list == null || list.isEmpty())) {
                    mLoadingView.showEmpty(true);
                    return;
                }
                if (page == 1) {
                    adapter.setData(list);
                } else if (list != null) {
                    adapter.addData(list);
                }
                // Example: a page of 7 items sets footer state 1104, while a page of 6, an empty
                // page or a null list sets 1105.
                adapter.setFooterState(list != null && list.size() > 6 ? 1104 : 1105);
            }

            @Override
            public void onFail(Call<BaseEntity<MeetBlackListEntity>> call, Throwable t, int httpCode) {
                refreshLayout.setRefreshing(false);
                // Example: a failure while asking for page 3 sets page back to 2, so the next
                // load-more raises it to 3 and retries that page.
                if (page > 1) page--;
                mLoadingView.showFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<MeetBlackListEntity> response, int ret) {
                refreshLayout.setRefreshing(false);
                if (page > 1) page--;
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
