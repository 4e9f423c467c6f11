/*
 * Pages through the user's published posts from UserService.myPaipublish, filtered by a chosen
 * date, in a RecyclerView with pull-to-refresh and load-more on scroll. requestData is the single
 * entry point: it sets loading, shows the full-screen loading view on the first call or a footer
 * state afterwards, and its callback fills or appends to the adapter, advances pageIndex through
 * updateFooter and clears loading. The date picker, refresh listener, scroll listener, adapter
 * handler messages and login events all share pageIndex, selectedDate and loading, and each resets
 * pageIndex to the first page where a fresh list is wanted. The event bus is registered in init
 * and unregistered in onDestroy.
 */
package com.pelmevex.app130937.activity.My.mypai;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.RecyclerViewUtil;
import com.pelmevex.app130937.activity.adapter.MyPaiPublishAdapter;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.my.NewMyPublishOrReplyEntity;
import com.cyrofen.base.entity.my.PaiImageEntity;
import com.cyrofen.base.wedgit.dialog.YearMonthDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LoginStateUtil;

import timeutil.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

import account.UserSession;

/**
 * 我发布的
 */
public class MyPublishPaiFragment extends BaseFragment {
    @BindView(R.id.tv_date_select)
    TextView tvDate;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public MyPaiPublishAdapter publishAdapter;
    /**
     * The next page to request. It starts at 1 and grows only after a non-empty page.
     */
    public int pageIndex = FIRST_PAGE;
    public static final int PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;
    /**
     * Only the very first request uses the full-screen loading view; every later one, refreshes
     * included, uses the adapter footer.
     */
    public boolean firstLoad = true;
    /**
     * Keeps the scroll listener from starting a second request while one is in flight. It is
     * cleared in onFail, onOtherRet and onSuc, not in onAfter.
     */
    public boolean loading = false;
    /**
     * When true, swipe refresh can be used and each first page gets a placeholder entry; when
     * false, an empty first page shows the empty view instead.
     */
    public boolean refreshEnabled = true;
    /**
     * Date filter in seconds, passed as-is to the request; 0 by default and again after a
     * pull-to-refresh.
     */
    public long selectedDate;

