/*
 * Shows a topic's feed list inside a PaiTagActivity, loading pages from PaiService into a
 * Pai_Hot_DelegateAdapter held by a pull-to-refresh list. newInstance puts the topic id in the
 * arguments, and init registers with the event bus, builds the list, then reads the id and the
 * host activity. The first request is not made in init but in setUserVisibleHint, once the page is
 * visible and the host is known; later requests come from pull-to-refresh or refreshData. Scroll
 * steps past a pixel threshold are reported through ScrollListener, and like events from the bus
 * update rows in place.
 */
package com.pelmevex.app130937.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiTagActivity;
import com.pelmevex.app130937.entity.pai.PaiFloatEntity;
import com.pelmevex.app130937.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtil;

import network.ApiClient;

import callback.ApiCallback;

import retrofit2.Call;

public class Pai_Topic_HotFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;

    /**
     * Host activity, set in initArguments; while it is still null, setUserVisibleHint will not
     * start the first load.
     */
    public PaiTagActivity activity;
    public String topicId;
    public Pai_Hot_DelegateAdapter adapter;
    public ScrollListener scrollListener;
    /**
     * Minimum vertical scroll step in pixels before scrollListener is told, read from a dimension
     * resource in initRecyclerView.
     */
    public int scrollThreshold = 0;
    /**
     * Cleared after the first visible load so that returning to this page does not request the
     * first page again.
     */
    public boolean needLoad = true;

    /**
     * The topic id travels through the arguments Bundle under the key topic_id, which
     * initArguments reads back.
     */
    public static Pai_Topic_HotFragment newInstance(String topicId) {
        Pai_Topic_HotFragment pai_topic_hotFragment = new Pai_Topic_HotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        pai_topic_hotFragment.setArguments(bundle);
        return pai_topic_hotFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_hot;
    }

    @Override
    public void init() {
        // Registration happens before the adapter exists, which is why onEvent checks adapter for
        // null; onDestroy undoes it.
        MyApplication.getBus().register(this);
        initRecyclerView();
        // Runs after the list is built; no data is requested here, because the first load waits
        // for setUserVisibleHint.
        initArguments();
    }

    private void initArguments() {
        activity = (PaiTagActivity) getActivity();
        topicId = getArguments().getString("topic_id");
    }

    private void initRecyclerView() {
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes rows refreshed through updateItem redraw at once,
            // without the change animation.
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        adapter = new Pai_Hot_DelegateAdapter(getActivity(), qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(),
                qfPullRefreshRecycleView.getmLayoutManager());
        qfPullRefreshRecycleView.setAdapter(adapter);
        // The page number is ignored because loadData reads the current page from the list view
        // itself.
        qfPullRefreshRecycleView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int currentPage) {
                loadData();
            }
        });
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getActivity().getResources().getColor(R.color.color_f7f7f7));
        // The base fragment's loadingView is attached here, which lets a successful loadData
        // dismiss it.
        qfPullRefreshRecycleView.setLoadingView(loadingView).setEmptyText(getActivity().getString(R.string.pai_topic_empty)).setLoadMoreEnabled(false);
        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        qfPullRefreshRecycleView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Positive dy is a scroll toward the end of the list. Example: with a threshold of
                // 10 px, dy = 12 calls onScrollDown, dy = -20 calls onScrollUp, and dy = 8 or -8
                // is ignored.
                if (Math.abs(dy) > scrollThreshold) { // 手指在屏幕上滑动的距离小于这个值 忽略
                    PaiFloatEntity floatEntity = new PaiFloatEntity();
                    if (dy > 0) { // 判断方向
                        floatEntity.setIsScrollUp(false);
                    } else {
                        floatEntity.setIsScrollUp(true);
                    }

                    // The extra 5 px check only matters when the threshold is below 5; steps
                    // between the threshold and 5 then call neither method.
                    if (dy > 5) { // 向下移动
                        if (scrollListener != null) {
                            scrollListener.onScrollDown();
                        }
                    } else if (dy < -5) { // 向上移动
                        if (scrollListener != null) {
                            scrollListener.onScrollUp();
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void scrollToTop() {
        qfPullRefreshRecycleView.scrollToTop(true);
    }

    public void refreshData() {
        // The null check covers calls made before the view is bound; resetPage runs first so
        // loadData asks for the first page again.
        if (null != qfPullRefreshRecycleView) {
            qfPullRefreshRecycleView.resetPage();
            loadData();
            LogUtil.d("reFrishData/.......");
        }
    }

    public void updateItems(int adapterPosition, int payloadType) {
        adapter.updateItem(adapterPosition, payloadType);
    }

    public interface ScrollListener {
        void onScrollUp();

        void onScrollDown();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The page comes from the list view, so callers that want a fresh list must reset it
        // first. The last argument is 2 here and 1 in Pai_Topic_NewFragment.
        ApiClient.getInstance().create(PaiService.class).getPaiTagNewList(qfPullRefreshRecycleView.getmPage(), topicId, 2).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                qfPullRefreshRecycleView.onLoadSuccess(data);
                // Assumes the success body carries data; the current page is handed to the adapter
                // together with the feed rows.
                adapter.addData(data.getData().getFeed(), qfPullRefreshRecycleView.getmPage());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int code) {
                qfPullRefreshRecycleView.loadFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                qfPullRefreshRecycleView.loadFailed(code);
            }

            // Runs after success and failure alike and turns off the host's refresh indicator. It
            // is skipped once the fragment is detached, and the host must be a PaiTagActivity or
            // the cast fails.
            @Override
            public void onAfter() {
                if (getActivity() == null || ((PaiTagActivity) getActivity()) == null) {
                    return;
                }
                ((PaiTagActivity) getActivity()).setRefeshing(false);
            }
        });
    }

    /**
     * Called by the application bus for each PaiNewLikeEvent; the side id picks the row and isLike
     * gives its new state.
     */
    public void onEvent(PaiNewLikeEvent likeEvent) {
        if (adapter != null) {
            adapter.updateLike(likeEvent.getSideId(), likeEvent.isLike());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only on the first time the page becomes visible after init has set activity. A
        // hint that arrives before init is ignored and leaves needLoad true, so a later hint still
        // loads.
        if (isVisibleToUser && needLoad && activity != null) {
            needLoad = false;
            loadingView.showLoading(false);

            loadData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the fragment resumes.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
