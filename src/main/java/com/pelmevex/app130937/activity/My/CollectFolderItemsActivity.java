/*
 * Fetches the posts of one favourite folder in a single request and shows them through a
 * BaseQfDelegateAdapter on a VirtualLayoutManager. The loading view covers the list until the
 * reply arrives. It then gives way to the feed, the empty page or the failed page. No further page
 * is ever requested.
 */
package com.pelmevex.app130937.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

import app.api.CollectionApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/** The items collected in one favourite folder (extras favorite_id, favorite_name), as feed modules from the server. */
public class CollectFolderItemsActivity extends BaseActivity {
    public BaseQfDelegateAdapter adapter;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_folder_items);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("favorite_name"));
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        list.setLayoutManager(layoutManager);
        // The adapter gets the list's recycled view pool and the same layout manager the list
        // uses. The empty onModuleCreated leaves the created module adapters unchanged.
        adapter = new BaseQfDelegateAdapter(this, list.getRecycledViewPool(), layoutManager) {
            @Override
            public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
            }
        };
        list.setAdapter(adapter);
        mLoadingView.showLoading(false);
        // favorite_id falls back to 0 when the extra is absent, and the request still goes out
        // with that id.
        ApiClient.getInstance().create(CollectionApi.class).getFavoritePosts(getIntent().getIntExtra("favorite_id", 0), "")
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        // Null data, a null feed and an empty feed all end on the empty page. The
                        // method returns before dismissLoadingView, so the loading view stays in
                        // its empty state.
                        if (response.getData() == null || response.getData().getFeed() == null || response.getData().getFeed().isEmpty()) {
                            mLoadingView.showEmpty(false);
                            return;
                        }
                        mLoadingView.dismissLoadingView();
                        adapter.setItems(response.getData().getFeed());
                        // The folder arrives in this one request, so the footer is put in its
                        // ending state at once.
                        adapter.setFooterState(BaseQfDelegateAdapter.STATE_ENDING);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // A network failure and an unexpected server ret code both show the failed
                        // page with their code. No retry listener is set here.
                        mLoadingView.showFailed(false, httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        mLoadingView.showFailed(false, ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
