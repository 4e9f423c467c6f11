/*
 * Shows a paged list of tip messages fetched through ForumFollowApi, passing 2 as the first
 * argument of every request. It offers pull-to-refresh, load-more on scroll and a confirm dialog
 * that clears the messages. init binds the views and calls initViews, which wires the adapter and
 * listeners and starts the first loadData. All loads share the page field: refresh sets it to 0,
 * reaching the bottom sets it to the item count minus one, and handleTipResponse empties the list
 * only when it is 0. The loadingMore flag is set by the scroll listener and reset in onAfter, so a
 * second load-more cannot start while one is pending.
 */
package com.pelmevex.app130937.activity.My.myforums;

import android.content.Context;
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
import com.pelmevex.app130937.api.ForumFollowApi;
import com.pelmevex.app130937.activity.adapter.ForumMessageAdapter;
import com.pelmevex.app130937.callback.HttpCallback;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.pelmevex.app130937.entity.my.ResultTipMessageEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.squareup.okhttp.Request;

public class ForumMessageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)//内容
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)//内容
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_clear_msg)//清空
    RelativeLayout rl_clear_msg;

    @BindView(R.id.rl_finish)//关闭
    RelativeLayout rl_finish;

    ForumFollowApi<ResultTipMessageEntity> tipRequest;

    ForumFollowApi<SimpleReplyEntity> clearRequest;

    ForumMessageAdapter adapter;

    Context context;

    /**
     * Sent with each request as a string; 0 means a first page that replaces the list, and any
     * other value appends to it.
     */
    int page = 0;

    /**
     * Cleared in the first request's onBefore, so only that request shows the full-screen loading
     * view.
     */
    private boolean firstLoad = true;/*第一次加载*/

    /**
     * True while a load-more request started from the scroll listener has not yet completed.
     */
    private boolean loadingMore = false;



    @Override
    public void init(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // inflated layout. initViews must follow both, because it uses the bound fields and
        // context.
        setContentView(R.layout.activity_forum_message);

        ButterKnife.bind(this);
        setSlideBack();

        context = this;

        initViews();

    }

    @Override
    public void setAppTheme() {

    }


    private void initViews() {
        tipRequest = new ForumFollowApi<>();
        clearRequest = new ForumFollowApi<>();
        // 初始化adapter

        adapter = new ForumMessageAdapter(this, handler);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Resetting page to 0 before loading makes handleTipResponse clear the old list instead of
        // appending to it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                loadData();
            }

        });

        recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        //设置Item滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped with the last adapter position in
                // view and no load-more is pending. For example, with an item count of 11, the
                // check passes when lastVisiblePosition is 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && !loadingMore) {
                    loadingMore = true;
                    adapter.setFooterState(1);
                    // The next page value is the item count minus one, so a count of 11 sends
                    // "10".
                    page = adapter.getItemCount() - 1;
                    ForumMessageActivity.this.loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        loadData();


        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();//清空点击事件
            }
        });

    }


    /**
     * Requests the current page and routes the reply. onResponse casts the result and hands it to
     * handleTipResponse. onError shows a toast and footer state 3. onAfter stops the refresh
     * spinner and releases loadingMore.
     */
    private void loadData() {
        tipRequest.getTipMessages(2, page + "", new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleTipResponse((ResultTipMessageEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (firstLoad) {
                    loadingView.showLoading();
                    firstLoad = false;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                swipeRefreshLayout.setRefreshing(false);
                loadingMore = false;
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);

                Toast.makeText(context, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();

                adapter.setFooterState(3);
                // Only a failed first page replaces the screen with the failed view, and its retry
                // reloads with page still 0. A failed later page leaves the list in place and sets
                // footer state 3.
                if (page == 0) {
                    loadingView.showFailed(false);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();

                        }
                    });

                }

            }


            public void handleTipResponse(ResultTipMessageEntity response) {

                super.onResponse(response);
                loadingView.dismissLoading();
                // A ret of 0 is the only case that changes the list; any other value shows the
                // reply's text and is handled like a network error.
                if (response.getRet() == 0) {
                    int size = response.getData().size();
                    if(page==0){
                        adapter.clearData();
                    }
                    adapter.addData(response.getData());
                    updateLoadMoreState(size);
                } else{
                    Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    if (page == 0) {
                        loadingView.showFailed(false);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This retry sets page to 0 before reloading, though it is only
                                // reached when page is already 0.
                                page = 0;
                                loadData();
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Sets the footer from the size of the last reply alone: 10 or more gives state 1, and 0 to 9
     * gives state 2. A reply of 7 messages, for example, gives state 2.
     */
    private void updateLoadMoreState(int size) {
        if (size >= 10) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(2);
        }
    }


    /**
     * Builds a two-button confirm dialog. Only the confirm button can start the clear request,
     * which sends the mid of the adapter's first item.
     */
    private void showClearDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(context, R.style.DialogTheme);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent(context.getString(R.string.isclear), context.getString(R.string.sure), context.getString(R.string.cancel));
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An item count of exactly 1 counts as no messages, so the toast shows and no
                // request is sent. A count of 5 gives 4, so the request is sent.
                if (adapter.getItemCount() - 1 != 0) {

                    clearRequest.clearTipMessages(2, adapter.getFirstItem().getMid(), new HttpCallback() {
                        @Override
                        public void onResponse(Object response) {
                            handleClearResponse((SimpleReplyEntity) response);

                        }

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
                            Toast.makeText(context, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();

                        }


                        public void handleClearResponse(SimpleReplyEntity response) {
                            super.onResponse(response);

                            // On ret 0 the local list is emptied to match; on any other value the
                            // list is kept and the reply text is shown.
                            if (response.getRet() == 0) {
                                adapter.clearData();
                            } else {
                                Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(context, "暂无消息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Back finishes the activity directly, the same as tapping rl_finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Message code checked by the handler below; a message with this what value reruns loadData.
     */
    public static final int TRYAGAIN = 1;

    /**
     * Passed to the adapter in initViews. TRYAGAIN reloads without resetting page, and returning
     * false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    ForumMessageActivity.this.loadData();
                    break;
            }
            return false;
        }
    });
}
