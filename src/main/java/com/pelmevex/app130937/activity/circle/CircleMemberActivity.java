/*
 * Shows the members of one activity in a pull-to-refresh list. A caller opens the screen through
 * naveToActivity, which puts the id in the intent; init reads it back and sends the first request.
 * Later refreshes and page loads call getData again through fetchData. Each response goes to the
 * list view, which keeps the current page and renders the module data through its delegate
 * adapter.
 */
package com.pelmevex.app130937.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.cyrofen.base.wedgit.LoadingView;

import app.api.DangZhiBuApi;

import java.util.List;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

public class CircleMemberActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    public int activityId;

    /**
     * Starts this screen for the given activity id; init reads the same "activityId" key.
     */
    public static void naveToActivity(Context context, int activityId) {
        Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    public static void fetchData(CircleMemberActivity activity) {
        activity.getData();
    }

    public static LoadingView getLoadingView(CircleMemberActivity activity) {
        return activity.mLoadingView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle_member);
        ButterKnife.bind(this);
        setSlideBack();
        // A zero change duration removes the crossfade RecyclerView plays when an item is rebound,
        // so refreshed rows do not flicker.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLoadingView(mLoadingView).setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int p) {
                // The page number passed in is not used; getData reads the page from the list view
                // itself.
                fetchData(CircleMemberActivity.this);
            }
        }).setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void onModuleCreated(List<QfModuleAdapter> arrayList, ModuleItemEntity data) {

            }
        });
        mLoadingView.showLoading(true);
        // Defaults to -1 when the screen is opened without the extra; it is read before getData
        // because the request sends it.
        activityId = getIntent().getIntExtra("activityId", -1);
        getData();
    }

    private void getData() {
        // The id is sent as a string together with the list view's page, so the first load,
        // refresh and load-more differ only in that page value.
        ApiClient.getInstance().create(DangZhiBuApi.class).getActivityMembers(activityId + "", recyclerView.getmPage()).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                // Only success dismisses the loading overlay; other return codes and network
                // failures hand their code to loadFailed so the list shows its own error state.
                getLoadingView(CircleMemberActivity.this).dismissLoadingView();
                recyclerView.onLoadSuccess(result);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                recyclerView.loadFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int stat) {
                recyclerView.loadFailed(stat);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
