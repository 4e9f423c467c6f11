/*
 * Shows a combined list of drafts that failed to publish, taken from the server, followed by
 * locally stored drafts of one type, inside a lazily loaded fragment. init registers on the
 * application event bus, sets up the pull-refresh list and starts loadFailList. The retry click on
 * the failed view and refreshIfNeeded run that same load again. Each successful load rebuilds the
 * shared draftList in place and hands it to the list. onDestroy undoes the bus registration.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.MyDraftActivity;
import com.pelmevex.app130937.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app130937.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app130937.wedgit.LinearSpacesBottomItemDecoration;
import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app130937.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.PublishFailDraftEntity;
import com.cyrofen.base.entity.my.PublishFailDraftResponse;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

import draft.DraftDbHelper;

public class PublishFailDraftFragment extends BaseLazyFragment {

    /**
     * The adapter receives this same list instance in init, and onSuc clears and refills it rather
     * than reassigning it.
     */
    public List<NewDraftDelegateEntity> draftList = new ArrayList<>();
    public NewDraftListAdapter adapter;
    /**
     * Set by markNeedRefresh; refreshIfNeeded reloads only while this is true.
     */
    public boolean needRefresh = false;
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    @Override
    public void markNeedRefresh() {
        this.needRefresh = true;
    }

    @Override
    public void refreshIfNeeded() {
        if (needRefresh) {
            pullRecyclerView.prepareRefresh();
            loadFailList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so onEvent stops arriving once the fragment is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * A FileEntity event redraws the rows already held without fetching anything again.
     */
    public void onEvent(FileEntity entity) {
        pullRecyclerView.notifyDataChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init() {

        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14f), true));
        // The cast requires the host activity to be a MyDraftActivity; any other host throws
        // ClassCastException here.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), draftList);
        // Load-more is off, so the single request in loadFailList is the only source of rows.
        pullRecyclerView.setLoadMoreEnabled(false);
        pullRecyclerView.setAdapter(adapter);

        // 点击重新加载
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFailList();
            }
        });

        loadingView.showLoading(false);
        loadFailList();

    }




    private void loadFailList() {
        // onFail and onOtherRet both show the failed view with the error number, and its click
        // listener calls this method again.
        ApiClient.getInstance().create(ForumService.class).failList(1).enqueue(new ApiCallback<BaseEntity<PublishFailDraftResponse>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PublishFailDraftResponse>> call, Throwable t, int errorNo) {
                loadingView.showFailed(false, errorNo);
            }

            @Override
            public void onOtherRet(BaseEntity<PublishFailDraftResponse> data, int errorNo) {
                loadingView.showFailed(false, errorNo);
            }

            @Override
            public void onSuc(BaseEntity<PublishFailDraftResponse> entity) {
                // Clearing first keeps repeated loads from stacking duplicate entries.
                draftList.clear();
                // A null or empty server list adds no server entries, and local drafts are still
                // appended; getData itself is dereferenced without a null check.
                if (entity.getData().list != null && entity.getData().list.size() > 0) {
                    for (PublishFailDraftEntity failDraftEntity : entity.getData().list) {
                        draftList.add(new NewDraftDelegateEntity(failDraftEntity));
                    }
                }
                // Local drafts come after the server entries, so 2 failed server drafts and 3
                // local ones give 5 rows, server rows first.
                List<NewDraftEntity> drafts = DraftDbHelper.getDraftsByType(3);
                for (NewDraftEntity draft : drafts) {
                    draftList.add(new NewDraftDelegateEntity(draft));
                }
                loadingView.dismissLoadingView();
                // The empty message appears only when both sources gave nothing, and setData still
                // receives the empty list.
                if (draftList.size() == 0) {
                    loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
                }
                pullRecyclerView.setData(draftList);
            }
        });

    }

}
