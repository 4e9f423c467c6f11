/*
 * Shows a two-column grid of recommended users, with pull-to-refresh, paging on scroll, and an
 * optional full-width ad row at the top. Ads and recommendation pages are fetched separately. The
 * cached ad list is inserted as an extra first item only when page 1 arrives after the ads have
 * loaded. Refresh, scrolling to the end, retry taps, login events and handler messages all lead to
 * requestRecommend. That method uses canLoadMore as a busy flag and a request counter, so only the
 * newest response changes the list. A greet message on the handler stores the tapped card, loads
 * greeting data and opens a dialog, or opens login when no user is signed in.
 */
package com.pelmevex.app130937.fragment.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.RecyclerViewUtil;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app130937.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app130937.entity.pai.PaiHiEntity;
import com.pelmevex.app130937.fragment.adapter.PaiFriendRecommendAdapter;
import com.pelmevex.app130937.util.DatingHiUtil;
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog;
import com.pelmevex.app130937.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.LogUtil;

import app.api.MeetApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

import account.UserSession;

import dialog.ProgressDialogFactory;

public class PaiFriendRecommendFragment extends BaseLazyFragment {
    public static final String TAG = PaiFriendRecommendFragment.class.getSimpleName();
    /**
     * Handed to the adapter so items can post messages back; handleMessage reads the message
     * codes.
     */
    public FragmentHandler handler = new FragmentHandler(PaiFriendRecommendFragment.this);

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public PaiFriendRecommendAdapter adapter;

