/*
 * Shows the gifts the user has sent: a horizontal strip of gift items and a vertical, paged list
 * of send records, both filled from one UserService.giftSend(page) call. A page 1 response sets
 * both adapters, and later pages append only the records. lastPage is worked out from the record
 * count against a page size of 10 and gates the scroll listener. The listener sets lastPage and
 * advances page before it requests, so further idle scrolls do not repeat the call. The @BindView
 * fields are set by MySentGiftFragment_ViewBinding and are used directly in init.
 */
package com.pelmevex.app130937.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.GiftAdapter;
import com.pelmevex.app130937.fragment.adapter.GiftReceivedAndSendAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftDataEntity;
import com.cyrofen.base.entity.gift.GiftRecordEntity;
import com.cyrofen.base.entity.gift.GiftSendEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

public class MySentGiftFragment extends BaseFragment {
    /**
     * Package-private so that MySentGiftFragment_ViewBinding can assign it.
     */
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    /**
     * 礼物流水的
     */
    public GiftReceivedAndSendAdapter recordAdapter;
    /**
     * 礼物列表的
     */
    public GiftAdapter giftAdapter;
    /**
     * Page sent to giftSend; it is set to 1 on refresh and on retry after a failure.
     */
    public int page = 1;
    /**
     * Set to true when a response holds fewer than 10 records. The scroll listener also sets it
     * before each request, so that no second request starts until the response sets it again.
     */
    public boolean lastPage = false;
    public LinearLayoutManager contentLayoutManager;
    /**
     * TYPE_ONE is passed to GiftReceivedAndSendAdapter as its mode in initViews.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sent_gift;
    }

    @Override
    public void init() {
        initViews();
        // The full-screen loading view stays up until a successful response dismisses it.
        loadingView.showLoading(false);
        requestSentGifts();
        setListeners();
    }

    private void requestSentGifts() {
        ApiClient.getInstance().create(UserService.class).giftSend(page).enqueue(new ApiCallback<BaseEntity<GiftSendEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<GiftSendEntity.DataEntity> entity) {
                // The refresh spinner is stopped before any of the checks below.
                srf_refresh.setRefreshing(false);
                try {
                    // Only a ret of 0 with non-null data goes on to update the lists.
                    if (entity.getRet() != 0) {
                        return;
                    }
                    if (entity.getData() == null) {
                        return;
                    }
                    GiftSendEntity.DataEntity data = entity.getData();
                    loadingView.dismissLoadingView();
                    // Page 1 replaces both the gift strip and the record list. If there are no
                    // records, the no-data state is shown on a white background.
                    if (page == 1) {
                        List<GiftDataEntity> items = data.getItems();
                        giftAdapter.setData(items);
                        List<GiftRecordEntity> log = data.getLog();
                        if (log != null && log.size() > 0) {
                            recordAdapter.setData(log);
                        } else {
                            loadingView.showEmpty(context.getResources().getString(R.string.send_gift_no_data), false);
                            loadingView.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        // Later pages append only the records; the gift items in the response are
                        // not used.
                        List<GiftRecordEntity> log = data.getLog();
                        if (log != null) {
                            recordAdapter.addData(log);
                        }
                    }
                    // Example: 10 records give footer state 4 and lastPage false; 7 give state 2
                    // and lastPage true; a null record list counts as 0.
                    int size = data.getLog() == null ? 0 : data.getLog().size();
                    updateFooterState(size);
                    if (size < 10) {
                        lastPage = true;
                    } else {
                        lastPage = false;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftSendEntity.DataEntity>> call, Throwable e, int what) {
                srf_refresh.setRefreshing(false);
                loadingView.showError(what);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry starts again from the first page.
                        page = 1;
                        requestSentGifts();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftSendEntity.DataEntity> data, int retcode) {
                srf_refresh.setRefreshing(false);
                // Any other ret code shows the same no-data state as an empty first page.
                loadingView.showEmpty(context.getResources().getString(R.string.send_gift_no_data), false);
                loadingView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        });
    }

    private void setListeners() {
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestSentGifts();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                // lastVisibleItem comes from onScrolled; reaching the last adapter position counts
                // as reaching the end.
                if (lastVisibleItem + 1 == recordAdapter.getItemCount()) {
                    if (!lastPage) {
                        // Set before the request so idle events during the load do nothing until
                        // onSuc works out lastPage again.
                        lastPage = true;
                        page++;
                        requestSentGifts();
                        LogUtil.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = contentLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Requests page as it stands; it does not change page or lastPage.
        recordAdapter.setOnLoadMoreListener(new GiftReceivedAndSendAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestSentGifts();
            }
        });
    }

    private void initViews() {
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Gift items scroll sideways, separate from the vertical record list.
        LinearLayoutManager giftLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        giftAdapter = new GiftAdapter(context);
        rv_gift.setLayoutManager(giftLayoutManager);
        rv_gift.setAdapter(giftAdapter);

        recordAdapter = new GiftReceivedAndSendAdapter(context, TYPE_ONE);
        contentLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(contentLayoutManager);
        rv_content.setAdapter(recordAdapter);
    }

    /**
     * Example: a size of 12 gives state 4, and a size of 0 to 9 gives state 2. The size passed
     * from onSuc is never negative, so one of the two branches always applies.
     */
    private void updateFooterState(int size) {
        // a full page of 10 means more may follow
        if (size >= 10) {
            recordAdapter.setFooterState(4);
        } else if (size >= 0 && size < 10) {
            recordAdapter.setFooterState(2);
        }
    }
}
