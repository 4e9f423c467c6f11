/*
 * Shows one home tab's forum feed as a paged list. It draws a cached first page at once and then
 * always loads fresh data from the network. init reads the cache into the data field and renders
 * it through showCachedData, then calls loadForumPage. The response callbacks fill the
 * InfoFlowDelegateAdapter, advance the page and cursors fields, and call applyForumInfo to fill
 * the forum header. The loading and hasMore fields are shared with the scroll-driven more-loader,
 * which uses them to decide when to request the next page. Swipe refresh, the scroll-to-top
 * methods and matching ChannelRefreshEvents all call resetPaging before reloading page 1.
 */
package com.pelmevex.app130937.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.ForumPlateActivity;
import com.pelmevex.app130937.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;
import com.pelmevex.app130937.util.RequestHelper;
import com.pelmevex.app130937.wedgit.behavior.CommonBehavior;
import com.cyrofen.base.apiservice.HomeService;
import com.pelmevex.app130937.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.HomeColumnForumExt;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import cache.CacheHelper;

import callback.ApiCallback;

import config.AppConfig;

import event.ChannelRefreshEvent;

import image.ImageLoader;

import image.ImageOptions;

import network.ApiClient;

import retrofit2.Call;

public class HomeForumFragment extends BaseColumnFragment {
    /**
     * Size threshold: a cached feed with at least this many items counts as having more pages. The
     * scroll helpers also jump to this position before moving to the top.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Created in initViews and replaced or appended to by the response callbacks. It also owns the
     * footer state codes set throughout.
     */
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Set to false on the first idle scroll state, so that event dismisses the loading view only
     * once.
     */
    public boolean searchBarShown = true;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Next page to request. loadForumPage always sends this field, and it advances only after a
     * successful response that carries feed data. While it is 1, the next response replaces the
     * list instead of appending.
     */
    public int page = 1;
    /**
     * 初始值"0"
     * 初始化分页游标
     */
    public String cursors = "0";
    /**
     * 初始值-1
     * 初始化fid参数，“fid" 不为-1时，标识在展示固定版块信息
     */
    public int fid = -1;
    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The cache stores only the first page, under cacheKey, which init builds from tabId.
     */
    public CacheHelper cache;
    /**
     * showCachedData reads this field, so it must be non-null before that call. The onSuc
     * parameter of the same name shadows it.
     */
    public ModuleDataEntity.DataEntity data;
    public String cacheKey = null;
    public CoordinatorLayout coordinatorLayout;
    public CommonBehavior commonBehavior;
    /**
     * Read by the more-loader: it requests a page only while hasMore is true and loading is false.
     * onAfter clears loading after every request.
     */
    public boolean hasMore = true;
    public boolean loading;

    /**
     * Kept so resetPaging can cancel the request still in flight.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    @Override
    public int getLayoutId() {
        // is_in_channel is set by newInstance and read here, before the layout is inflated, so
        // initViews sees the right isInChannel.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public int getColumnLayoutId() {
        return R.layout.fragment_home_forum;
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    @Override
    public int getContentHeight() {
        // Returns 0 until the swipe layout has been bound.
        if(null == swipeRefreshLayout){
            return 0;
        }
        return swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void init() {
        // Registration is checked so that calling init again does not register twice. onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_cache_key" + tabId;
        loadingView.showLoading(false);
        cache = CacheHelper.getInstance(mContext);
        initViews();
        // If the cache holds an object of another type, the ClassCastException is caught and
        // treated as no cache.
        try {
            data = (ModuleDataEntity.DataEntity) cache.getObject(cacheKey);
        } catch (ClassCastException e) {
            data = null;
        }
        // With a cached page: draw it, show the refresh spinner, and set loading so the
        // more-loader stays idle until the network reply. onAfter clears both.
        if (data != null) {
            swipeRefreshLayout.setRefreshing(true);
            loading = true;
            showCachedData();
        }
        // Always fetches, even after drawing from the cache. page is still 1 here.
        loadForumPage(page);
    }

    /**
     * Requires data to be non-null; data.getExt() may be null. The footer follows the cached feed size
     * against PAGE_SIZE.
     */
    public final void showCachedData() {
        HomeColumnForumExt forumInfo = data.getExt() != null ? data.getExt().getForumInfo() : null;
        if (forumInfo != null) {
            applyForumInfo(forumInfo);
        }
        loadingView.dismissLoadingView();
        // Clearing first makes the cached page replace the list rather than append to it.
        adapter.cleanDataWithNotify();
        adapter.addData(data);
        // Example: a cached feed of 20 items gives footer 1104 and hasMore true; 12 items give
        // 1105 and hasMore false.
        updateFooterState(data.getFeed().size());
    }

