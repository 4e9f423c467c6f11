/*
 * Shows a paged, pull-to-refresh list of hot forum entries, requested with the sort key "hits".
 * init binds the views, builds the RecyclerView and listeners, shows the loading view and asks for
 * page 1. loadData sends each request through EntityRequester and passes the reply to
 * handleResponse, which clears or appends adapter rows and sets the footer state and the isLoading
 * flag. The scroll listener reads isLoading and page to fetch the next page, and pull-to-refresh
 * resets page to 1 and raises requestGeneration so late replies are dropped. The adapter receives
 * the handler, through which a TRYAGAIN message reloads the current page.
 */
package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.adapter.Forum48HotAdapter;
import com.pelmevex.app130937.api.EntityRequester;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.forum.Forum_48HotActivityEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class Forum_48HotActivity extends BaseActivity {

    private Forum48HotAdapter adapter;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.imv_publish)
    ImageButton imv_publish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EntityRequester<Forum_48HotActivityEntity> requester;

    /**
     * Starts true so the scroll listener cannot ask for a second page before page 1 arrives;
     * handleResponse clears it only when a page brings rows and sets it again when a page is
     * empty, which stops further scroll fetches.
     */
    private boolean isLoading=true;
    public final static int TRYAGAIN=1;
    private int page=1;
    /**
     * Raised on pull-to-refresh so responses to requests sent before it are ignored.
     */
    private int requestGeneration=0;
    /**
     * Sent with every request and never reassigned in this class.
     */
    private String sortType="hits";
    private List<Forum_48HotActivityEntity.DataEntity> dataList=new ArrayList<>();

    /**
     * Handed to the adapter in initRecyclerView; a TRYAGAIN message re-requests the page field,
     * which the scroll listener advances before sending, so this repeats the last page asked for.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    loadData(page, sortType);
                    break;
            }
        }
    };
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_48hot);
        // Views must be bound before initRecyclerView and initClickListeners use them, and
        // initRecyclerView must run before loadData because it creates the requester and the
        // adapter that the callbacks touch.
        ButterKnife.bind(this);
        setSlideBack();
        initRecyclerView();
        initClickListeners();
        loadingView.showLoading();
        loadData(page, sortType);
    }

    private void initRecyclerView(){
        toolbar.setContentInsetsAbsolute(0, 0);
        requester=new EntityRequester<Forum_48HotActivityEntity>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Raising the generation first means a reply still in flight, say for page 3, is
                // dropped instead of being appended after the new page-1 reply clears the list.
                requestGeneration++;
                page=1;
                loadData(page, sortType);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the value of findLastVisibleItemPosition, refreshed on every scroll event.
            private int firstVisibleItem;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                firstVisibleItem=layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fetches the next page once scrolling stops with the last item showing; for
                // example, with 21 items and last visible position 20, 20+1 equals 21 and page 2
                // becomes 3. Setting isLoading first blocks a second request until the reply
                // arrives.
                if(newState== RecyclerView.SCROLL_STATE_IDLE && firstVisibleItem+1==adapter.getItemCount() && !isLoading){
                    isLoading=true;
                    page=page+1;
                    loadData(page, sortType);
                    LogUtil.log("onScrollStateChanged==》", "到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The adapter shares dataList and the handler, so rows it holds and retries it posts go
        // through this activity.
        adapter=new Forum48HotAdapter(this,dataList,handler);
        recyclerView.setAdapter(adapter);
    }

    private void initClickListeners(){
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Forum_48HotActivity.this.finish();
            }
        });
        imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish button only shows a toast here.
                Toast.makeText(mContext,"点击了发布",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The parameters shadow the fields, so inside the callbacks page means the page this request
     * asked for, while the retry listeners read the field through Forum_48HotActivity.this.
     */
    private void loadData(final int page, final String sortType){
        // Captured when the request is sent and compared on reply against the current
        // requestGeneration.
        final int generation=requestGeneration;
        requester.requestHotList(page, sortType, new HttpCallback() {
            @Override
            public void onResponse(Object object) {
                if(generation!=requestGeneration){
                    return;
                }
                handleResponse((Forum_48HotActivityEntity) object);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                // This has no generation check, so the refresh spinner is stopped even for a reply
                // that onResponse drops.
                super.onAfter();
                try{
                    if(swiperefreshlayout.isRefreshing()){
                        swiperefreshlayout.setRefreshing(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                if(generation!=requestGeneration){
                    return;
                }
                // A failure on page 1 replaces the screen with the failed view, whose click shows
                // loading and retries; on later pages only the footer changes, so rows already
                // shown stay.
                if(page==1){
                    //展示网络失败的错误页面，点击时重试
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            loadData(Forum_48HotActivity.this.page,sortType);
                        }
                    });
                }else {
                    //底部网络失败
                    adapter.setFooterState(3);
                }

            }

            // Handles a reply that passed the generation check: ret 0 means data, any other value
            // is treated as an error reported in the reply's text.
            public void handleResponse(Forum_48HotActivityEntity response){
                super.onResponse(response);
                try{
                    loadingView.dismissLoadingView();
                    //返回正常数据
                    if(response.getRet()==0){
                        int num=response.getData().size();//获得每次返回的数据
                        // On page 1 the old rows are cleared first, so a refresh replaces the
                        // list; an empty page 1 also shows the empty view.
                        if(page == 1){
                            adapter.clearData();
                            if(num==0){
                                //该版块没有数据
                                //展示没有数据的页面
                                loadingView.showEmpty();
                            }
                        }
                        // New rows go in at the current item count, after everything already
                        // shown.
                        adapter.addData(response.getData(),adapter.getItemCount());
                        // A page with rows sets footer state 1 and allows the next scroll fetch;
                        // an empty page sets footer state 2 and keeps isLoading true, so paging
                        // stops until a page-1 reply with rows clears it.
                        if(num>0){
                            isLoading = false;
                            adapter.setFooterState(1);
                        }else {
                            isLoading = true;
                            adapter.setFooterState(2);
                        }
                    }else {
                        //后台报错啦
                        Toast.makeText(Forum_48HotActivity.this,response.getText(),Toast.LENGTH_LONG).show();
                        // Uses the same footer state 3 as a network error on later pages; on page
                        // 1 the failed view with retry is shown as well.
                        adapter.setFooterState(3);
                        if(page==1){
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading();
                                    loadData(Forum_48HotActivity.this.page,sortType);
                                }
                            });
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Back simply finishes the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
