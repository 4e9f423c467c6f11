/*
 * Shows a paged feed of posts and ads in a RecyclerView, loading the first page when the view is
 * set up and further pages when the adapter asks for more. refreshData resets the paging state. On
 * the first non-empty response it builds the adapter, layout manager, scroll listener and click
 * handling; on later refreshes it swaps in the new items. loadPage then appends pages using the
 * page counter and the lastId cursor that each successful response advances. The fragment
 * registers on the app bus in initView and leaves it in onDestroy, refreshing on RefreshEvent and
 * switching ad display on ToggleEvent.
 */
package com.pelmevex.app130937.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiDetailActivity;
import com.pelmevex.app130937.api.EntityLoader;
import com.pelmevex.app130937.base.BaseFragment2;
import com.pelmevex.app130937.base.adapter.ReplyCallback;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.event.RefreshEvent;
import com.pelmevex.app130937.event.ad.ToggleEvent;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.fragment.pai.adapter.DynamicAdapter;
import com.pelmevex.app130937.fragment.pai.adapter.DynamicItem;
import com.pelmevex.app130937.util.FileUtil2;
import com.pelmevex.app130937.util.AppNavigator;
import lib.base.core.util.StatisticsUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app130937.wedgit.YcNineImageLayout.YcNineGridView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PaiLastedDynamicFragment extends BaseFragment2 implements ReplyCallback.LoadMoreFragment {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created by whichever of refreshData or loadPage runs first, and reused for every later
     * request.
     */
    EntityLoader<PaiRecommendEntity> loader;
    private LinearLayoutManager layoutManager;
    private DynamicAdapter adapter;
    /**
     * Next page to request. refreshData sets it to 1 and each non-empty response adds one, so
     * after the first page loads, onLoadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Cursor sent with each load-more request. findLastId recomputes it from the adapter's items,
     * and a refresh resets it to 0.
     */
    private int lastId = 0;
    private boolean showAd = true;
    /**
     * Set by the scroll-to-top helpers and cleared on the next scroll state change; while it is
     * set, reaching idle at the top triggers a refresh.
     */
    private boolean scrollToTop = false;

    @Override
    protected void onLazyInit() {

    }

    public PaiLastedDynamicFragment() {

    }

    @Override
    public void initView() {
        // The matching unregister is in onDestroy.
        MyApplication.getBus().register(this);
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_lasted_dynamic;
    }



    /**
     * 加载数据
     */
    private void refreshData() {

        if (loader == null) {
            loader = new EntityLoader<>();
        }
        if (loadingView != null) {
            // loadingView may be null here, but the callbacks below use it without a check.
            loadingView.showLoading(false);
        }
        page = 1;
        // Resetting the cursor here means findLastId, which compares against lastId, starts from 0
        // for the fresh list.
        lastId = 0;
        // Re-reads the app-wide ad flag, replacing any state set by an earlier ToggleEvent.
        showAd = MyApplication.showAd;
        if (adapter != null) {
            adapter.setShowAd(showAd);
        }
        // The first page is always requested with page 0 and cursor 0, whatever the page field
        // holds.
        loader.load(0, 0, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((PaiRecommendEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // A failed request shows the failed state with a retry that shows loading again
                // and repeats the whole refresh.
                loadingView.showFailed(false);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(false);
                        refreshData();
                    }
                });
            }

            public void handleResponse(PaiRecommendEntity response) {
                super.onResponse(response);
                if (response.getRet() == 0) {
                    loadingView.dismissLoadingView();
                    List<DynamicItem> items = toDynamicItems(response);
                    if (items.size() > 0) {
                        // The adapter and everything wired to it are created once; later refreshes
                        // replace its items in place.
                        if (adapter == null) {
                            adapter = new DynamicAdapter(items, getFragmentManager());
                            layoutManager = new LinearLayoutManager(getContext());
                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(adapter);
                            mRecyclerView.addOnScrollListener(new ScrollListener());
                            adapter.setItemClickListener(new ReplyCallback.ItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // Taps within a second of the previous one are dropped, so one
                                    // item is not opened twice.
                                    if (!isFastClick()) {
                                        PaiRecommendEntity.DataEntity.ListEntity listEntity = adapter.getItems().get(position).getEntity();
                                        // Ads record a statistics event and open their target
                                        // through AppNavigator; other posts open PaiDetailActivity
                                        // with the post id passed as a string extra.
                                        if(listEntity.getIs_ad()==1){
                                        //广告点击统计
                                            StatisticsUtil.record(listEntity.getId(), 2, position, 21);
                                            AppNavigator.openByTarget(context,listEntity.getTo_type(),""+listEntity.getTo_id(),"",listEntity.getTo_url(),0,listEntity.getTo_url());
                                        }else{
                                            Intent intent=new Intent(context, PaiDetailActivity.class);
                                            intent.putExtra("id",  "" + listEntity.getId());
                                            context.startActivity(intent);
                                        }
                                    }
                                }
                            });
                        } else {
                            adapter.setItems(items);
                        }
                        adapter.setPageState(items.size(), true);
                        adapter.setLoadMoreFragment(PaiLastedDynamicFragment.this);
                        // Moves from 1 to 2, so the next onLoadMore continues after this first
                        // page.
                        page++;
                        if (items != null && items.size() > 0 && items.get(items.size() - 1).getEntity() != null) {
                            lastId = findLastId();
                        }
                    } else {
                        // A successful response with no items shows the empty state and leaves any
                        // existing adapter items as they are.
                        loadingView.showEmpty(false);
                    }
                } else {
                    loadingView.showFailed(false);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            refreshData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches one further page and appends it. Request errors and non-zero ret codes are ignored
     * and leave the list and paging state unchanged.
     */
    private void loadPage(int page, int lastId) {

        if (loader == null) {
            loader = new EntityLoader<>();
        }
        loader.load(page, lastId, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((PaiRecommendEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
            }

            public void handleResponse(PaiRecommendEntity response) {
                super.onResponse(response);
                // Returning early keeps page and lastId, so the next onLoadMore sends the same
                // page and cursor again.
                if (response.getRet() != 0 || response.getData() == null || response.getData().getList() == null) {
                    return;
                }
                if (response.getData().getList().size() > 0) {
                    List<DynamicItem> items = toDynamicItems(response);
                    // Appends after the current items, then moves the page counter and cursor on
                    // so the following request continues from here.
                    adapter.addItems(items, true);
                    PaiLastedDynamicFragment.this.page++;
                    PaiLastedDynamicFragment.this.lastId = findLastId();
                } else {
                    // An empty page marks the end: load-more is turned off and a footer is added.
                    // The parent is passed only for layout parameters, since the view is not
                    // attached to it.
                    adapter.setLoadMoreEnabled(false);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    adapter.addFooterView(view);
                }
            }
        });
    }

    /**
     * Scans the adapter items from the end for an entry whose to_type is 0 and returns its id.
     * Entries whose id still equals the current lastId are passed over, and lastId is returned
     * when nothing qualifies. For example, with lastId 0 and item ids 5, 7 and 9, where only 7 has
     * a non-zero to_type, the scan takes 9 at the last item and stops on the next step, returning
     * 9.
     */
    private int findLastId() {
        int lastIdTmp = lastId;
        List<DynamicItem> items = adapter.getItems();
        for (int i = adapter.getItems().size() - 1; i >= 0; i--) {
            DynamicItem item = items.get(i);
            // The loop stops on the step after lastIdTmp first changes, so only the nearest
            // qualifying item counts.
            if (lastIdTmp != lastId) {
                break;
            }
            lastIdTmp = item.getEntity() != null && item.getEntity().getTo_type() == 0 ? item.getEntity().getId() : lastIdTmp;
        }
        return lastIdTmp;
    }

    /**
     * Wraps each list entry in a DynamicItem, giving type 1 to entries with a video whose url is
     * non-empty and type 0 to the rest. An empty or null list yields an empty result.
     */
    private List<DynamicItem> toDynamicItems(PaiRecommendEntity response) {
        List<DynamicItem> items = new ArrayList<>();
        if (response.getData().getList() == null || response.getData().getList().isEmpty()) {
            return items;
        }
        for (PaiRecommendEntity.DataEntity.ListEntity entity : response.getData().getList()) {
            DynamicItem item = new DynamicItem();
            if (entity.getVideo() != null && (entity.getVideo() == null || !StringUtils.isEmpty(entity.getVideo().getUrl()))) {
                item.setType(1);
            } else {
                item.setType(0);
            }
            item.setEntity(entity);
            items.add(item);
        }
        return items;
    }

    @Override
    public void onLoadMore() {
        loadPage(page, lastId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 加载小图片
     */
    private void loadImage(Context context, SimpleDraweeView imgBitmap, String path) {
        // Asks Fresco to resize the image to about 200 by 200 pixels and reuses the view's current
        // controller.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(toImageUri("" + path, context)).setResizeOptions(new ResizeOptions(200, 200)).build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(imgBitmap.getController())
                .setImageRequest(request)
                .build();
        imgBitmap.setController(controller);
    }

    private Uri toImageUri(String url, Context context) {
        if (url.contains("file://")) {
            url = url.replace("file://", "");
        }
        Uri ret = null;
        if (url.startsWith("/storage/")) {
            ret = Uri.parse("file://" + url);
        } else if (url.contains(".gif")) {
            ret = Uri.parse(url + "/format/jpg");
        } else {
            ret = Uri.parse("" + url);
        }
        return ret;
    }



    /**
     * Reloads the visible media when scrolling stops, and completes a pending scroll-to-top
     * refresh.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is idle. Only then is every nine-grid view rebound from the entity stored in
            // its tag, and every image view reloaded from the path in its tag.
            if (newState == 0) {
                List<YcNineGridView> ycNineGridViews = adapter.getNineGridViews();
                for (YcNineGridView ycNineGridView : ycNineGridViews) {
                    PaiRecommendEntity.DataEntity.ListEntity entity = (PaiRecommendEntity.DataEntity.ListEntity) ycNineGridView.getTag();
                    ycNineGridView.setData(entity, false, entity.getIs_ad());
                }
                List<SimpleDraweeView> imageViews = adapter.getImageViews();
                for (SimpleDraweeView imageView : imageViews) {
                    loadImage(getContext(), imageView, (String) imageView.getTag());
                }

            }
            // Refreshes only when a scroll-to-top was requested and the first row is visible at
            // idle.
            if (newState == 0 && scrollToTop && layoutManager.findFirstVisibleItemPosition() == 0) {
                refreshData();
            }
            // Cleared on every state change, so a request lasts only until the next change.
            scrollToTop = false;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    }

    /**
     * Reports whether the list can still scroll toward its top; returns false when the view is not
     * bound or the check throws.
     */
    public boolean canScrollUp() {
        boolean canScrollVertically = false;
        try {
            if (mRecyclerView != null) {
                canScrollVertically = mRecyclerView.canScrollVertically(-1);
            }
        } catch (Exception e) {

        }
        return canScrollVertically;
    }

    /**
     * If the list is already at the top, refreshes at once. Otherwise it smooth-scrolls to the
     * first row and sets scrollToTop, so the scroll listener may refresh when scrolling settles.
     * Nothing happens when the view or adapter is not ready.
     */
    public void backToTop() {
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
            refreshData();
        } else {
            if (mRecyclerView == null || adapter == null || adapter.getItems() == null) {
                return;
            }
            scrollToTop = true;
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Like backToTop, but jumps to the first row without animation and refreshes after 500 ms
     * whatever the scroll listener does.
     */
    public void backToTopAndRefresh() {
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
            refreshData();
        } else {
            if (mRecyclerView == null || adapter == null || adapter.getItems() == null) {
                return;
            }
            scrollToTop = true;
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();

                }
            }, 500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Delivered through the bus registered in initView; reloads from the first page.
     */
    public void onEvent(RefreshEvent event) {
        refreshData();
    }

    /**
     * Only affects an existing adapter. The next refreshData re-reads the ad setting and replaces this
     * state.
     */
    public void onEvent(ToggleEvent event) {
        if (adapter != null) {
            adapter.setShowAd(event.getState());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Time of the last isFastClick call in epoch milliseconds; 0 until the first call.
     */
    long lastClickTime = 0L;

    /**
     * Returns true when called within 1000 ms of the previous call, and stores the time on every
     * call, fast or not. For taps at 0, 800 and 1700 ms after a long pause, the results are false,
     * true and true, since each gap is measured from the tap just before it.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 1000;
    }

}