    @Override
    public void onVisible() {
        super.onVisible();

    }

    /**
     * Needs the bound views and getView() to be non-null, so init calls it only after binding.
     */
    private void initViews() {
        coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.main_content);
        // The header behaviour is configured with offsets 80 to 100 and a 400 ms duration. The
        // scroll-to-top methods call show() on it.
        commonBehavior = CommonBehavior.from(rl_top_forum).setInChannel(isInChannel)
                .setMinOffset(80).setMaxOffset(100).setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 stops item updates from playing the change animation.
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 with cursor "0" and cancels the old call. It then
                // redraws any cached page at once while the network request runs.
                resetPaging();
                data = (ModuleDataEntity.DataEntity) cache.getObject(cacheKey);
                if (data != null) {
                    showCachedData();
                }
                loadForumPage(page);
            }
        });

        // Inside a channel, swipe is set once here from the channel's rule. Outside a channel,
        // onScrolled toggles it on every scroll.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshHandledByChannel(this));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // newState 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (searchBarShown && newState == 0) {
                    loadingView.dismissLoadingView();
                    searchBarShown = false;
                    LogUtil.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //列表滚到最上面了 显示下拉刷新
                if (!isInChannel)
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
        // The more-loader calls getMoreData with a preload offset of 4, only while hasMoreData is
        // true and isLoading is false.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public void getMoreData() {
                // Setting loading before the request keeps further scroll events from starting a
                // second load. Footer 1103 is shown meanwhile.
                loading = true;
                adapter.setFooterState(1103);
                loadForumPage(page);
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        }));
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fid stays -1 until applyForumInfo sets it, so a click before that does nothing.
                if (fid != -1) {
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(fid));
                    startActivity(intent);
                }
            }
        });

    }

    private void updateFooterState(int size) {
        // Only the cached path uses this. getFeed().size() is never negative, so one of the two
        // branches always runs.
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1104);
            hasMore = true;
        } else if (size >= 0 && size < PAGE_SIZE) {
            adapter.setFooterState(1105);
            hasMore = false;
        }
    }

    private void loadForumPage(final int pageNumber) {
        // Defaults to "" when the key is unset.
        String select_name = AppConfig.getInstance().getString("select_name", "");
        // The request uses the page and cursors fields; the pageNumber parameter only selects the
        // branch in onFail.
        call = ApiClient.getInstance().create(HomeService.class)
                .getColumData(tabId, channelId, page, cursors, select_name, RequestHelper.INSTANCE.getExtraParams());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    // First-page failure falls back to the cached page. With no cache, it shows
                    // the failed view, whose click reloads. A later page only switches the footer
                    // to 1106 and keeps the list.
                    if (pageNumber == 1) {
                        data = (ModuleDataEntity.DataEntity) cache.getObject(cacheKey);
                        if (data == null) {
                            loadingView.showFailed(false, code);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadForumPage(page);
                                }
                            });
                        } else {
                            showCachedData();
                        }
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> basebean, int ret) {
                try {
                    // ret 1211 only shows the topic-error message. Any other ret follows the
                    // failure path, decided by the page field.
                    if (ret==1211){
                        loadingView.showMessage(getString(R.string.pai_topic_error), false);
                    }
                    else {
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            data = (ModuleDataEntity.DataEntity) cache.getObject(cacheKey);
                            if (data == null) {
                                loadingView.showFailed(false, basebean.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadForumPage(page);
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuc(final BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    if (data.getRet() == 0 && data.getData() != null) {
                        // Here hasMore comes from hasModuleData, not from counting items as the
                        // cached path does.
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        if (page == 1) {
                            onFirstPageLoaded(data.getData());
                            // First page with no modules but forum info: show the empty view, or
                            // only dismiss loading when the channel owns refresh. Returning early
                            // skips caching, clearing and the page and cursor update, so the next
                            // load asks for page 1 again.
                            if (!data.getData().hasModuleData() && data.getData().getExt() != null && data.getData().getExt().getForum() != null) {
                                if (isInChannel) {
                                    if (!ChannelFragment.isRefreshHandledByChannel(HomeForumFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            } else {
                                adapter.cleanDataWithNotify();
                                // Only page 1 is written to the cache, replacing the older entry.
                                cache.putObject(cacheKey, data.getData());
                                adapter.setData(data.getData());
                            }
                        } else {
                            adapter.addData(data.getData());
                        }
                        if (data.getData().getExt() != null) {
                            HomeColumnForumExt forumInfo = data.getData().getExt().getForumInfo();
                            applyForumInfo(forumInfo);
                        }
                        // Loading is dismissed 200 ms later through the handler field.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200L);
                        // Example: after page 1 succeeds, page becomes 2 and cursors takes the
                        // server's value for the next request.
                        cursors = data.getData().getCursors();
                        page++;

                    } else {
                        // Reached when ret is non-zero or the data is null. It is handled like
                        // onOtherRet's generic case.
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            HomeForumFragment.this.data = (ModuleDataEntity.DataEntity) cache.getObject(cacheKey);
                            if (HomeForumFragment.this.data == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadForumPage(page);
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                try {
                    // Runs after every outcome. It stops the spinner and clears loading so the
                    // more-loader can fire again.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                    onLoadFinished();
                } catch (Exception e) {

                }
            }

        });

    }

    /**
     * A null forumInfo changes nothing and keeps the old fid. show_entrance 1 shows the header and
     * adds 70 dp of top padding so the first item starts below it; any other value hides it and
     * sets the padding to 0. The logo loads only when non-empty, with the default icon as
     * placeholder and error image.
     */
    public final void applyForumInfo(HomeColumnForumExt forumInfo) {
        if (forumInfo != null) {
            if (forumInfo.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(mContext, 70.0F), recyclerView.getPaddingRight(),
                        recyclerView.getPaddingBottom());
            } else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(),
                        recyclerView.getPaddingBottom());
            }
            tv_forum_name.setText(forumInfo.getFname());
            tv_describe.setText(forumInfo.getDescrip());
            if (!StringUtils.isEmpty(forumInfo.getLogo())) {
                ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default);
                builder.errorImage = R.mipmap.icon_forum_default;
                builder.listener = null;
                ImageLoader.INSTANCE.loadImage(img_forum, forumInfo.getLogo(), builder.build());
            }
            fid = forumInfo.getFid();
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            scrollToTop();
            if (commonBehavior != null) {
                commonBehavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadForumPage(page);
                    }
                }, 1000L);

            }
        } catch (Exception e) {

        }

    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // get the first visible item
                if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                    // Example: from item 150 the list jumps to 20, so the smooth scroll animates
                    // about 20 rows instead of 150.
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (commonBehavior != null) {
                    commonBehavior.show();
                }
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            loadForumPage(page);
                        }
                    }, 1000L);

                }
            }
        } catch (Exception e) {

        }


    }

    public void onEvent(ChannelRefreshEvent event) {
        // Acts only inside a channel, for an event whose tag matches channelAuth. It reloads page
        // 1 without showing the spinner.
        if (isInChannel && channelAuth != null) {
            if (event.tag.equals(channelAuth.getTag())) {
                {
                    resetPaging();
                    scrollToTop();
                    loadForumPage(page);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * With the entry removed, the next init or refresh skips the cached display and waits for the
     * network.
     */
    @Override
    public void clearCache() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    /**
     * Message 1 loads the current page field. onSuc also posts its delayed loading dismissal here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handler 接收到消息后就会执行此方法
            switch (msg.what) {
                case 1:
                    loadForumPage(page);
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * reset pagination query parameters and cancel ongoing network calls.
     */
    private void resetPaging() {
        // Called before every full reload: swipe refresh, both scroll-to-top methods and channel
        // events.
        page = 1;
        cursors = "0";
        if (call != null) {
            call.cancel();
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // Far down the list, it jumps to item 20 first; both jumps are instant.
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    public static HomeForumFragment newInstance(int Tab_id, int tabIndex, boolean isInChannel, ChannelAuthEntity homeChannelAuthBean) {
        Bundle args = new Bundle();
        args.putInt("tab_id", Tab_id);
        // tabIndex is stored under "channel_id". is_in_channel is read back in getLayoutId.
        args.putInt("channel_id", tabIndex);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", homeChannelAuthBean);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
