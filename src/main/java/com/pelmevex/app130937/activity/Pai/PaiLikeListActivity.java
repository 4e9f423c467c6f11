/*
 * Shows a paged list of likes for one item, fetched from either the Pai or the Forum API service
 * depending on an intent extra. init binds the views, registers on the app event bus, picks the
 * list type and the "side_id" extra, sets up the pull-refresh list and requests the widget's
 * current page. Later pages arrive through refrishOrLoadMore. Both request paths share one
 * callback factory, and a success there hands the response to the list widget and clears
 * firstLoad. The bus registration made in init is undone in onDestroy.
 */
package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

import event.EventMessage;

import androidx.annotation.NonNull;

import network.ApiClient;

import callback.ApiCallback;

public class PaiLikeListActivity extends BaseActivity implements QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener {
    public static final String LIST_TYPE = "list_type";
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView_participate_list)
    QfPullRefreshRecycleView recyclerView;
    public int listType;
    public static final int TYPE_PAI = 1;
    public static final int TYPE_FORUM = 2;
    public String sideId;
    public static final int FootView_GET_DATA_AGAIN = 1204;
    public boolean firstLoad = true;// 第一次加载

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(PaiLikeListActivity.this);
        setSlideBack();
        MyApplication.getBus().register(this);
        // Any value other than TYPE_FORUM selects the Pai list, and so does a missing extra,
        // because it defaults to TYPE_PAI.
        if (getIntent().getIntExtra(LIST_TYPE, TYPE_PAI) == TYPE_FORUM) {
            listType = TYPE_FORUM;
        } else {
            listType = TYPE_PAI;
        }
        sideId = getIntent().getStringExtra("side_id");
        initView();
        // The first request uses the widget's own page counter, so paging stays in step with later
        // refrishOrLoadMore calls.
        loadLikeList(recyclerView.getmPage());
    }

    @Override
    public void setAppTheme() {

    }

    private void initView() {
        recyclerView.setOnRefreshOrLoadMoreListener(this);
        // The widget gets the same loading view that showLoading shows and onSuc dismisses.
        recyclerView.setLoadingView(mLoadingView);
        // 关闭item变化动画
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {

            // The required module hook is left empty here.
            @Override
            public void onModuleCreated(List<QfModuleAdapter> source, ModuleItemEntity moduleItemEntity) {
            }
        });
        initListener();
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 刷新和加载更多
     *
     * @param page
     */
    @Override
    public void refrishOrLoadMore(int page) {
        loadLikeList(page);
    }

    /**
     * The Pai path passes page and then sideId as a string. The Forum path parses sideId to an int
     * and puts it before page. Only the Forum path calls showLoading.
     */
    private void loadLikeList(int page) {
        if (listType == TYPE_PAI) {
            ApiClient.getInstance().createService(PaiService.class).requestPaiLikeParticipateList(page, sideId).enqueue(createLikeCallback());
        } else {
            showLoading();
            ApiClient.getInstance().createService(ForumService.class).getLikeList(Integer.parseInt(sideId), page).enqueue(createLikeCallback());
        }
    }

    /**
     * The loading view shows only until the first success clears firstLoad. After that, a refresh
     * back to page 1 no longer covers the list.
     */
    public final void showLoading() {
        if (firstLoad) {
            mLoadingView.showLoading(false);
        }
    }

    @NonNull
    public final ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> createLikeCallback() {
        return new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                recyclerView.loadFailed(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errorCode) {
                recyclerView.loadFailed(errorCode);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // The flag is cleared only on success, so failures before any success keep
                // showLoading active for the next Forum request.
                firstLoad = false;
                recyclerView.onLoadSuccess(data);
            }

            @Override
            public void onAfter() {
            }
        };
    }

    @Override
    public void onBackPressed() {
        // This calls finish directly instead of the default back handling, so both the back key
        // and rl_finish simply close the screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoing the registration made in init leaves the bus holding no reference to this
        // activity after it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.isValid()) {
            eventMessage.getWhat();
            eventMessage.getData();
        }
    }
}
