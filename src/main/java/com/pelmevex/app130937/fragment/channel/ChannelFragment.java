package com.pelmevex.app130937.fragment.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.entity.ChannelModuleEntity;
import com.pelmevex.app130937.fragment.ModuleTabFragment;
import com.pelmevex.app130937.fragment.adapter.column.ChannelChildDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.api.HomeChannelApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A channel page (module types channel, find, my, dynamic, quanzi, community; the bundle's cid, or
 * channel_id, picks which): the channel's modules from the server (home/channel), its head then
 * its feed, each shown by the module adapter its type names (ChannelChildDelegateAdapter).
 */
public class ChannelFragment extends ModuleTabFragment {

    private TextView titleView;
    private TextView emptyView;
    private RecyclerView recyclerView;
    public ChannelChildDelegateAdapter adapter;
    private ChannelModuleEntity channel;

    public static ChannelFragment newInstanceByChannelId(String channelId, boolean isInMainTab, String title, boolean showBack) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        bundle.putBoolean("isInMaintab", isInMainTab);
        bundle.putString("title", title);
        bundle.putBoolean("showBack", showBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ChannelFragment newInstance(Bundle bundle, boolean showBack) {
        ChannelFragment fragment = new ChannelFragment();
        bundle.putBoolean("showBack", showBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The channel's id: the cid of the tab's bundle or of a channel link, else the module's channel_id. */
    public String getChannelId() {
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        return bundle.getString("cid", bundle.getString("channel_id"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initPage() {
        titleView = mRootView.findViewById(R.id.tv_module_title);
        emptyView = mRootView.findViewById(R.id.tv_module_content);
        recyclerView = mRootView.findViewById(R.id.rv_channel);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(pool);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelChildDelegateAdapter(mContext, pool, layoutManager, getChildFragmentManager());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindModule(Module module) {
        if (titleView == null) {
            return;
        }
        String title = module != null ? module.getTab_name() : getArguments() == null ? null : getArguments().getString("title");
        if (TextUtils.isEmpty(title) && channel != null && channel.getExt() != null) {
            title = channel.getExt().getTitle();
        }
        titleView.setText(title);
    }

    @Override
    public void loadData() {
        bindModule(module);
        ApiClient.getInstance().create(HomeChannelApi.class).getChannel(getChannelId(), null, null)
                .enqueue(new ApiCallback<BaseEntity<ChannelModuleEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> response) {
                        showChannel(response.getData());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int httpCode) {
                        if (isAdded()) {
                            showEmpty(getString(R.string.channel_load_failed));
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChannelModuleEntity> response, int ret) {
                        showEmpty(response.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** A main tab's page is shown by the tab bar (not by a pager's visibility hint): its first show loads the channel. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && channel == null && adapter != null) {
            loadData();
        }
    }

    private void showChannel(ChannelModuleEntity data) {
        if (adapter == null || !isAdded()) {
            return;
        }
        channel = data;
        bindModule(module);
        if (data == null || !data.hasModuleData()) {
            adapter.clearAndRefresh();
            showEmpty(getString(R.string.main_tab_empty));
            return;
        }
        List<ModuleItemEntity> items = new ArrayList<>();
        if (data.getHead() != null) {
            items.addAll(data.getHead());
        }
        if (data.getFeed() != null) {
            items.addAll(data.getFeed());
        }
        adapter.setItems(items);
        adapter.setFooterState(BaseQfDelegateAdapter.STATE_ENDING);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmpty(String text) {
        if (emptyView == null || !isAdded()) {
            return;
        }
        emptyView.setText(text);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** Whether this channel page is the one shown now (a column in it starts its work then). */
    public boolean isChannelShown() {
        return isAdded() && !isHidden();
    }

    /**
     * Whether a column's pull-to-refresh is the channel's: a column inside a channel page leaves it
     * to the channel when the channel has a list of its own above it.
     */
    public static boolean isRefreshHandledByChannel(androidx.fragment.app.Fragment column) {
        return column.getParentFragment() instanceof ChannelFragment && ((ChannelFragment) column.getParentFragment()).hasContent();
    }

    /** Whether the channel shows modules of its own (a column inside it shows its empty state only when not). */
    public boolean hasContent() {
        return channel != null && channel.hasModuleData();
    }
}
