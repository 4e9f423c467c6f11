/*
 * Lists the signed-in user's saved classify items in a paged, pull-to-refresh feed, and removes an
 * item when its collection is cancelled. init sends users who are not logged in to the login
 * screen and finishes. Otherwise it registers on the application bus, builds the list and loads
 * the first page. getData fetches the page named by the page field, which starts at 0 and
 * afterwards holds the cursor the server returns. refreshGeneration lets callbacks from requests
 * made before a refresh be ignored. ClassifyEvent messages of type 100 trigger a cancel request
 * and, on success, remove the item at the event's position.
 */
package com.pelmevex.app130937.classify.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.module.base.ModuleDivider;
import com.pelmevex.app130937.classify.adapter.ClassifyHomeAdapter;
import com.pelmevex.app130937.classify.entity.MyClassifyResultEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import com.squareup.okhttp.Request;
import lib.app.base.api.ClassifyService;
import lib.app.base.callback.BaseCallback;
import lib.app.base.classify.event.ClassifyEvent;
import account.UserSession;

/**
 * 我的分类收藏
 */
public class ClassifyCollectionActivity extends BaseActivity {
    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public TextView toolbarTitle;

    // recyclerview布局
    public VirtualLayoutManager layoutManager;
    public ClassifyHomeAdapter adapter;
    /**
     * 0 asks for the first page and makes a successful response clear the list first; after each
     * success it holds the server's cursor.
     */
    public int page;

    /**
     * Created on the first getData call and reused for every page request after that.
     */
    public ClassifyService<ModuleDataEntity> dataRequest;

    // Bumped on each pull-to-refresh so responses to earlier requests are ignored.
    private int refreshGeneration;

    // 是否正在加载更多
    public boolean loadingMore = false;

    /**
     * One dialog shared by every cancel request, created on the first qualifying event.
     */
    public ProgressDialog progressDialog;
    public ClassifyService<MyClassifyResultEntity> classifyResultRequest;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_collection);
        // Users without a session are sent to login, and this screen closes before anything is
        // registered or loaded.
        if (!UserSession.getInstance().isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack();
        // Registration lets onEvent receive ClassifyEvent posts; onDestroy unregisters.
        MyApplication.getBus().register(this);

        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }

        // These views are looked up directly rather than bound, so the fields are non-null only
        // from here on.
        Toolbar toolbar = findViewById(R.id.tool_bar_base);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        recyclerView = findViewById(R.id.recyclerView);

        setBaseBackToolbar(toolbar, "我的收藏");
        setUniversalTitle(toolbarTitle);

        initRecyclerView();

        getData();
    }

    public final void initRecyclerView() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 设置item添加和移除的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 创建vlayout
        layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);

        // 创建对应的适配器的类型
        adapter = new ClassifyHomeAdapter(mContext, recyclerView.getRecycledViewPool(),
                layoutManager, 100);
        // 设置适配器
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));

        // A footer click loads more using whatever cursor page currently holds.
        adapter.setFooterListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int page) {
                getData();// 加载更多数据
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 0 makes the next response replace the list. Bumping the
                // generation makes callbacks from requests already in flight return early.
                page = 0;// 恢复为初始页面
                refreshGeneration++;
                getData();// 刷新数据
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                // Load-more fires only when scrolling has stopped with the last adapter item
                // visible and the footer in its loading state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager
                        .findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // 让它显示正在加载中数据
                    if (adapter.isFooterLoading()) {
                        // loadingMore keeps repeated idle events at the bottom from starting a
                        // second request. onAfter of the current generation clears it again.
                        if (!loadingMore) {
                            loadingMore = true;
                            adapter.setFooterState(1103);
                            getData();// 滑到底部加载更多数据
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void getData() {
        if (dataRequest == null) {
            dataRequest = new ClassifyService<>();
        }
        // Each request captures the generation, so its callbacks can tell whether a refresh has
        // started since it was sent.
        final int generation = refreshGeneration;

        dataRequest.getCollectList(page, new BaseCallback<ModuleDataEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // A stale request leaves the refresh spinner and loadingMore alone; the newer
                // request's onAfter resets them.
                if (generation != refreshGeneration) {
                    return;
                }
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                loadingMore = false;

            }

            @Override
            public void onError(Request call, Exception e, int code) {
                super.onError(call, e, code);
                if (generation != refreshGeneration) {
                    return;
                }
                // For a current request that fails, the loading view shows the code, and tapping
                // it reloads with the same page value.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(true);
                        getData();
                    }
                });
            }

            @Override
            public void onSuccess(ModuleDataEntity resultDataEntity) {
                super.onSuccess(resultDataEntity);
                if (generation != refreshGeneration) {
                    return;
                }
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                // A ret of 0 counts as success; any other value is shown as a failure code with a
                // retry.
                if (resultDataEntity.getRet() == 0) {

                    mLoadingView.dismissLoadingView();

                    // More than five feed entries sets footer state 1104, otherwise 1105. For
                    // example, a page of 6 entries gives 1104, and a page of 5 or a missing feed
                    // gives 1105.
                    if (resultDataEntity.getData() != null && resultDataEntity.getData().getFeed() != null
                            && resultDataEntity.getData().getFeed().size() > 5) {
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(
                                1105);
                    }

                    // 第一页需要把数据都清空
                    if (page == 0) {
                        // On the first page, including after a refresh, old items are cleared
                        // before new ones are added. An empty or missing feed switches to the
                        // empty view, and tapping it reloads from page 0.
                        adapter.clearData();

                        if ((resultDataEntity.getData() == null || resultDataEntity.getData().getFeed() == null
                                || resultDataEntity.getData().getFeed().size() == 0)
                                && mLoadingView != null) {
                            mLoadingView.showEmpty();
                            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page = 0;
                                    mLoadingView.showLoading();
                                    getData();
                                }
                            });
                        }
                    }
                    if (resultDataEntity.getData() != null) {
                        adapter.addDataEntity(resultDataEntity.getData());
                        // The server's cursor replaces page and is sent with the next getData
                        // call.
                        page = resultDataEntity.getData().getCursor();
                    }
                } else if (mLoadingView != null) {
                    // The retry calls getData without resetting page, so it repeats the request
                    // that failed.
                    mLoadingView.showFailed(resultDataEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }

            }
        });

    }

    public void onEvent(ClassifyEvent eventObj) {
        if (eventObj == null) {
            return;
        }

        // Only type 100 events with a non-negative position lead to a cancel request; all other
        // events are ignored.
        if (eventObj.getType() == 100) {
            if (eventObj.getPosition() >= 0) {

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();

                if (classifyResultRequest == null) {
                    classifyResultRequest = new ClassifyService<>();
                }

                // The request is keyed by the event's id, and on success the item removed is the
                // one at the event's position.
                classifyResultRequest.cancelCollect(eventObj.getId(), new BaseCallback<MyClassifyResultEntity>() {
                    @Override
                    public void onSuccess(MyClassifyResultEntity entity) {
                        super.onSuccess(entity);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The item is removed only when ret is 0. For any other ret, or on error,
                        // only the dialog closes and the list stays as it is.
                        if (entity.getRet() == 0) {
                            adapter.removeItem(eventObj.getPosition());
                        }
                    }

                    @Override
                    public void onError(Request call, Exception e, int code) {
                        super.onError(call, e, code);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

            }
        }
    }
}