    /**
     * Page number sent with the next request. It is reset to 1 on pull refresh and login, and
     * advanced only after a non-empty page is added.
     */
    public int page = 1;
    /**
     * Incremented for each request. Callbacks compare the id they captured against it, so a
     * response from a superseded request is ignored in onSuc and onAfter.
     */
    private int recommendRequestId;
    /**
     * Cleared when a request starts and set again only in onAfter of the newest request, so
     * scroll-triggered loads cannot stack up.
     */
    public boolean canLoadMore = true;
    public GridLayoutManager layoutManager;
    /**
     * Guards the adapter update in onSuc.
     */
    public Object lock = new Object();
    /**
     * updated_at of the last item on the most recent non-empty page; reset to 0 on pull refresh.
     */
    public int lastUpdatedAt = 0;
    /**
     * Card from the last greet message. loadHiList reads its avatar and user name when it shows
     * the dialog.
     */
    public PaiFriendRecommendEntity.PaiFriendRecommendData recommendData;
    public ProgressDialog progressDialog;
    public Custom2btnDialog customDialog;
    /**
     * Time the greeting spinner was last shown, compared against the time the response arrives.
     */
    public long lastDialogTime;
    /**
     * Created by initAdList and replaced by handleAdData; copied into the ad row when page 1
     * loads.
     */
    public List<PaiFriendRecommendAdEntity.DataBean> adList;
    public boolean needRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend_recommend;
    }

    @Override
    public void refresh() {
        // Does nothing while the spinner is already showing. Otherwise it shows the spinner and
        // fires the request one second later, keeping the current page. onAfter or onFail hides
        // the spinner again.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestRecommend();
                }
            }, 1000);
        }
    }

    @Override
    public void init() {
        //监听事件
        MyApplication.getBus().register(this);
    }

    @Override
    public void lazyLoad() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        adapter = new PaiFriendRecommendAdapter(context, handler, swipeRefreshLayout);
        layoutManager = new GridLayoutManager(context, 2);
        // With two spans, items of view type 2 or 3 fill a whole row and every other item takes
        // one column. For example, a type 2 item at position 0 spans the row, and items 1 and 2
        // then sit side by side.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view types 2 and 3 take the full row
                int spanSize = 1;
                if (adapter.getItemViewType(position) == 2) {
                    spanSize = 2;
                } else if (adapter.getItemViewType(position) == 3) {
                    spanSize = 2;
                }
                return spanSize;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Must run before the first request so that handleAdData and onSuc have a list to use.
        initAdList();
        initListeners();
        // True on first load, so the ads and page 1 are requested together. The ad row appears
        // only if the ad response lands first.
        if (canLoadMore) {
            requestAds();
            requestRecommend();
        }
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
    }

    public final void initAdList() {
        adList = new ArrayList<>();
    }

    /**
     * Only a successful response is handled; any other outcome leaves the previous ads in place.
     */
    private void requestAds() {
        ApiClient.getInstance().create(MeetApi.class)
                .getRecommendAds()
                .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> data) {
                        handleAdData(data);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> data, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> call, Throwable t, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void requestRecommend() {
        canLoadMore = false;
        // Captured so the callbacks can tell whether a newer request has started since this one.
        final int requestId = ++recommendRequestId;
        ApiClient.getInstance().create(MeetApi.class)
                .getRecommendList(page, 2, 1)
                .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> data) {
                        // A stale response must not clear or append to the list that a newer
                        // request now owns.
                        if (requestId != recommendRequestId) {
                            return;
                        }
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        // A null body is treated as the end of the data.
                        if (data.getData() != null) {
                            synchronized (lock) {
                                List<PaiFriendRecommendEntity.PaiFriendRecommendData> itemData = data.getData();
                                // Page 1 replaces the list contents. The ad holder is prepended to
                                // the response list itself, so 10 users plus ads give 11 items,
                                // with the ads at index 0.
                                if (page == 1) {
                                    adapter.clear();
                                    if (adList != null && adList.size() > 0) {
                                        PaiFriendRecommendEntity.PaiFriendRecommendData adData = new PaiFriendRecommendEntity.PaiFriendRecommendData();
                                        adData.setTopAds(adList);
                                        itemData.add(0, adData);
                                    }
                                }
                                // footer states: 1104 more to load, 1105 no more data
                                if (itemData.size() > 0) {
                                    adapter.addData(itemData);
                                    adapter.setFooterState(1104);
                                    // The ad holder is only ever at index 0, so the last element
                                    // is always a user entry.
                                    lastUpdatedAt = data.getData().get(data.getData().size() - 1).getUpdated_at();
                                    // An empty page leaves page unchanged, so a later scroll asks
                                    // for the same page again.
                                    page++;
                                } else {
                                    adapter.setFooterState(1105);
                                }
                            }
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }

                    // A non-success ret shows the failure view with a tap-to-retry action when a
                    // loading view exists, and otherwise sets error footer state 1106.
                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> data, int ret) {
                        if (loadingView != null) {
                            loadingView.showFailed(data.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestRecommend();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int ret) {
                        if (loadingView != null) {
                            loadingView.showFailed(ret);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestRecommend();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                        // Stops the spinner here as well as in onAfter.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Only the newest request re-enables paging and stops the spinner. An
                        // older one finishing late must not reopen loading while the newer one is
                        // still running.
                        if (requestId != recommendRequestId) {
                            return;
                        }
                        canLoadMore = true;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog, loads greeting data for the given adapter position, then opens the
     * greeting dialog with the avatar and name of the card stored in recommendData.
     */
    private void loadHiList(final int position) {
        // The dialog is built once and reused on later greets.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        lastDialogTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        DatingHiUtil.INSTANCE.loadHiData(position, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer ret) {
                // A ret of 0 means success. A non-empty list opens the greeting dialog tagged with
                // this fragment's TAG, and an empty one shows a failure toast.
                if (ret == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        PaiFriendRecommendDialog dialog = new PaiFriendRecommendDialog(context, TAG);
                        if (System.currentTimeMillis() - lastDialogTime < 1000) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            dialog.showRecommend(position, listBaseEntity.getData(), recommendData.getAvatar(), recommendData.getUser_name(), false);
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            dialog.showRecommend(position, listBaseEntity.getData(), recommendData.getAvatar(), recommendData.getUser_name(), false);
                        }
                    } else {
                        Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // Dismisses the spinner for every outcome, including a non-zero ret, which shows
                // nothing else.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The Kotlin callback type needs a Unit result, so returning null is enough from
                // Java.
                return null;
            }
        });
    }

    private void initListeners() {
        // Pull refresh restarts from page 1 with lastUpdatedAt cleared and refetches the ads too.
        // onSuc then clears the adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                needRefresh = true;
                page = 1;
                lastUpdatedAt = 0;
                requestAds();
                requestRecommend();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step so that the idle check below sees the latest position.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the final item in view. For example,
                // with 21 items, last visible position 20 gives 20 + 1 == 21. canLoadMore blocks a
                // second load while one is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (canLoadMore) {
                        // footer state 1103: loading more
                        adapter.setFooterState(1103);
                        requestRecommend();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void autoRefresh() {
        // Same flow as refresh: shows the spinner and requests one second later without resetting
        // the page.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestRecommend();
                }
            }, 1000);
        }
    }

    /**
     * Replaces the cached ads only on ret 0 with a non-empty list. A null, failed or empty
     * response keeps the previous ads.
     */
    public final void handleAdData(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> listBaseEntity) {
        if (listBaseEntity != null
                && listBaseEntity.getRet() == 0
                && listBaseEntity.getData() != null
                && listBaseEntity.getData().size() > 0) {
            adList.clear();
            adList.addAll(listBaseEntity.getData());
        }
    }

    /**
     * Declared as an inner class, so handleMessage reaches the fragment's fields and methods
     * directly as well as through fragmentRef.
     */
    public class FragmentHandler extends Handler {
        public WeakReference<PaiFriendRecommendFragment> fragmentRef;

        public FragmentHandler(PaiFriendRecommendFragment fragment) {
            super();
            fragmentRef = new WeakReference<PaiFriendRecommendFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef == null) return;
            // what 0: say hi to the user in msg.obj, 1103: load the next page
            if (msg.what == 0) {
                // Greeting needs a signed-in user; otherwise the login screen is opened instead.
                if (UserSession.getInstance().isLogin()) {
                    recommendData = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                    // arg1 carries the adapter position, which is passed on to the greeting data
                    // request.
                    loadHiList(msg.arg1);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            } else if (msg.what == 1103) {
                requestRecommend();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PaiGreetEvent event) {
        LogUtil.e(TAG, "PaiGreetEvent");
        // Only events tagged with this fragment's TAG are handled, which is the tag given to its
        // PaiFriendRecommendDialog.
        if (event.getTag().equals(TAG)) {
            DatingHiUtil.INSTANCE.replyGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * After login the list reloads from page 1 without waiting for a pull refresh.
     */
    public void onEvent(LoginEvent event) {
        needRefresh = true;
        page = 1;
        requestRecommend();
    }
}
