/*
 * Shows a paged list of wallet messages loaded from the server, with pull-to-refresh and automatic
 * loading of the next page when the list is scrolled to its last item. init binds the views, marks
 * the wallet conversation read, clears notifications and starts the first loadData. Each loadData
 * sends lastMessageId as a cursor and takes a new sequence number; onResponse, onAfter and onError
 * ignore any request that is not the latest. handleResponse replaces the list when the cursor is 0
 * and appends otherwise, then moves the cursor to the last item's id. canLoadMore is false while a
 * request is in flight and gates the scroll trigger.
 */
package com.pelmevex.app130937.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.WalletDetailAdapter;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app130937.api.DataLoader;
import com.cyrofen.base.base.BaseActivity;
import image.ImageLoader;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.easemob.applib.controller.ChatHelper;
import com.pelmevex.app130937.entity.chat.WalletEntity;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app130937.wedgit.ConfirmDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */

public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    private WalletDetailAdapter adapter;
    private ConfirmDialog loadingDialog;
    private LinearLayoutManager layoutManager;
    /**
     * True until the first response with ret 0; while true, loading and failure use the
     * full-screen loadingView, and after that failures go to the adapter footer.
     */
    private boolean isFirstLoad = true;
    /**
     * Cursor sent with each request: the id of the last item loaded so far. 0 means start from the
     * top, and it makes the next non-empty response replace the list. If a page ends with id 57,
     * the next request sends "57".
     */
    private int lastMessageId = 0;
    /**
     * Set false in onBefore and back to true in onAfter of the latest request, so the scroll
     * listener cannot start a second page load while one is running.
     */
    private boolean canLoadMore = true;
    /**
     * Incremented for every request; only the callbacks of the latest request are applied.
     */
    private int loadSeq = 0;
    /**
     * Filled from each successful response; until then it is empty and a click on rl_clean only
     * shows a toast.
     */
    private String detailUrl="";
    /**
     * Message code the handler answers by reloading; the adapter gets the handler, and the scroll
     * listener also passes this value as a footer state.
     */
    public static final int FootView_GET_DATA_AGAIN = 0x44F;
    private List<WalletEntity.WalletDetailData.WalletMessageData> walletMessages;
    /**
     * Tag passed to every wallet request and used in onDestroy to cancel image loads, so it must
     * be set before the first loadData.
     */
    private static String                  localClassName;
    private DataLoader<WalletEntity>   dataLoader;
    /**
     * Holds the activity only weakly, so a delayed message cannot keep a finished activity alive.
     */
    private WeakHandler            handler        = new WeakHandler(this);
    private class WeakHandler extends Handler {

        private WeakReference<WalletDetailActivity> activityRef;

        WeakHandler(WalletDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WalletDetailActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case FootView_GET_DATA_AGAIN:
                       loadData();
                        break;
                }
            }else {
                // Once the activity is gone or finishing, every pending message is dropped instead
                // of triggering another load.
                removeCallbacksAndMessages(null);
            }
        }
    }
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        setSlideBack();

        localClassName = getLocalClassName();
        // Created before setupViews because the adapter is built around this list.
        walletMessages=new ArrayList<>();
        dataLoader = new DataLoader<>();
        setupViews();
        // 全设置为已读
        EMChatManager.getInstance().getConversationByType("qianfan_gold_pocket", EMConversation.EMConversationType.Chat)
                .markAllMessagesAsRead();
        // Clears the app's notifications along with the read marking above.
        ChatHelper.getInstance().getNotifier().clearNotifications();
        loadData();
    }

    private void setupViews() {

        toolbar.setContentInsetsAbsolute(0, 0);

        // Must exist before initListener, which wires its OK and cancel buttons.
        loadingDialog = new ConfirmDialog(this, R.style.DialogTheme);

        adapter = new WalletDetailAdapter(this, walletMessages,handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
            initListener();
    }
    @OnClick(value = {R.id.rl_finish,R.id.rl_clean })
    public void onClick(View v){
        Intent intent;
        switch (v.getId()){

            case R.id.rl_finish:

                   finish();
                   break;
            case R.id.rl_clean:
                // detailUrl is only set by a successful response, so before the first one this
                // branch shows the error toast.
                if(!StringUtils.isEmpty(detailUrl))
                {
                    intent=new Intent(context,SystemWebviewActivity.class);
                    intent.putExtra("url",detailUrl);
                    startActivity(intent);
                }else
                {
                    Toast.makeText(context,"网络错误",Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }

    public void initListener(){
        loadingDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clear action runs only if at least one page has loaded (the cursor is
                // non-zero); the dialog is dismissed either way.
                if (lastMessageId != 0) {
                    clearMessages();
                } else {
                    Toast.makeText(WalletDetailActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                loadingDialog.dismiss();
            }
        });
        loadingDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor to 0 makes the refreshed response replace the list instead
                // of appending to it.
                resetPaging();
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑到底部或者顶部
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == adapter.getItemCount() && canLoadMore) {
                    adapter.setFooterState(FootView_GET_DATA_AGAIN);
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept up to date on every scroll so the idle check above sees the final position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadData(){

        // Each call gets a newer number. If a load-more request takes 3 and a refresh then takes
        // 4, the late callbacks of 3 are ignored.
        final int requestSeq = ++loadSeq;
        dataLoader.loadWalletDetail(""+lastMessageId,localClassName,new HttpCallback<WalletEntity>(){
            @Override
            public void onResponse(WalletEntity response) {
                super.onResponse(response);
                if (requestSeq != loadSeq) return;
                handleResponse(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try {
                    // Not guarded by the sequence check, so any starting request blocks load-more
                    // until the latest request finishes.
                    canLoadMore = false;
                    if (isFirstLoad) {
                        loadingView.showLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onAfter() {
                super.onAfter();
                if (requestSeq != loadSeq) return;
                try {
                    canLoadMore = true;
                    // Stops the pull-to-refresh spinner whether the request succeeded or failed,
                    // since onAfter follows both.
                    if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                if (requestSeq != loadSeq) return;
                // Before any success the whole screen shows the failure view with a retry;
                // afterwards only the footer state changes.
                if(isFirstLoad){
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }else {
                    adapter.setFooterState(1106);
                }
            }
        });
    }


    /**
     * ret 0 is success; any other ret is handled like a network error. Any exception thrown here
     * is caught and printed, so a malformed response leaves the list and cursor unchanged.
     */
    private void handleResponse(WalletEntity baseEntity) {
        try{
            switch (baseEntity.getRet()){
                case 0:
                if(isFirstLoad){

                    loadingView.dismissLoadingView();
                    isFirstLoad=false;
                }
                detailUrl=baseEntity.getData().getDetail_url();
                Log.e("wallet","url"+detailUrl);
                    if(baseEntity.getData().getList().size()!=0){

                        // The two branches differ only in clearing the adapter first, which
                        // happens on the first page or after a refresh.
                        if(lastMessageId==0){
                            adapter.clear();
                            adapter.addData(baseEntity.getData().getList());
                            lastMessageId=baseEntity.getData().getList().get(baseEntity.getData().getList().size()-1).getId();
                        }else {
                            adapter.addData(baseEntity.getData().getList());
                            lastMessageId=baseEntity.getData().getList().get(baseEntity.getData().getList().size()-1).getId();
                        }
                        // Footer state set after every non-empty page.
                        adapter.setFooterState(1104);
                    }else {
                            // An empty page sets this footer state, and the empty view appears
                            // when the adapter holds no items, or exactly one item of view type
                            // 1203.
                            adapter.setFooterState(1105);
                        if(adapter.getItemCount()==0){
                            loadingView.showEmpty(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_empty), "文章被打赏，或邀请好友成功，\n都会在这里收到消息哦", true);
                        }else if(adapter.getItemCount()==1){
                            if(adapter.getItemViewType(0)==1203){
                                loadingView.showEmpty(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_empty), "文章被打赏，或邀请好友成功，\n都会在这里收到消息哦", true);
                            }
                        }
                    }
                    break;
                // A non-zero ret is reported the same way as a transport error in onError.
                default:
                    if(isFirstLoad){
                        loadingView.showFailed();
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }else {
                        adapter.setFooterState(1106);
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    private void clearMessages() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels image loads tagged with this activity's name.
        ImageLoader.cancel(localClassName);
        layoutManager=null;
        handler=null;
        dataLoader=null;
        // Detaches the adapter from the RecyclerView once the activity is destroyed.
        recyclerView.setAdapter(null);
    }

    /**
     * Only the cursor is reset; isFirstLoad stays false, so a failed refresh is reported in the
     * footer.
     */
    private void resetPaging() {
        lastMessageId = 0;

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
            finish();
    }
}
