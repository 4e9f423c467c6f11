/*
 * Shows a paged, pull-to-refresh list of private-message entries fetched through ForumFollowApi.
 * Pull-to-refresh resets page to 1 and reloads. Scrolling to the last item requests the next page,
 * but only while no request is running and hasMore holds. Each loadData call sets loading, and its
 * callback either replaces the list (page 1) or appends to it, then sets the adapter footer and
 * hasMore from the batch size. The base class's full-screen loading, empty and failed views are
 * used only while firstLoad is still set or when page 1 comes back empty.
 */
package com.pelmevex.app130937.activity.My.privateMessage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.PrivateMsgAdapter;
import com.pelmevex.app130937.api.ForumFollowApi;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.my.ResultPrivateMsgEntity;
import com.squareup.okhttp.Request;

public class MyPrivateMsgActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PrivateMsgAdapter adapter;
    private ForumFollowApi<ResultPrivateMsgEntity> dataManager;
    /**
     * Page number sent with each request: starts at 1, is reset to 1 on refresh and is incremented
     * by the scroll listener before each further load.
     */
    private int page=1;
    private boolean firstLoad=true;
    /**
     * Set at the start of loadData and cleared in onAfter, so the scroll listener will not start a
     * second page request while one is running.
     */
    private boolean loading=false;
    /**
     * Cleared when a successful batch holds fewer than 10 items, which stops scroll paging until a
     * later batch of 10 or more sets it again.
     */
    private boolean hasMore=true;
    public static final int TRYAGAIN=1;


    /**
     * The adapter is given this handler; a TRYAGAIN message re-runs loadData for the current page
     * value. Returning false lets the Handler's own handleMessage run after this callback.
     */
    private Handler handler=new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case TRYAGAIN:
                    loadData();
                    break;
            }
            return false;
        }
    });

    /**
     * setupViews must run before loadData because it creates dataManager and the adapter that the
     * request callbacks use; ButterKnife.bind comes after setContentView so the layout's views
     * exist to bind.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_private_msg);
        ButterKnife.bind(this);
        setSlideBack();

        setupViews();
        loadData();
    }



    private void setupViews() {
        dataManager=new ForumFollowApi<>();
        adapter=new PrivateMsgAdapter(this.mContext,handler);
        //下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadData();
            }
        });
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager=new LinearLayoutManager(this.mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when scrolling has stopped with the adapter's last item
                // on screen, no request is running and the previous batch was full. Example: 11
                // items with last visible position 10 gives 10 + 1 == 11, so page goes from 1 to
                // 2.
                if(newState==RecyclerView.SCROLL_STATE_IDLE&&lastVisibleItem+1==adapter.getItemCount()&&!loading&&hasMore){

                    adapter.setFooterState(1);
                    page++;
                    loadData();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so onScrollStateChanged can test it when scrolling
                // stops; it stays 0 until the first scroll.
                lastVisibleItem=layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPrivateMsgActivity.this.finish();
            }
        });

    }

    @Override
    public void setAppTheme() {

    }

    private void loadData(){
        loading=true;
        dataManager.requestPrivateMsgList(page, new HttpCallback<ResultPrivateMsgEntity>() {

            @Override
            public void onResponse(ResultPrivateMsgEntity response) {
                handleResult(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // firstLoad is cleared once the first page succeeds, so the full-screen
                // loading view is shown only until then. Later loads show only the refresh spinner or
                // the footer.
                if(firstLoad){
                    mLoadingView.showLoading(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the pull-to-refresh spinner and the loading flag that loadData set,
                // opening the list to scroll-triggered loads again.
                swipeRefreshLayout.setRefreshing(false);
                loading=false;
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                Toast.makeText(mContext,getResources().getString(R.string.loading_failed),Toast.LENGTH_SHORT).show();
                // Footer state 3 marks the failure in the list; on the first load the full-screen
                // failed view is shown as well, and tapping it repeats the request for the same
                // page.
                adapter.setFooterState(3);
                if(firstLoad){
                    mLoadingView.showFailed(true);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }

            }

            // Handles a parsed response: ret 0 counts as success, and any other value shows the
            // server's text as a toast and takes the same failure path as onError.
            public void handleResult(ResultPrivateMsgEntity result){
                super.onResponse(result);
                mLoadingView.dismissLoadingView();
                if(result.getRet()==0){
                    int datasize=result.getData().size();
                    // Cleared only on success, so a failed first load keeps the full-screen views
                    // in use for the retry.
                    firstLoad=false;
                    // Page 1 replaces the list instead of appending, so a refresh does not
                    // duplicate entries; an empty first page shows the empty view.
                    if(page==1){
                        adapter.clearData();
                        if(datasize==0){
                            mLoadingView.showEmpty(true);
                        }
                    }
                    adapter.addData(result.getData());
                    updateFooterState(datasize);
                }else{
                    Toast.makeText(mContext,result.getText(),Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    if(firstLoad){
                        mLoadingView.showFailed(true);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }

                }
            }

        });
    }

    /**
     * Treats a batch of 10 or more as meaning more pages exist. Example: 10 items gives hasMore
     * true and footer 1; 7 items gives hasMore false and footer 2, and scroll paging stops.
     */
    private void updateFooterState(int datasize) {
        hasMore=datasize>=10;
        if(datasize>=10) {
            adapter.setFooterState(1);
        }else if(datasize>=0&&datasize<10){
            adapter.setFooterState(2);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
