/*
 * Lists party events in a pull-to-refresh list, filtered by values that arrive as query parameters
 * of the intent's data URI. init binds the views and sets up the list. It then reads cate_id,
 * tribe_id, me and title, sets the title bar, shows the loading overlay and sends the first
 * request. Refresh and load-more reach getData through refresh. The filter fields are set once in
 * init and reused for every page.
 */
package com.pelmevex.app130937.activity.circle;

import android.net.Uri;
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
import com.wangjing.utilslibrary.StringUtils;

import app.api.DangZhiBuApi;

import java.util.List;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

public class PartyActivity extends BaseActivity {


    @BindView(R.id.top_view)
    TitleBar topView;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public String cateId;
    public String tribeId;
    public String me;
    public String title;

    public static LoadingView getLoadingView(PartyActivity activity) {
        return activity.mLoadingView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_party);
        ButterKnife.bind(this);
        setSlideBack();
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The tip text is shown when a load returns no content.
        recyclerView.setLoadingView(mLoadingView)
                .setEmptyTip("暂无内容", true)
                .setOnRefreshOrLoadMoreListener((p) -> refresh(p))
                .setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    @Override
                    public void onModuleCreated(List<QfModuleAdapter> arrayList, ModuleItemEntity data) {

                    }
                });
        recyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));

        Uri uri = getIntent().getData();
        // Without a URI all three filters are empty strings and the default title is used.
        if (uri != null) {
            cateId = uri.getQueryParameter("cate_id");
            tribeId = uri.getQueryParameter("tribe_id");
            me = uri.getQueryParameter("me");
            title = uri.getQueryParameter("title");
            // Each missing parameter becomes an empty string, so getData never sends null for a
            // filter.
            if (cateId == null) {
                cateId = "";
            }
            if (tribeId == null) {
                tribeId = "";
            }
            if (me == null) {
                me = "";
            }
            // An empty or missing title falls back to the default one.
            if (StringUtils.isEmpty(title)) {
                topView.setCenterTitle("精彩活动");
            } else {
                topView.setCenterTitle(title);
            }
        } else {
            cateId = "";
            tribeId = "";
            me = "";
            topView.setCenterTitle("精彩活动");

        }
        mLoadingView.showLoading(true);
        getData();
    }

    /**
     * 刷新或加载更多
     */
    public final void refresh(int p) {
        getData();
    }

    private void getData() {
        // The page is sent as a string after the three filters; the same call serves the first
        // load, refresh and load-more.
        ApiClient.getInstance().create(DangZhiBuApi.class).getPartyList(tribeId, cateId, me, recyclerView.getmPage() + "").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                // Only success dismisses the overlay; other return codes and network failures pass
                // their code to loadFailed.
                getLoadingView(PartyActivity.this).dismissLoadingView();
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
