/*
 * Shows a paged list of comment messages from the server, with pull-to-refresh, loading at the end
 * of a scroll and a confirm dialog that deletes every listed message. init marks the local
 * "comment" conversation as read, resets the notifier, builds the list and starts the first load.
 * loadData sends lastMessageId as a cursor, and handleResult adds the page and moves the cursor to
 * the last item's id. canLoadMore blocks scroll-triggered loads from onBefore until onAfter, and
 * isFirstLoad decides whether failures appear on the full-screen loading view or in the list
 * footer.
 */
package com.pelmevex.app130937.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.MessageCommentAdapter;
import com.pelmevex.app130937.api.DataLoader;
import com.cyrofen.base.base.BaseActivity;
import image.ImageLoader;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.easemob.applib.controller.ChatHelper;
import com.pelmevex.app130937.entity.chat.ChatMessageEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app130937.wedgit.ConfirmDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Static, so it is shared by every instance; it tags data requests and is the key for
     * cancelling image loads in onDestroy.
     */
    private static String localClassName;

    /**
     * Footer state set just before a scroll-triggered load, and also a handler message code that
     * requests a load.
     */
    public static final int FOOTVIEW_GET_DATA_AGAIN = 1103;

    /**
     * Footer state set after a non-empty page arrives; as a handler message it also requests the
     * next page.
     */
    public static final int FOOTVIEW_GET_MORE = 1104;

    private List<ChatMessageEntity.ChatMessageData> messages;

    private ConfirmDialog dialog;

    private MessageCommentAdapter adapter;

    private LinearLayoutManager layoutManager;

    private DataLoader<ChatMessageEntity> dataLoader;

    /**
     * Stays true until the first response with ret 0, so only failures before that point use the
     * full-screen failed view.
     */
    private boolean isFirstLoad = true;

    /**
     * Paging cursor: 0 asks for the first page, and after each non-empty page it holds the id of
     * that page's last message.
     */
    private int lastMessageId = 0;

    /**
     * False while a request is in flight, so the scroll listener does not start a second load at
     * the same time.
     */
    private boolean canLoadMore = true;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_comment);
        // Binding must come before initView, which uses the bound views; messages must also exist
        // first because the adapter is built on that list.
        ButterKnife.bind(this);
        setSlideBack();
        localClassName = getLocalClassName();
        messages = new ArrayList<ChatMessageEntity.ChatMessageData>();
        dataLoader = new DataLoader<>();
        initView();
        EMConversation emConversation = EMChatManager.getInstance().getConversationByType("comment",
                EMConversation.EMConversationType.Chat);
        emConversation.markAllMessagesAsRead();
        ChatHelper.getInstance().getNotifier().reset();
        loadData();
    }

    private void initView(){
        toolbar.setContentInsetsAbsolute(0,0);
        EMConversation emConversation = EMChatManager.getInstance().getConversationByType("comment",
                EMConversation.EMConversationType.Chat);
        emConversation.markAllMessagesAsRead();
        ChatHelper.getInstance().getNotifier().reset();
        // Hidden until a non-empty page arrives; handleResult makes it visible.
        rl_clean.setVisibility(View.INVISIBLE);
        dialog = new ConfirmDialog(this,R.style.DialogTheme);
        // The adapter gets the handler so it can post FOOTVIEW_GET_DATA_AGAIN or FOOTVIEW_GET_MORE
        // to ask for another load.
        adapter = new MessageCommentAdapter(this,messages,handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        initListener();
    }

    public void initListener() {
        rl_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show("确定清空？","确定","取消");
            }
        });

        // Deletes only when the adapter holds items; otherwise it shows an "empty list" toast. The
        // dialog closes in both cases.
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter.getDataList().size() > 0){
                    deleteAll();
                }else{
                    Toast.makeText(MessageCommentActivity.this,"列表为空",Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting the cursor to 0 makes handleResult clear the list before it adds the
                // fresh first page.
                resetPage();
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Loads when the last fully visible position is the adapter's last one,
                    // scrolling has stopped and no request is running; with 20 items, position 19
                    // gives 19 + 1 == 20 and starts a load.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()
                            && newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore) {
                        adapter.setFooterState(FOOTVIEW_GET_DATA_AGAIN);
                        loadData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 获取聊天记录列表
     */
    private void loadData() {
        // Captures the cursor sent with this request. If a refresh resets lastMessageId to 0 while
        // a request for 57 is still pending, the reply for 57 arrives with 57 != 0 and is dropped.
        final int requestedId = lastMessageId;
        dataLoader.getMessageList("1",lastMessageId+"",localClassName,new HttpCallback<ChatMessageEntity>(){
            @Override
            public void onBefore(com.squareup.okhttp.Request request) {
                super.onBefore(request);
                // Loads stay blocked until onAfter sets this back to true.
                canLoadMore = false;
                if (isFirstLoad) {
                    loadingView.showLoading();
                }
            }

            @Override
            public void onResponse(ChatMessageEntity response) {
                super.onResponse(response);
                // A null adapter means onDestroy has already run, so the reply is ignored.
                if (adapter == null || requestedId != lastMessageId) {
                    return;
                }
                handleResult(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    canLoadMore = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                super.onError(request, e);
                try {
                    // Before the first successful load, a failure shows the full-screen failed
                    // view, whose click retries. Later failures only set the footer to state 1106.
                    if (isFirstLoad) {
                        loadingView.showFailed();
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void resetPage() {
        // Only the cursor is reset; the old items stay on screen until the next non-empty first
        // page replaces them.
        lastMessageId = 0;
    }

    @Override
    public void setAppTheme() {

    }

    private void handleResult(ChatMessageEntity chatRecordListEntity) {
        // ret 0 handles a page of data; ret 1 is treated like a network error; any other value is
        // only logged.
        switch (chatRecordListEntity.getRet()) {
            case 0:
                if (isFirstLoad) {
                    loadingView.dismissLoadingView();
                    isFirstLoad = false;
                }
                // With cursor 0 the list is cleared and refilled, and otherwise the page is
                // appended. In both cases the cursor becomes the last entry's id, so for a page
                // with ids 90 down to 71 the next request sends 71.
                if (chatRecordListEntity.getData().size() != 0) {
                    rl_clean.setVisibility(View.VISIBLE);
                    if(lastMessageId == 0){
                        adapter.clear();
                        adapter.addData(chatRecordListEntity.getData());
                        lastMessageId = chatRecordListEntity.getData().get(chatRecordListEntity.getData().size()-1).getId();
                    }else{
                        adapter.addData(chatRecordListEntity.getData());
                        lastMessageId = chatRecordListEntity.getData().get(chatRecordListEntity.getData().size()-1).getId();
                    }

                    //开启footview显示加载更多字样
                    adapter.setFooterState(FOOTVIEW_GET_MORE);
                } else {
                    //一条记录没有了 禁用footview
                    adapter.setFooterState(1105);
                    //一个记录都没有时候 显示空布局
                    if (lastMessageId == 0) {
                        // The empty view appears only when the first page has no items; an empty
                        // later page only sets the footer to 1105.
                        loadingView.showEmpty();
                    }
                }
                break;
            case 1:
                if (isFirstLoad) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
                break;

            default:
                LogUtil.log(localClassName, "no such ret");
                break;

        }
    }

    /**
     * Messages posted by the adapter; both codes load the next page from the current cursor.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FOOTVIEW_GET_DATA_AGAIN:
                case FOOTVIEW_GET_MORE: {
                    loadData();
                }
                break;

            }
        }
    };

    /**
     * Sends the adapter's ids, turned into text by string concatenation. On success it clears the
     * list, shows the empty view and resets the cursor. On failure only a toast appears and the
     * list stays as it was.
     */
    private void deleteAll() {
        dataLoader.deleteMessages("1",""+adapter.getIds(),localClassName,new HttpCallback(){
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                Toast.makeText(MessageCommentActivity.this,"删除失败,服务器未响应",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                Toast.makeText(MessageCommentActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                loadingView.showEmpty();
                // Resetting the cursor makes the next load start again from the first page.
                lastMessageId = 0;
                adapter.clear();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels image loads tagged with this screen's name and drops all queued
        // handler messages.
        ImageLoader.cancel(localClassName);
        handler.removeCallbacksAndMessages(null);
        // With adapter set to null, a reply still in flight returns early in onResponse instead of
        // touching the released list.
        dataLoader = null;
        messages = null;
        adapter = null;
        layoutManager = null;
    }

    @Override
    public void onBackPressed() {
        // Back simply closes the screen.
        finish();
    }
}