    /**
     * Given to the adapter; a message with what == 1 requests the current pageIndex again.
     * Returning false leaves the message unconsumed, so the Handler's own handleMessage also runs.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                requestData();
            }
            return false;
        }
    });

    public YearMonthDialog yearMonthDialog;

    private void requestData() {

        loading = true;
        if (firstLoad) {
            mLoadingView.showLoading(false);
            firstLoad = false;
        } else {
            publishAdapter.setFooterState(1);
        }

        // pageIndex and selectedDate are read when the call is made, so later changes to them do
        // not affect a request already in flight.
        ApiClient.getInstance().create(UserService.class).myPaipublish(0, pageIndex, selectedDate).enqueue(new ApiCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int code) {
                try {
                    // The text is resolved through the app context and the top activity's
                    // resources rather than the fragment's own context.
                    Toast.makeText(LoginStateUtil.getAppContext(), LoginStateUtil.instance.getTopActivity().getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    publishAdapter.setFooterState(3);
                    // Only a failed first page replaces the list with the failure view, whose
                    // retry re-requests the same page; a failed later page keeps the list as it
                    // is.
                    if (pageIndex == FIRST_PAGE) {
                        mLoadingView.showFailed(false, code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData();
                            }
                        });
                    }
                } catch (Resources.NotFoundException e) {

                }
                loading = false;

            }

            @Override
            public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> object, int ret) {
                mLoadingView.dismissLoadingView();
                publishAdapter.setFooterState(3);
                if (pageIndex == FIRST_PAGE) {
                    mLoadingView.showFailed(false, ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData();
                        }
                    });
                }
                loading = false;
            }

            @Override
            public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> entity) {
                mLoadingView.dismissLoadingView();
                // A ret other than 0 leaves the list and pageIndex unchanged and only clears
                // loading.
                if (entity.getRet() == 0) {
                    // Counted before the placeholder is inserted, so the placeholder never counts
                    // toward paging. For example, an empty first page with refreshEnabled gives
                    // size 0: the list shows only the placeholder and pageIndex stays 1.
                    int size = entity.getData().getFeed().size();
                    if (pageIndex == FIRST_PAGE) {
                        // Clearing on the first page makes a refresh or date change replace the
                        // list rather than append to it.
                        publishAdapter.clearData();
                        // The empty view is shown only without refresh, because otherwise the
                        // placeholder entry fills the list.
                        if (size == 0 && !refreshEnabled) {
                            mLoadingView.showEmpty("空空如也~还没发过圈子哦~", false);
                        }

                        if (refreshEnabled) {
                            // placeholder first item shown above the user's posts
                            NewMyPublishOrReplyEntity.FeedEntity feedEntity = new NewMyPublishOrReplyEntity.FeedEntity();
                            NewMyPublishOrReplyEntity.DataEntity dataEntity = new NewMyPublishOrReplyEntity.DataEntity();
                            ArrayList<PaiImageEntity> list = new ArrayList<>();
                            PaiImageEntity imageEntity = new PaiImageEntity();
                            imageEntity.setUrl("2131690776");
                            imageEntity.setH("111");
                            imageEntity.setW("111");
                            list.add(imageEntity);

                            dataEntity.setImages(list);
                            // Dateline is the current time in whole seconds, as a string.
                            dataEntity.setDateline(System.currentTimeMillis() / 1000 + "");
                            dataEntity.setContent("");

                            feedEntity.setData(dataEntity);

                            // Inserted at index 0 so it comes before the user's posts.
                            entity.getData().getFeed().add(0, feedEntity);


                        }
                    }

                    publishAdapter.addData(entity.getData().getFeed());
                    // Passes the flag on for each response, so a change made through
                    // setRefreshEnabled reaches the adapter with the next page.
                    publishAdapter.setRefreshEnabled(refreshEnabled);
                    updateFooter(size);
                }
                loading = false;

            }
        });
    }

    /**
     * A non-empty page advances pageIndex and sets footer state 4; an empty page keeps pageIndex
     * and tells the adapter whether it was the first page. For example, page 1 with 10 items sets
     * pageIndex to 2, and an empty page 2 keeps it at 2 and calls setFooterStateForPage(2, false).
     */
    private void updateFooter(int size) {
        if (size != 0) {
            pageIndex++;
            publishAdapter.setFooterState(4);
        } else {
            publishAdapter.setFooterStateForPage(2, pageIndex == FIRST_PAGE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_pai_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        // Registration lets the onEvent methods receive the login and logout events.
        MyApplication.getBus().register(this);
        tvDate.setText(TimeUtil.getCurrentYear() + "/" + TimeUtil.getCurrentMonth());
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearMonthDialog == null) yearMonthDialog = new YearMonthDialog(getActivity());
                yearMonthDialog.showWithDate(selectedDate, true, new YearMonthDialog.ClickSureListener() {
                    @Override
                    public void getSelectDate(String time) {

                        if (!TextUtils.isEmpty(time)) {
                            // Keeps the text before the last '-', so a year-month-day string is
                            // shown as year/month. An empty result from the dialog is ignored.
                            String ym = time.substring(0, time.lastIndexOf("-"));
                            tvDate.setText("" + ym.replace("-", "/"));
                            // Stored in seconds to match the request parameter, and pageIndex
                            // resets so the filtered list starts from the first page.
                            selectedDate = TimeUtil.parseToMillis(time, new SimpleDateFormat("yyyy-MM-dd")) / 1000;
                            pageIndex = 1;
                            requestData();
                        }

                    }
                });


            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing clears the date filter and sets the label back to the current year
                // and month.
                selectedDate = 0;
                tvDate.setText(TimeUtil.getCurrentYear() + "/" + TimeUtil.getCurrentMonth());
                pageIndex = FIRST_PAGE;
                requestData();
            }
        });

        // The adapter gets the handler so it can post message 1 to request more data.
        publishAdapter = new MyPaiPublishAdapter(mContext, getActivity(), handler);
        recyclerView.setAdapter(publishAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While refresh is enabled, swipe refresh works only when the list cannot scroll
                // further up, that is, at the top.
                if (refreshEnabled) {
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Loads the next page when scrolling stops with the last adapter item visible and
                // no request running. For example, with 11 items, last visible position 10 gives
                // 10 + 1 == 11, so a request starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == publishAdapter.getItemCount() && !loading) {
                    publishAdapter.setFooterState(1);
                    requestData();
                }
            }
        });

        // If this is false, swipe refresh stays disabled, because onScrolled changes the enabled
        // state only when the flag is true.
        swipeRefreshLayout.setEnabled(refreshEnabled);
        // Runs last because the response handlers use publishAdapter, which exists only from this
        // point.
        reloadIfLoggedIn();
    }


    @Override
    public void loadFirstPage() {
        pageIndex = FIRST_PAGE;
        requestData();
    }

    @Override
    public void onDestroy() {
        // Releases the adapter before the base teardown; the bus is unregistered afterwards.
        publishAdapter.release();
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * When logged out, shows an empty view with a login image instead of loading, and a tap on it
     * opens the login screen.
     */
    public void reloadIfLoggedIn() {
        if (UserSession.getInstance().isLoggedIn()) {
            pageIndex = FIRST_PAGE;
            requestData();

        } else {
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppIntentHelper.openLogin(mContext);

                }
            });
        }
    }

    /**
     * Reloads from the first page without checking the session.
     */
    public void onEvent(LoginEvent event) {
        pageIndex = FIRST_PAGE;
        requestData();
    }

    /**
     * Goes through the session check, so the login prompt appears if the session now reports
     * logged out.
     */
    public void onEvent(LoginOutEvent event) {
        reloadIfLoggedIn();
    }

    /**
     * Only stores the flag. The swipe layout picks it up in init and onScrolled, and the
     * placeholder depends on it at the next first-page response.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }
}
