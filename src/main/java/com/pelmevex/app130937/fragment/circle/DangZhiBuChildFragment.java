/*
 * Shows one tab of module items in a pull-to-refresh list, fetched page by page from DangZhiBuApi
 * for the tribe and tab given in its arguments. lazyLoad shows the loading view and fetches the
 * current page. Later pages are requested through the load-more listener, and refresh resets both
 * the page and the cursor before fetching again. Each successful response passes its entity to the
 * list and stores the returned cursor, which the next request sends back.
 */
package com.pelmevex.app130937.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import app.api.DangZhiBuApi;

import java.util.List;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

public class DangZhiBuChildFragment extends BaseLazyFragment {

    public int tabId = -1;

    /**
     * Paging cursor sent with each request; "0" asks from the start and is restored by refresh.
     */
    public String cursors = "0";

    public int tribeId = -1;

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    public static DangZhiBuChildFragment newInstance(int tabId, int tribeId) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putInt("tabid", tabId);//向bundle中保存数据
        bundle.putInt("tribe_id", tribeId);
        fragment.setArguments(bundle);//把bundle设置给Fragment
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void init() {
        // The arguments must come from newInstance: unboxing the null value of a missing key
        // throws a NullPointerException.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");

        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            //解决刷新item会闪屏的问题
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        recyclerView
                .setLoadingView(loadingView)
                .setEmptyTip(context.getString(R.string.loading_empty), false)
                .setPullRefreshEnable(false)
                .setOnRefreshOrLoadMoreListener((page) -> {
                    loadDataAt(page);
                }).setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {

            @Override
            public void onModuleCreated(List<QfModuleAdapter> dataList, ModuleItemEntity item) {

            }
        });
    }

    @Override
    public void lazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }

    /**
     * The page number passed in is ignored; loadData reads the current page from the list itself.
     */
    private void loadDataAt(int page) {
        loadData();
    }

    public void loadData() {
        ApiClient.getInstance().create(DangZhiBuApi.class).getDangZhiBuList(tribeId, tabId + "", recyclerView.getmPage() + "", cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                loadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(entity);

                if (entity.getData() != null) {
                    // A response without data keeps the previous cursor.
                    cursors = entity.getData().getCursors();
                }
            }


            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int e) {
                // Network failures and unexpected return codes are both reported to the list with
                // their code.
                recyclerView.loadFailed(e);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int ret) {
                recyclerView.loadFailed(ret);
            }
        });
    }

    public void refresh() {
        // Page and cursor are reset before loading, so the request starts again from the first
        // page.
        recyclerView.resetPage();
        cursors = "0";
        loadData();
    }


}
