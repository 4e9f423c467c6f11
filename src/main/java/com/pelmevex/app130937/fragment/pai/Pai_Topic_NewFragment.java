/*
 * Shows a topic's feed in a PaiDelegateAdapter inside a pull-to-refresh list hosted by
 * PaiTagActivity. Unlike Pai_Topic_HotFragment, it requests the first page straight from init.
 * Before that request, init reads the wifi_video setting, registers on the bus, builds the list
 * and reads the topic id, in that order. Later loads come from pull-to-refresh or refreshData, or
 * as data pushed in through showEntity. Reply and like events from the bus are forwarded to the
 * adapter, and large vertical scroll steps are reported through ScrollListener.
 */
package com.pelmevex.app130937.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiTagActivity;
import com.pelmevex.app130937.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app130937.entity.pai.PaiFloatEntity;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

import config.AppConfig;

public class Pai_Topic_NewFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;
    public PaiDelegateAdapter adapter;
    public ScrollListener scrollListener;
    public int scrollThreshold = 0;
    /**
     * Read from AppConfig in init, defaulting to false when the setting is absent; the initial
     * true only holds before init.
     */
    public boolean wifiVideoEnabled = true;
    /**
     * Empty until initArguments copies the topic id from the arguments.
     */
    public String topicId = "";

    public static Pai_Topic_NewFragment newInstance(String topicId) {
        Pai_Topic_NewFragment pai_topic_newFragment = new Pai_Topic_NewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        pai_topic_newFragment.setArguments(bundle);
        return pai_topic_newFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_new;
    }

    @Override
    public void init() {
        wifiVideoEnabled = AppConfig.getInstance().getBoolean("wifi_video", false);
        MyApplication.getBus().register(this);
        initRecyclerView();
        initArguments();
        // Must follow initArguments so that the request carries the real topic id and not the
        // empty default.
        loadData();
    }

    private void initArguments() {
        topicId = getArguments().getString("topic_id");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRecyclerView() {

        // context and loadingView come from BaseFragment; the adapter shares the list's view pool
        // and layout manager.
        adapter = new PaiDelegateAdapter(context, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager(), getFragmentManager());
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Each setter returns the list view so the calls chain, and getRecycleView moves the chain
        // onto the inner RecyclerView.
        qfPullRefreshRecycleView.setAdapter(adapter)
                .setLoadMoreEnabled(false)
                .setOnRefreshOrLoadMoreListener(currentPage -> reloadData(currentPage))
                .setLoadingView(loadingView)
                .setEmptyText(getActivity().getResources().getString(R.string.pai_topic_empty))
                .getRecycleView()
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // scrollThreshold is read on every scroll, so the value assigned after
                        // this listener is attached still applies. Example: with a threshold of 10
                        // px, dy = 15 calls onScrollDown and dy = -6 calls nothing.
                        if (Math.abs(dy) > scrollThreshold) { // 手指在屏幕上滑动的距离小于这个值 忽略
                            PaiFloatEntity floatEntity = new PaiFloatEntity();
                            if (dy > 0) { // 判断方向
                                floatEntity.setIsScrollUp(false);
                            } else {
                                floatEntity.setIsScrollUp(true);
                            }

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
        scrollThreshold =  getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
    }

    /**
     * The page argument is unused; loadData takes the page from the list view.
     */
    private void reloadData(int currentPage) {
        loadData();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrollUp();

        void onScrollDown();
    }

    public void loadData() {
        // The request passes 1 where Pai_Topic_HotFragment passes 2, and on success the response
        // goes only to the list view.
        ApiClient.getInstance().create(PaiService.class).getPaiTagNewList(qfPullRefreshRecycleView.getmPage(), topicId, 1).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                qfPullRefreshRecycleView.onLoadSuccess(data);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int code) {
                qfPullRefreshRecycleView.loadFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                qfPullRefreshRecycleView.loadFailed(code);
            }

            // Runs after every outcome to stop the host's refresh indicator. It is skipped once
            // the fragment is detached, and the host must be a PaiTagActivity.
            @Override
            public void onAfter() {
                if (getActivity() != null) {
                    ((PaiTagActivity) getActivity()).setRefeshing(false);
                }
            }
        });
    }

    /**
     * Feeds a response fetched elsewhere through the same success path that loadData uses.
     */
    public void showEntity(BaseEntity<ModuleDataEntity.DataEntity> data) {
        qfPullRefreshRecycleView.onLoadSuccess(data);
    }

    public void refreshData() {
        // resetPage comes first so the request starts again from the first page.
        if (null != qfPullRefreshRecycleView) {
            qfPullRefreshRecycleView.resetPage();
            loadData();
        }
    }

    @Override
    public void scrollToTop() {
        if (null != qfPullRefreshRecycleView) {
            qfPullRefreshRecycleView.scrollToTop(true);
        }
    }

    /**
     * Bus callbacks: the event's side id selects which row the adapter changes.
     */
    public void onEvent(PaiNewReplyEvent event) {
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    public void onEvent(PaiNewLikeEvent likeEvent) {
        adapter.updateLike(likeEvent.getSideId(), likeEvent.isLike());
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, balancing the registration made in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
