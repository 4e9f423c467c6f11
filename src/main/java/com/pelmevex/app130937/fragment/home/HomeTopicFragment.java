/*
 * Shows a column's content in a two-column staggered grid with pull-to-refresh and paged loading,
 * topped by a topic entrance bar that the first page can show or hide. init registers on the event
 * bus, binds views and listeners, then shows any cached first page and reloads from the network.
 * loadData sends the current page and cursor to HomeService.getColumData; on success showData
 * replaces the list (page 1) or appends to it, and then advances page. resetState, used by
 * pull-to-refresh, the scroll-to-top refresh methods, matching tag events and login events,
 * rewinds page and cursor and cancels the pending call. The loading flag is set while a request
 * runs, cleared in onAfter, and reported to the pre-loader through isLoading.
 */
package com.pelmevex.app130937.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.RecyclerViewUtil;
import com.pelmevex.app130937.activity.Pai.PaiTagActivity;
import com.pelmevex.app130937.entity.home.HomeTopicEntity;
import com.pelmevex.app130937.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;
import com.pelmevex.app130937.util.RequestHelper;
import com.pelmevex.app130937.wedgit.behavior.CommonBehavior;
import com.cyrofen.base.apiservice.HomeService;
import com.pelmevex.app130937.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;

import config.AppConfig;

import cache.DataCache;

import event.TagEvent;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

import image.ImageLoader;
import image.ImageOptions;

/**
 * Implements OnRefreshListener so the pull gesture on swipeRefreshLayout reaches onRefresh.
 */
