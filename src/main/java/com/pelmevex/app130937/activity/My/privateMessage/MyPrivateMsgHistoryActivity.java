/*
 * Shows the message history of one private conversation, chosen by the plid extra, with
 * pull-to-refresh, scroll paging and a button that opens ChatActivity for the other user.
 * setupViews reads the intent extras and builds the list and its listeners. It must run before
 * loadMessages, since it creates dataManager and the adapter. Each load passes its page number
 * into the callback, which replaces the list on page 1 and appends otherwise. The loading flag is
 * cleared only after a full batch, so it also serves as the end-of-history marker that stops
 * scroll paging.
 */
package com.pelmevex.app130937.activity.My.privateMessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.adapter.PrivateMsgHistoryAdapter;
import com.pelmevex.app130937.api.ForumFollowApi;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.my.RequestPrivateMsgContentEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class MyPrivateMsgHistoryActivity extends BaseActivity {

    @BindView(R.id.msg_history_title)
    TextView msg_history_title;
    @BindView(R.id.msg_history_btn_tochat)
    Button msg_history_btn_tochat;
    @BindView(R.id.msg_history_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.msg_history_swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    /**
     * Extra keys for the other user's id and display name; the plid and icon extras are read by
     * literal key in setupViews.
     */
    public static final String TOU_ID="touid";
    public static final String USERNAME="username";
    private String targetUid=null;
    private String headImageName=null;
    private String targetUsername=null;
    private String plId=null;

    private LinearLayoutManager layoutManager;
    private PrivateMsgHistoryAdapter adapter;
    private ForumFollowApi<RequestPrivateMsgContentEntity> dataManager;
    /**
     * Starts empty and is handed to the adapter when the adapter is constructed.
     */
    private List<RequestPrivateMsgContentEntity.PrivateMsgContentEntity> messages=new ArrayList<>();
    private int page=1;
    /**
     * Set by the scroll listener before a next-page request and left true when a batch has fewer
     * than 10 items; only a batch of 10 or more sets it false again.
     */
    private boolean loading=false;
    public static final int TRYAGAIN=1;

    /**
     * A TRYAGAIN message, which the adapter holding this handler can send, reloads the current
     * value of the page field.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    loadMessages(page);
                    break;
            }
        }
    };

    /**
     * setupViews calls setContentView and binds the views itself, so init only has to call it
     * before the first load.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        setupViews();
        loadMessages(page);

    }

    /**
     * The page parameter shadows the field, so the page checks inside the callbacks use the page
     * this request was made for, while the retry listeners read the field through
     * MyPrivateMsgHistoryActivity.this.page. Integer.parseInt needs plid to be a decimal integer;
     * otherwise it throws NumberFormatException before any request is made.
     */
    private void loadMessages(int page){
        dataManager.requestPrivateMsgHistory(page, Integer.parseInt(plId), new HttpCallback<RequestPrivateMsgContentEntity>() {
            @Override
            public void onResponse(RequestPrivateMsgContentEntity response) {
                handleResult(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Only the refresh spinner is reset here; the loading flag is managed by
                // handleResult and the scroll listener.
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                adapter.setFooterState(3);
                // Only a failed first page switches to the full-screen failed view; later pages
                // show the failure through footer state 3 alone.
                if(page==1){
                    mLoadingView.showFailed();
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadMessages(MyPrivateMsgHistoryActivity.this.page);
                        }
                    });
                }
            }

            public void handleResult(RequestPrivateMsgContentEntity result){
                super.onResponse(result);
                // Any exception thrown while applying the result, for example from a missing data
                // list, is printed and dropped, leaving the views as they were at that point.
                try{
                    mLoadingView.dismissLoadingView();
                    if(result.getRet()==0){
                        int datasize=result.getData().size();
                        if(page==1){
                            adapter.clearData();
                            if(datasize==0){
                                mLoadingView.showEmpty();
                            }
                        }
                        // Passes the adapter's current item count as the position argument for the
                        // new batch.
                        adapter.addData(result.getData(),adapter.getItemCount());
                        updateFooterState(result.getData().size());
                        // A short batch leaves loading true, so the scroll listener stops asking
                        // for more. Example: page 3 returns 4 items, so loading stays true and
                        // footer 2 is shown; a batch of 10 sets loading false and allows page 4.
                        if(datasize<10){
                            loading=true;
                        }else{
                            loading=false;
                        }
                    }else{
                        Toast.makeText(mContext,result.getText(),Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        if(page==1) {
                            mLoadingView.showFailed();
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadMessages(MyPrivateMsgHistoryActivity.this.page);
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
     * Same threshold as the paging rule in handleResult: 10 or more items sets footer 1, and 0 to
     * 9 sets footer 2.
     */
    private void updateFooterState(int datasize) {
        if(datasize>=10) {
            adapter.setFooterState(1);
        }else if(datasize>=0&&datasize<10){
            adapter.setFooterState(2);
        }
    }


    @Override
    public void setAppTheme() {

    }

    private void setupViews() {

        // setContentView must come before ButterKnife.bind so the bound ids exist in the view
        // hierarchy.
        setContentView(R.layout.activity_my_private_msg_history);
        setSlideBack();
        ButterKnife.bind(this);
        // getExtras() must be non-null, so the launching intent has to carry extras; missing keys
        // fall back to empty strings.
        targetUid= this.getIntent().getExtras().getString(TOU_ID,"");
        targetUsername=this.getIntent().getExtras().getString(USERNAME,"");
        plId=this.getIntent().getExtras().getString("plid","");
        headImageName=this.getIntent().getExtras().getString("icon","");
        msg_history_title.setText(targetUsername);
        dataManager=new ForumFollowApi<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadMessages(page);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The last visible position is saved on every scroll and checked when scrolling
                // stops; an error reading it is printed and the old value is kept.
                try {
                    lastVisibleItem=layoutManager.findLastVisibleItemPosition();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Requests the next page when scrolling stops with the last adapter item visible
                // and loading false; loading and page are set before the request so repeated idle
                // events do not fire it again.
                if(newState==RecyclerView.SCROLL_STATE_IDLE&&lastVisibleItem+1==adapter.getItemCount()){
                    if(!loading){
                        loading=true;
                        page++;
                        loadMessages(page);
                        LogUtil.log("onScrollStateChanged==》","到底啦");
                    }

                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        rl_finish.setOnClickListener(new View.OnClickListener() {//针对标题栏的返回按钮
            @Override
            public void onClick(View v) {
                MyPrivateMsgHistoryActivity.this.finish();
            }
        });
        msg_history_btn_tochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//发送消息的按钮
                // The chat screen receives uid, nickname and headimagename, copied from this
                // screen's own extras.
                Intent intent=new Intent(MyPrivateMsgHistoryActivity.this,ChatActivity.class);
                intent.putExtra("uid",targetUid+"");
                intent.putExtra("nickname",targetUsername+"");
                intent.putExtra("headimagename",headImageName+"");
                MyPrivateMsgHistoryActivity.this.startActivity(intent);
            }
        });
        // Created last, after the listeners that refer to it; those listeners only read it once
        // scroll, refresh or response events arrive.
        adapter=new PrivateMsgHistoryAdapter(this.mContext,messages,handler);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
