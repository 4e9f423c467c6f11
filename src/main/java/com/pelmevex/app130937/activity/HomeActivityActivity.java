/*
 * Shows a paged, pull-to-refresh list of home activity entries in a RecyclerView and loads
 * ten-item pages through PageRequest. The flow runs init, then initViews, then loadPage(1).
 * Swipe-to-refresh resets the page to 1. Scrolling idle onto the last row increments page and
 * loads again. The response callback fills the adapter, sets the footer state and re-arms
 * reachedEnd. The adapter receives the handler, so it can post TRYAGAIN to reload the current
 * page. When the screen was opened with isGoToMain, back navigation goes to MainTabActivity
 * instead of just closing.
 */
package com.pelmevex.app130937.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.PageRequest;
import com.pelmevex.app130937.callback.HttpCallback;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.entity.home.HomeActivitysEntity;
import com.pelmevex.app130937.fragment.adapter.HomeActivityAdapter;
import com.wangjing.utilslibrary.LogUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the isGoToMain intent extra. It decides whether back navigation opens
     * MainTabActivity and whether ShareSDK is initialised.
     */
    private boolean goToMain = false;
    /**
     * The next page to request, 1-based. It is reset to 1 on refresh and incremented by the scroll
     * listener before each further load.
     */
    private int page = 1;
    private List<HomeActivitysEntity.DataEntity> dataList = new ArrayList<>();
    private HomeActivityAdapter adapter;
    /**
     * Starts as true, so the scroll listener cannot request page 2 before the first response has
     * said whether more data exists.
     */
    private boolean reachedEnd = true;   //标记是否加载到底了
    private PageRequest<HomeActivitysEntity> entityRequest;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public static final int TRYAGAIN = 0x01;

    /**
     * The adapter is given this handler, and a TRYAGAIN message reloads whatever page the field
     * currently holds.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case TRYAGAIN:
                    loadPage(page);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setAppTheme() {

    }
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_homeactivity);
        // Binding must happen before initViews(), which uses toolbar, swiperefreshlayout,
        // recyclerView and btn_back.
        ButterKnife.bind(this);
        setSlideBack();
        initViews();
        // initViews() has already created entityRequest and adapter, which loadPage and its
        // callback need.
        loadPage(page);
    }

    /**
     * 加载数据
     * @param page
     */
    private void loadPage(int page) {
        // Inside the callback, page refers to this parameter and not to the field, so the page-1
        // checks test the page that was actually requested.
        entityRequest.requestPage(page, new HttpCallback<HomeActivitysEntity>() {

            @Override
            public void onResponse(HomeActivitysEntity response) {
                super.onResponse(response);
                try {
                    loadingView.dismissLoadingView();
                    int ret = response.getRet();
                    if (ret == 0) {
                        int dataSize = response.getData().size();
                        // A first-page response replaces the list rather than appending, which is
                        // how pull-to-refresh discards old rows. An empty first page also switches
                        // the loading view to its empty state.
                        if (page == 1) {
                            adapter.clear();
                            if (dataSize == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        List<HomeActivitysEntity.DataEntity> data = response.getData();
                        // New rows are appended after the current item count, so later pages
                        // extend the list.
                        adapter.addData(data, adapter.getItemCount());
                        updateFooter(response.getData().size());
                        // A page with fewer than ten items is treated as the last one. For
                        // example, 7 items set reachedEnd to true and footer state 2, so no
                        // further scroll loads happen. 10 items set reachedEnd to false and footer
                        // state 1, so the next idle scroll at the bottom loads page + 1.
                        if (response.getData().size() < 10) {
                            reachedEnd = true;
                        } else {
                            reachedEnd = false;
                        }
                    } else {
                        // A non-zero ret shows the server's text and footer state 3. On the first
                        // page it also shows the failed view.
                        Toast.makeText(HomeActivityActivity.this, response.getText(), Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry reads the field, so it reloads whichever page the
                                    // activity is on when the user taps.
                                    loadPage(HomeActivityActivity.this.page);
                                }
                            });
                        }
                    }
                    // Null-checked because the callback can arrive after the views have been
                    // unbound.
                    if (swiperefreshlayout != null)
                        swiperefreshlayout.setRefreshing(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                if (swiperefreshlayout != null)
                    swiperefreshlayout.setRefreshing(false);
                // A network error leaves reachedEnd as the scroll listener set it, so scrolling
                // alone does not request again.
                adapter.setFooterState(3);
                if (page == 1) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(HomeActivityActivity.this.page);
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * Ten or more items means state 1; 0 to 9 means state 2. A negative size leaves the footer
     * unchanged.
     */
    private void updateFooter(int size) {
        if (size >= 10) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(2);
        }
    }

    private void initViews() {
        toolbar.setContentInsetsAbsolute(0,0);
        goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        if (goToMain) {
            // ShareSDK is initialised only on the isGoToMain path.
            ShareSDK.initSDK(this);
        }
        entityRequest = new PageRequest<>();
        swiperefreshlayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. The response handler then clears the adapter
                // because page equals 1.
                page = 1;
                loadPage(page);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        // 滑到底部时加载下一页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisible;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                lastVisible = layoutManager.findLastVisibleItemPosition();

                // The load fires only when scrolling has stopped, the last visible position is the
                // adapter's final item (position + 1 == item count) and more data is expected.
                // reachedEnd is set to true before the request so repeated idle events cannot load
                // the same page twice. The response sets it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisible + 1 == adapter.getItemCount() && !reachedEnd) {
                    reachedEnd = true;
                    page++;
                    loadPage(page);
                    LogUtil.log("onScrollStateChanged==》", "到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // dataList is handed to the adapter here. The response handler then adds data through the
        // adapter, not through this list.
        adapter = new HomeActivityAdapter(this, dataList,handler);
        recyclerView.setAdapter(adapter);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Beyond row 20 it first jumps to row 20, so the smooth scroll to the top animates across at
     * most 20 rows.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            Intent intent = new Intent(this, MainTabActivity.class);
            // NEW_TASK is added to this intent before finish() closes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