public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomeTopicFragment";

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public DataCache dataCache;
    /**
     * Built in initViews as "topic_cache_key" plus tabId, so each tab keeps its own cache entry;
     * null until then.
     */
    public String cacheKey = null;

    /**
     * Next page to request; 1 means the next displayed response replaces the list. showData
     * increments it after each displayed response.
     */
    public int page = 1;
    /**
     * Paging cursor sent with each request; "0" for a fresh list, then replaced by the cursor of
     * each response that is displayed.
     */
    public String cursors = "0";
    public ColumnTopicAdapter adapter;
    /**
     * The latest call, kept so resetState can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * True from the start of loadData until onAfter.
     */
    public boolean loading = false;
    /**
     * Set from hasModuleData of each successful response and read by the pre-loader's hasMoreData.
     */
    public boolean hasMore = true;//是否还有更多
    public StaggeredGridLayoutManager layoutManager;
    public LinearLayout entranceLayout;
    public RImageView topicIcon;
    public TextView topicName;
    public TextView topicContent;
    public CommonBehavior behavior;
    public CoordinatorLayout coordinatorLayout;

    /**
     * 新建一个实例
     */
    public static HomeTopicFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        // Packs the arguments into a Bundle so they survive fragment recreation; getLayoutId reads
        // is_in_channel back from it.
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("tab_id", tabId);
        fragmentArgs.putInt("channel_id", channelId);
        fragmentArgs.putBoolean("is_in_channel", isInChannel);
        fragmentArgs.putSerializable("channel_auth", channelAuthEntity);

        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    /**
     * 设置布局id
     */
    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            // Falls back to false when the key is absent.
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    /**
     * 初始化实例
     */
    @Override
    public void init() {
        loadingView.showLoading(false);

        // The check avoids registering twice if init runs again on the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Views must be bound before listeners attach to them and before restoreFromCache uses
        // cacheKey and swipeRefreshLayout.
        initViews();
        initListeners();
        restoreFromCache();
    }

    @Override
    public String getHeaderTitle() {
        return getTitle();
    }

    @Override
    public int getColumnLayoutId() {
        return R.layout.fragment_home_topic;
    }

    @Override
    public void setModule(Module module) {

    }

    @Override
    public int getContentHeight() {
        // Returns 0 until initViews has bound the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public String getTitle() {
        return headerTitle;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public void scrollToTopAndRefresh() {
        // The spinner is set at once and the reload is posted 500 ms later; if a refresh is
        // already running nothing is reloaded, so repeated calls do not stack requests. Any
        // exception is ignored.
        try {
            scrollToTop();
            if (behavior != null) {
                behavior.reset();
            }

            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Sets refreshing again when the delayed reload starts, before resetting
                        // page and cursor.
                        swipeRefreshLayout.setRefreshing(true);
                        resetState();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // The array of two matches the layout manager's two spans; element 0 is the first
                // visible position in the first span.
                int[] last = layoutManager.findFirstVisibleItemPositions(new int[2]);
                // When that position is past 11 the list first scrolls to 11, then to 0; with a
                // first visible item at 5 only the scroll to 0 runs.
                if (last[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.reset();
                }

                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetState();
                            loadData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // mRootView must already be inflated; each lookup binds a view from fragment_home_topic.
        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerview_topic);
        entranceLayout = (LinearLayout) mRootView.findViewById(R.id.ll_topic_top);
        topicIcon = (RImageView) mRootView.findViewById(R.id.smv_topic);
        topicName = (TextView) mRootView.findViewById(R.id.tv_topic_name);
        topicContent = (TextView) mRootView.findViewById(R.id.tv_topic_content);
        coordinatorLayout = (CoordinatorLayout) mRootView.findViewById(R.id.nested_coordinatorlayout);
        // Empty hook that subclasses can override to bind more views before the adapter and
        // behavior are set up.
        initExtraViews();
        // For tabId 3 the key is "topic_cache_key3".
        cacheKey = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ColumnTopicAdapter(this.context);
        // Two vertical spans, which is why the scroll helpers ask for two first-visible positions.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);

        // Attaches the entrance bar's behavior with these offset, duration, delay and interpolator
        // values; resetting it is part of both scroll-to-top refresh methods.
        behavior = CommonBehavior.from(entranceLayout)
                .setTopOffset(80)
                .setEnabledOnChannel(isInChannel)
                .setDuration(100)
                .setDelay(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        // Inside a channel, pull-to-refresh stays on only when ChannelFragment does not handle
        // refreshing itself.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshHandledByChannel(this));
        }
    }

    public void initExtraViews() {

    }

    /**
     * 绑定监听
     */
    private void initListeners() {
        // Posted to the view's queue so the spinner is set after the view is attached and shows
        // during the first load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        /**
         * 列表未滚到顶部时禁用下拉刷新
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is enabled only when the list cannot scroll
                // further up, i.e. at its top; inside a channel the setting from initViews is
                // kept.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(!HomeTopicFragment.this.recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Pre-loads with an offset of 4 while isLoading is false and hasMoreData is true;
        // getMoreData requests the page and cursor left by the last displayed response.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public void getMoreData() {
                // Marks loading before the footer changes, so no second load starts before
                // loadData runs.
                loading = true;
                adapter.setFooterState(1103);
                loadData();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * 首先尝试读取缓存数据
     */
    public final void restoreFromCache() {

        // Sets dataCache, which clearCache checks for null.
        dataCache = DataCache.of(context);

        Object object = dataCache.get(cacheKey);
        // An entry of type HomeTopicEntity.DataEntity under this key triggers dataCache.clear()
        // before the read below casts the entry to ModuleDataEntity.DataEntity.
        if (object instanceof HomeTopicEntity.DataEntity) {
            dataCache.clear();
        }

        ModuleDataEntity.DataEntity entity = (ModuleDataEntity.DataEntity) dataCache.get(cacheKey);

        // A cached entry with a non-empty feed is shown without being saved again. showData moves
        // page from 1 to 2, so page is set back to 1 and the network reload fetches the first page
        // and replaces the cached list.
        if (null != entity && entity.getFeed() != null && entity.getFeed().size() != 0) {
            page = 1;
            showData(entity, false);
            page = 1;
            loadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        } else {
            loadData();
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        loading = true;
        // The stored select_name, empty by default, is sent with tab, channel, page, cursor and
        // the shared request parameters; the call is kept in request so resetState can cancel it.
        String cname = AppConfig.getInstance().getString("select_name", "");

        (request = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursors, cname, RequestHelper.INSTANCE.getParams())).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                try {
                    loadingView.dismissLoadingView();

                    // Ends the spinner from a pull, a scroll-to-top refresh or the initial load.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    if (result.getData() != null) {
                        // Passes the raw first-page data to onFirstPageLoaded before it is
                        // displayed.
                        if (page == 1) {
                            onFirstPageLoaded(result.getData());
                        }
                        // A response with module data sets footer state 1104 and keeps loading
                        // more; one without sets 1105 and stops the pre-loader.
                        if (result.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }

                        // A first page with no module data but a topic shows the empty view (in a
                        // channel only when the channel does not handle refreshing) and skips
                        // showData, so page, cursor and cache stay unchanged. Any other response
                        // updates the cursor and is displayed.
                        if (page == 1 && !result.getData().hasModuleData()
                                && result.getData().getExt() != null && result.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (!ChannelFragment.isRefreshHandledByChannel(HomeTopicFragment.this)) {
                                    loadingView.showEmpty(false);
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                        } else {
                            cursors = result.getData().getCursors();
                            showData(result.getData(), true);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                try {
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    // First-page failures show a failed view whose retry reloads the same page;
                    // later-page failures reset the footer to 1104 and leave page unchanged, so
                    // the next pre-load asks for the same page.
                    if (page == 1) {
                        loadingView.showFailed(false, ret);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading(false);
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1104);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                try {
                    // Clears loading so the pre-loader can request again, then calls
                    // onLoadFinished.
                    loading = false;
                    onLoadFinished();
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                try {
                    // Code 1211 shows the topic error message at any page; other codes show the
                    // failed view with retry only on page 1, and later pages are left as they are.
                    if (ret == 1211) {
                        loadingView.showMessage(getString(R.string.pai_topic_error), false);
                    } else if (page == 1) {
                        loadingView.showFailed(false, result.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading(false);
                                loadData();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * 数据加载
     */
    private void showData(ModuleDataEntity.DataEntity result, boolean saveToCache) {
        // A null result shows the empty view and leaves page unchanged.
        if (null != result) {
            // Only the first page updates the entrance bar, replaces the adapter data and may be
            // cached; later pages are appended.
            if (page == 1) {
                ModuleDataEntity.DataEntity.ExtEntity ext = result.getExt();
                if (ext != null) {
                    ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic = ext.getTopic();
                    if (topic != null) {
                        // A show_entrance of 1 shows the bar and pads the list top by 70 dp to
                        // leave room for it; any other value hides the bar and removes the top
                        // padding.
                        if (topic.getShow_entrance() == 1) {
                            entranceLayout.setVisibility(View.VISIBLE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dpToPx(this.context, 70f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            entranceLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dpToPx(this.context, 0f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        }
                        // Grey placeholder and error colors are used for the topic icon instead of
                        // drawables.
                        ImageOptions.Builder options = ImageOptions.DEFAULT.newBuilder();
                        options.errorResId = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderResId = R.color.color_f2f2f2;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadImage(topicIcon, topic.getIcon(), options.build());
                        topicName.setText(topic.getName());
                        topicContent.setText(topic.getJoin_img_numStr());
                        // Opens PaiTagActivity with the topic id as a string extra, e.g. id 42
                        // becomes "42".
                        entranceLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                intent.putExtra("tag_id", topic.getId() + "");
                                startActivity(intent);
                            }
                        });
                    }
                }
                // Only network data is saved; the cached copy shown by restoreFromCache is not
                // written back.
                if (saveToCache) {
                    dataCache.put(cacheKey, result);
                }
                adapter.setData(result);
            } else {
                adapter.addData(result);
            }
            // Advances after both replacing and appending, so the next request asks for the
            // following page.
            page++;
        } else {
            loadingView.showEmpty(false);
        }
    }

    @Override
    public void onRefresh() {
        // Triggered by the pull gesture, so the spinner is already showing.
        resetState();
        loadData();
    }

    private void resetState() {
        // Page 1 and cursor "0" make the next response replace the list; cancelling stops the
        // earlier call from running alongside the new one.
        page = 1;
        cursors = "0";
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void clearCache() {
        // Removes only this tab's entry; dataCache is null until restoreFromCache runs.
        if (dataCache != null) {
            dataCache.remove(cacheKey);
        }
    }


    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Reloads only inside a channel, when channelAuth is set and its tag equals the event's tag;
     * the reload shows no spinner.
     */
    public void onEvent(TagEvent tagEvent) {

        if (isInChannel && channelAuth != null && tagEvent.tag.equals(channelAuth.getTag())) {
            resetState();
            scrollToTop();
            loadData();
        }
    }

    /**
     * A login triggers a full reload from page 1 with the spinner showing.
     */
    public void onEvent(LoginEvent loginEvent) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // Far down the list, it jumps to position 11 before 0, the same threshold as
            // smoothScrollToTopAndRefresh but without animation.
            int[] last = layoutManager.findFirstVisibleItemPositions(new int[2]);
            if (last[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }
}
