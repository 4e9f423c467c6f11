package com.pelmevex.app130937.fragment.video;

import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.databinding.FragmentVideoListBinding;
import com.pelmevex.app130937.fragment.ModuleTabFragment;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;

import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The paid-video list (the tab of module type video, and PayVideoListActivity): the modules of
 * video/list page by page (fragment_video_list), among them the recommend-video grid whose cells
 * open a video's detail. Pages follow the server's cursors; a pull starts again from the first.
 */
public class HomeContentPayVideoListOutFragment extends ModuleTabFragment implements QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener {

    public FragmentVideoListBinding binding;
    /** The cursors of the next page; null for the first. */
    private String cursors;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void init() {
        binding = FragmentVideoListBinding.bind(mRootView);
        binding.rvList.setOnRefreshOrLoadMoreListener(this);
        binding.rvList.setLoadingView(mLoadingView);
        binding.rvList.setAdapter(new BaseQfDelegateAdapter(mContext, binding.rvList.getRecycleView().getRecycledViewPool(), binding.rvList.getmLayoutManager()) {
            @Override
            public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
            }
        });
    }

    /** The list shows videos, not the module's title. */
    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void loadData() {
        binding.rvList.resetPage();
        refrishOrLoadMore(1);
    }

    @Override
    public void refrishOrLoadMore(int page) {
        if (page == 1) {
            cursors = null;
        }
        ApiClient.getInstance().create(VideoApiService.class).list(null, cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                mLoadingView.dismissLoadingView();
                if (response.getData() != null) {
                    cursors = response.getData().getCursors();
                }
                binding.rvList.onLoadSuccess(response);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                binding.rvList.loadFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                binding.rvList.loadFailed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
