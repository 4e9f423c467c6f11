/*
 * Lists one user's content items in a paged RecyclerView driven by VirtualLayoutManager, under a
 * header avatar and name, with a title bar that fades in as the list scrolls. getData requests the
 * uid's page and cursor, keeps the returned cursor for the next request, and on the first page
 * also fills the header. The scroll listener loads the next page when the last row shows while
 * hasMore is set, and pull-to-refresh restarts at page 1. Failures go through showFail, whose
 * retry paths call getData again with the same page.
 */
package com.pelmevex.app130937.activity.My;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.adapter.PersonArticleAdapter;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.wangjing.utilslibrary.ColorUtil;

import retrofit2.Call;

import callback.ApiCallback;

import image.ImageLoader;
import image.ImageOptions;

import network.ApiClient;

public class PersonArticleActivity extends BaseActivity {

    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;


    /**
     * Starts at 1, is incremented before each next-page load, and is reset to 1 by
     * pull-to-refresh.
     */
    public int page = 1;
    /**
     * Taken from each successful response and sent with the following request.
     */
    public int cursor;
    public PersonArticleAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public String uid = "";
    /**
     * Set from hasModuleData on each success and cleared just before a next-page load, so one
     * scroll to the end starts only one request.
     */
    public boolean hasMore = false;

    private void getData() {
        UserService recommendItemService = ApiClient.getInstance().create(UserService.class);
        recommendItemService.payList(uid, page, cursor).enqueue(new ApiCallback<BaseEntity<PayListEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int code) {
                showFail(code);
            }

            @Override
            public void onSuc(BaseEntity<PayListEntity.DataEntity> baseEntity) {
                // With data, page 1 adds the whole response and fills the header from its ext
                // user, while later pages add only a non-empty feed. Without data, only page 1
                // shows the empty view.
                if (baseEntity.getData() != null) {
                    cursor = baseEntity.getData().getCursor();
                    if (page == 1) {
                        adapter.addData(baseEntity.getData());
                        PayListEntity.DataEntity.UserEntity user = baseEntity.getData().getExt();
                        ImageOptions.Builder builder = ImageOptions.Companion.builder();
                        builder.errorResId = R.mipmap.icon_default_avatar;
                        builder.errorDrawable = null;
                        builder.placeholderResId = R.mipmap.icon_default_avatar;
                        builder.placeholderDrawable = null;
                        // The default avatar is shown while loading and on error.
                        ImageLoader.INSTANCE.loadImage(avatarIv, user.getIcon() + "", builder.build());
                        nameTv.setText(user.getUsername() + "的内容作品");
                    } else {
                        if (baseEntity.getData().getFeed() != null && baseEntity.getData().getFeed().size() > 0) {
                            adapter.addData(baseEntity.getData());
                        }
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    if (page == 1) {
                        mLoadingView.showEmpty(true);
                    }
                }
                // hasModuleData decides the footer: true sets 1104 and allows another page, false
                // sets 1105 and blocks further scroll loads.
                if (baseEntity.getData() != null && baseEntity.getData().hasModuleData()) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PayListEntity.DataEntity> data, int code) {
                showFail(code);
            }

            @Override
            public void onAfter() {
                // Runs after success or failure, so the refresh spinner stops either way; the null
                // check covers the field being unset.
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * A failed later page sets footer code 1106, which retries on tap. Page 1 sets footer code 3
     * and swaps in the full failure view, whose retry reloads with the current page number.
     */
    private void showFail(int code) {
        adapter.setFooterState(page == 1 ? 3 : 1106);
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        // 滑动返回
        setSlideBack();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // All setup, including the first request, happens only when there is a launching intent;
        // uid comes from its "uid" extra.
        if (intent != null) {
            mLoadingView.showLoading(false);
            uid = intent.getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            layoutManager = new VirtualLayoutManager(this);
            adapter = new PersonArticleAdapter(PersonArticleActivity.this, rv.getRecycledViewPool(), layoutManager, 0);
            rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);

            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Updated on every scroll so the idle check sees where the list stopped.
                public int lastVisiblePosition;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Loads only when scrolling has stopped on the last adapter item and more data
                    // exists. hasMore is cleared first so later idle events start no second
                    // request before this one returns.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && ((lastVisiblePosition + 1) == adapter.getItemCount()) && hasMore) {
                        hasMore = false;
                        adapter.setFooterState(1103);
                        page++;
                        getData();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Opacity follows scroll distance. At 0 or less the bar is transparent; from 1
                    // to 350 the white alpha is distance/350, so 175 gives 0.5. Past 350 it is
                    // opaque white and ll_info is shown.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(Color.argb(0, 0, 0, 0));
                        ll_info.setVisibility(View.GONE);
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= 350) { // 颜色深度根据滚动距离动态改变
                        float scale = (float) getScollYDistance() / 350;
                        int color = ColorUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), scale);
                        rl_title.setBackgroundColor(color);
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        ll_info.setVisibility(View.VISIBLE);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            adapter.setFooterListener(new BaseQfDelegateAdapter.FooterClickListener() {
                @Override
                public void onFooterClick(int state) {
                    // Only footer state 1106 retries; page was already incremented, so the retry
                    // asks for the same failed page.
                    if (state == 1106) {
                        getData();
                    }
                }
            });
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Restarts paging at page 1 and re-enables loading more.
                    hasMore = true;
                    page = 1;
                    getData();
                }
            });
            getData();
        }
    }

    public int getScollYDistance() {
        // Estimates the distance as the first visible position times that row's height, minus its
        // top offset, treating every earlier row as that tall. Position 2, height 300 and top -50
        // give 650. Returns 0 when no view is found for the position.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }

    @Override
    public void setAppTheme() {
    }
}
