/*
 * Shows one forum's thread list with pull-to-refresh and page-by-page loading on scroll, and mixes
 * in the user's unsent posts read from the local database. Each reload runs in the same order:
 * reset page to 1 and failedItemsAdded to false, rebuild the shared upload-failed list held by
 * MyApplication with loadUploadFailedItems, then call loadThreads. The response handler puts rows
 * into the adapter in this order: topped threads, then the failed posts, then fetched threads. It
 * also posts filter and sort data on the event bus. Bus events for filter, sort, reset, publish
 * success and retry change the shared state and start a reload or a redraw.
 */
package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import account.UserSession;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.adapter.ForumListAdapter;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.base.BaseFragment2;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.event.forum.AdapterUpdateEvent;
import com.pelmevex.app130937.event.forum.FilterEvent;
import com.pelmevex.app130937.event.forum.PublishButtonEvent;
import com.pelmevex.app130937.event.forum.SortChangeEvent;
import com.pelmevex.app130937.event.forum.ThreadListResetEvent;
import com.pelmevex.app130937.event.upload.PublishSuccessEvent;
import com.pelmevex.app130937.event.upload.UploadRetryEvent;
import com.pelmevex.app130937.entity.forum.ForumListActivityEntity;
import com.pelmevex.app130937.entity.forum.Forum_PublishEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered on the application bus in registerBus and unregistered in onDestroy, so the onEvent
 * methods below only receive events between those calls.
 */
public class ForumListLatestPublishFragment extends BaseFragment2 {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initViews; loadThreads dereferences it, so no load can start before initViews has
     * run.
     */
    private EntityRequester<ForumListActivityEntity> threadRequest;
    private String forumId = null;
    /**
     * Read from the arguments; while true and no retry is pending, the newest stored post is shown
     * as sending (state 1). Swipe refresh clears it.
     */
    private boolean enterAfterPublish = false;
    /**
     * One-based page counter. The scroll listener increments it, and the request always sends this
     * field, not loadThreads' page parameter.
     */
    private int page = 1;
    private boolean isLoadingMore = false;
    /**
     * Set false when a response returns fewer than 20 threads, which stops further scroll loads
     * until a page-1 reload returns a full page.
     */
    private boolean hasMorePages = true;

    private int sortType = 1;
    /**
     * Stays 0 here; filterId is the filter value that FilterEvent changes, and a filterId of 0
     * lets responses republish the filter options.
     */
    private int filterType = 0;
    private int filterId = 0;
    /**
     * Count returned by adapter.addToppedThreads on the last page-1 response;
     * onEvent(PublishSuccessEvent) subtracts it to turn an adapter position into an index in the
     * failed list.
     */
    private int toppedCount = 0;
    /**
     * True after an UploadRetryEvent until the next PublishSuccessEvent; while true, rebuilding
     * the failed list marks no row as sending.
     */
    private boolean isRetrying = false;
    /**
     * Stays -1 until a SortChangeEvent supplies an order mode.
     */
    private int orderMode = -1;
    /**
     * Handed to the adapter at construction, so it is the list the adapter starts from.
     */
    private List<ForumListActivityEntity.DataEntity.ThreadEntity> threads = new ArrayList<>();
    private List<ForumListActivityEntity.DataEntity.ForumEntity> forums = new ArrayList<>();
    private ForumListAdapter adapter;

    /**
     * Given to the adapter; a message with what == 1 reloads the current page using every current
     * paging, sort and filter field.
     */
    private Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    loadThreads(page, orderMode, forumId, sortType, filterType, filterId,filterValue);
                    break;
            }
        }
    };

    /**
     * Rebuilds MyApplication's upload-failed list from stored posts matching this forum and the
     * logged-in user, newest id first, as placeholder threads with tid 0. When the user is not
     * logged in, the list is left untouched rather than cleared.
     */
    private void loadUploadFailedItems() {
        if (UserSession.getInstance().isLogin()) {
            MyApplication.getUploadFailedList().clear();
            String uid = UserSession.getInstance().getUid() + "";
            List<Forum_PublishEntity> uploadFailItemList = new Select()
                    .from(Forum_PublishEntity.class)
                    .where(" fid =  ? and uid = ? ", forumId, uid + "")
                    .orderBy(" id desc ")
                    .execute();
            // With no matching rows, the list stays empty from the clear above, so page 1 adds no
            // failed items.
            if (uploadFailItemList != null && uploadFailItemList.size() != 0) {//判断合法性
                LogUtil.debug("getUploadFailItemList", "uploadFailItemList not null; uploadFailItemList size: " + uploadFailItemList.size());
                MyApplication.getUploadFailedList().clear();

                //遍历数据库，把每一条再存到 List<ForumListActivityEntity.DataEntity.ThreadEntity> 中
                for (int i = 0; i < uploadFailItemList.size(); i++) {
                    Forum_PublishEntity rowItem = uploadFailItemList.get(i);//从数据库读出一行数
                    List<Forum_PublishEntity.ForumImagePathEntity> imagePathList = rowItem.imagePaths();//一行中所存贮的图片列表
                    //构造每一行帖子，把图片，标题，内容等存入其中；
                    ForumListActivityEntity.DataEntity.ThreadEntity forum_launchAPI_entity = new ForumListActivityEntity.DataEntity.ThreadEntity();
                    forum_launchAPI_entity.setUploadItemDBId(rowItem.getId());
                    // Row 0 is the newest post because of the id desc order, so at most one item
                    // (the just-published one) shows as sending.
                    if (!isRetrying && enterAfterPublish && i == 0)
                        forum_launchAPI_entity.setState(1);//处于正在发送中状态
                    else {
                        forum_launchAPI_entity.setState(2);//处于发送失败中状态
                    }
                    forum_launchAPI_entity.setTid(0);
                    // Integer.valueOf throws NumberFormatException if fid is not numeric, and
                    // nothing in this method catches it.
                    forum_launchAPI_entity.setFid(Integer.valueOf(forumId));

                    // A null title counts as blank, so the fallback to the content covers it too.
                    String forumSubject = rowItem.getForumTitle() == null ? "" : rowItem.getForumTitle() + "";
                    if (StringUtils.isEmpty(forumSubject.trim())) {
                        forumSubject = rowItem.getForumContent() + "";
                    }
                    // Removes every token of the form [s:digits]; for example, "[s:3]Hello there"
                    // becomes "Hello there" after trimming.
                    String regexString5 = "\\[s:([0-9]+)\\]";
                    Pattern p5 = Pattern.compile(regexString5);
                    Matcher m5 = p5.matcher(forumSubject);

                    while (m5.find()) {
                        String result = m5.group();
                        forumSubject = forumSubject.replace(result, "");
                    }
                    forumSubject = forumSubject.trim();
                    // Subjects that are empty, or shorter than 6 characters after stripping,
                    // become a "from <user name>" placeholder; subjects over 25 characters are cut
                    // to the first 25. For example, "Hi" gets the placeholder, a 30-character text
                    // keeps its first 25, and 6 to 25 characters pass through unchanged.
                    if (StringUtils.isEmpty(forumSubject)) {
                        forumSubject = "来自" + UserSession.getInstance().getUserName() + "的帖子";
                    } else if (forumSubject.length() > 25) {
                        forumSubject = forumSubject.substring(0, 25);
                    } else if (forumSubject.length() < 6) {
                        forumSubject = "来自" + UserSession.getInstance().getUserName() + "的帖子";
                    }

                    forum_launchAPI_entity.setSubject(forumSubject);//主题
                    forum_launchAPI_entity.setAuthorid(UserSession.getInstance().getUid());//作者id
                    forum_launchAPI_entity.setAuthor(UserSession.getInstance().getUserName() + "");//作者名称
                    forum_launchAPI_entity.setPostdate("刚刚");//发表时间
                    forum_launchAPI_entity.setHits(0);//点击数
                    forum_launchAPI_entity.setReplies("0阅读");//回复数
                    forum_launchAPI_entity.setIcon("");//作者头像
                    forum_launchAPI_entity.setFname("");//版块名称

                    forum_launchAPI_entity.setThreadtype(0);
                    forum_launchAPI_entity.setLastdate("");//最后回复时间
                    forum_launchAPI_entity.setAttnum("0");
                    List<ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity> imgs = new ArrayList<>();//用当前帖子的所有图片的文件地址构造list，再放入当前行帖子的imgs中
                    if (imagePathList != null && imagePathList.size() > 0) {
                        int imagePathSize = imagePathList.size();//获取到当前行所有图片的地址的个数
                        // attnum counts every stored image, but only the first three local paths
                        // go into imgs; five images give attnum "5" and three imgs entries.
                        forum_launchAPI_entity.setAttnum(imagePathSize + "");
                        LogUtil.debug("getUploadFailItemList", "imagePathSize: " + imagePathSize);

                        for (int j = 0; j < ((imagePathSize > 3) ? 3 : imagePathSize); j++) {//将每一行帖子 的前3张图片地址存入其中。
                            ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity tempImgEntity = new ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity();
                            tempImgEntity.setAttachurl(imagePathList.get(j).getLocalImagePath());
                            imgs.add(tempImgEntity);
                        }
                    }
                    forum_launchAPI_entity.setImgs(imgs);
                    MyApplication.getUploadFailedList().add(forum_launchAPI_entity);
                }
            } else {
                LogUtil.debug("getUploadFailItemList", " uploadFailItemList is null");
            }
        }
    }
    /**
     * True once the current failed list has been added to the adapter. It stops a later page-1
     * response from clearing the adapter and adding the failed posts a second time. Every page-1
     * load and every reset event set it back to false.
     */
    private boolean failedItemsAdded = false;
    @Override
    public void initData() {
        // Arguments must be present and hold "fid"; with no arguments, getArguments returns null
        // and the next line throws.
        Bundle bundle = getArguments();
        forumId = bundle.getString("fid");
        enterAfterPublish = bundle.getBoolean("enter_after_publish_forum", false);
        ButterKnife.bind(getActivity());
        loadingView.showLoading(false);
        // The failed list has to be built before the request, because the page-1 response reads it
        // when it fills the adapter.
        loadUploadFailedItems();
        loadThreads(page, orderMode, forumId, sortType, filterType, filterId,filterValue);
        LogUtil.log("fragment初始化了");
    }

    @Override
    protected void registerBus() {
        MyApplication.getBus().register(ForumListLatestPublishFragment.this);

    }
    @Override
    protected void initViews() {
        Log.e("LUYS", "initViews");
        threadRequest = new EntityRequester<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike refresh(), this also clears enterAfterPublish, so the rebuilt list marks
                // no post as sending.
                page = 1;
                if(hasLastTid) {
                    lastTid = -1;
                    hasLastTid = false;
                }
                enterAfterPublish = false;
                failedItemsAdded = false;
                loadUploadFailedItems();
                loadThreads(page, orderMode, forumId, sortType, filterType, filterId,filterValue);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reaching idle with the last position visible loads the next page, unless one is
                // pending or the last page was reached. page is
                // incremented before the request reads it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == adapter.getItemCount() &&
                        !isLoadingMore && hasMorePages) {
                    // isLoadingMore blocks repeat requests while the user keeps scrolling; onAfter
                    // clears it once the request finishes.
                    isLoadingMore = true;
                    adapter.setFooterState(1);
                    page ++;
                    loadThreads(page, orderMode, forumId, sortType, filterType, filterId,filterValue);
                    LogUtil.debug("onScrollStateChanged==》", "到底啦");
                }
                // Every stop of scrolling posts status 1. onScrolled sets status 0 only when the
                // vertical delta is nonzero, and otherwise posts the event with its status unset.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PublishButtonEvent publishButtonEvent = new PublishButtonEvent();
                    publishButtonEvent.setStatus(1);
                    MyApplication.getBus().post(publishButtonEvent);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Cached for onScrollStateChanged, which only gets the scroll state and not the
                // positions.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
                PublishButtonEvent publishButtonEvent = new PublishButtonEvent();
                if (dy != 0) {
                    publishButtonEvent.setStatus(0);
                }
                MyApplication.getBus().post(publishButtonEvent);
            }
        });
        adapter = new ForumListAdapter(getActivity(), threads, refreshHandler,1);
        recyclerView.setAdapter(adapter);
        adapter.setOnUploadItemRemovedListener(new ForumListAdapter.OnUploadItemRemovedListener() {
            @Override
            public void onItemRemoved(int position) {
                try {
                    if (MyApplication.getUploadFailedList() == null
                            || MyApplication.getUploadFailedList().size() == 0)
                        return;
                    // The position is used as the index into the shared failed list. An
                    // out-of-range index is caught and only printed.
                    MyApplication.getUploadFailedList().remove(position);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    private int lastTid = -1;
    private boolean hasLastTid = false;
    /**
     * The page parameter only decides the page-1 branches and is captured by the callbacks. The
     * request itself sends this.page, so a scroll increment is already included. The failure retry
     * clicks re-read the page and orderMode fields, but use the captured forum, sort and filter
     * values.
     */
    private void loadThreads(final int page, int orderMode, final String forumId, final int sortType, final int filterType, final int filterId,final String filterValue) {
        Log.e("LUYS","获取最新帖子-------");
        // Lets the coming page-1 response clear the adapter and add the failed posts again.
        if (page == 1) failedItemsAdded = false;
        threadRequest.requestThreadList(this.page, orderMode, forumId, 0, sortType, filterType, filterId,filterValue, new HttpCallback<ForumListActivityEntity>() {
            @Override
            public void onResponse(ForumListActivityEntity response) {
                handleResponse(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clearing the paging guard here lets the next scroll to the bottom request
                // another page, whether this request succeeded or failed.
                isLoadingMore = false;
                if (swiperefreshlayout != null) {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                try {
                    // A failed first page replaces the screen with the failed view, whose click
                    // retries. A failed later page only sets footer state 3 and leaves the loaded
                    // rows.
                    if (page == 1) {
                        loadingView.showFailed(false);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadingView.showLoading(false);
                                loadThreads(ForumListLatestPublishFragment.this.page,ForumListLatestPublishFragment.this.orderMode,forumId,sortType,filterType,filterId, filterValue);
                            }
                        });
                    } else {
                        adapter.setFooterState(3);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // A ret of 0 takes the success path. Any other value posts a null filter list, shows
            // the server text in a toast and marks the footer failed.
            public void handleResponse(ForumListActivityEntity response) {
                super.onResponse(response);
                loadingView.dismissLoadingView();
                try {
                    if (response.getRet() == 0) {
                        // Filter options are republished only while filterId is 0, so a response
                        // loaded under a chosen filter leaves the options as they are.
                        if (filterId == 0){
                            FilterEvent filterEvent = new FilterEvent();
                            filterEvent.setTag("fliter_image");
                            filterEvent.setData(response.getData().getSort());
                            MyApplication.getBus().post(filterEvent);
                        }

                        FilterEvent isSortEvent = new FilterEvent();
                        isSortEvent.setTag("is_sort");
                        isSortEvent.setData(response.getData().getType());
                        isSortEvent.setIsSort(response.getData().getIs_sort());
                        MyApplication.getBus().post(isSortEvent);

                        // On page 1, the adapter gets topped threads first and then the failed
                        // posts, before the fetched threads at addData. Placing the failed posts
                        // right after the topped ones is what lets position - toppedCount index
                        // the failed list.
                        if (page == 1) {
                            if(!failedItemsAdded)
                                adapter.clearData();
                            toppedCount = adapter.addToppedThreads(response.getData().getTopped());
                            if (!failedItemsAdded && MyApplication.getUploadFailedList() != null && MyApplication.getUploadFailedList().size() != 0 ) {
                                LogUtil.debug("onResponse_success", "add failItem success");
                                adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
                                failedItemsAdded = true;
                            } else {
                                LogUtil.debug("onResponse_success", "add failItem fail; isAddUploadItemToAdapter: "+ failedItemsAdded );
                            }

                        }
                        ForumListActivityEntity.DataEntity data = response.getData();
                        int threadSize = 0;
                        List<ForumListActivityEntity.DataEntity.ThreadEntity> lastThread = data.getThread();
                        // A null thread list counts as 0 threads, which marks the last page.
                        if (lastThread == null) {
                            lastThread = new ArrayList<>();
                        }
                        try {
                            threadSize = lastThread.size();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        adapter.addData(response.getData().getThread());
                        // A full page means more may follow. Twenty threads keep hasMorePages true
                        // and footer state 1; seven threads set footer 2 and stop paging.
                        if (threadSize >= 0 && threadSize < 20) {
                            adapter.setFooterState(2);
                            hasMorePages = false;
                        } else {
                            adapter.setFooterState(1);
                            hasMorePages = true;
                        }
                    } else {
                        FilterEvent filterEvent = new FilterEvent();
                        filterEvent.setTag("fliter_image");
                        filterEvent.setData((List) null);
                        MyApplication.getBus().post(filterEvent);
                        Toast.makeText(getActivity(), response.getText(), Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(false);

                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading(false);
                                    loadThreads(ForumListLatestPublishFragment.this.page,ForumListLatestPublishFragment.this.orderMode,forumId,sortType,filterType,filterId, filterValue);
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while applying the response posts a null filter list; rows
                    // added before the exception stay in the adapter.
                    ex.printStackTrace();
                    FilterEvent filterEvent = new FilterEvent();
                    filterEvent.setTag("fliter_image");
                    filterEvent.setData((List) null);
                    MyApplication.getBus().post(filterEvent);
                }
            }
        });
    }

    /**
     * Null until the first confirmed filter; loadThreads passes it through as is.
     */
    private String filterValue;
    public void onEvent(FilterEvent filterEvent){
        // Only a confirm with type 1 is handled; it stores the new filter and reloads from page 1.
        if("fliter_confirm".equals(filterEvent.getTag())&&filterEvent.getType()==1){
            filterId = filterEvent.getFilterId();
            filterValue = filterEvent.getFilterValue();
            page = 1;
            if(hasLastTid) {
                lastTid = -1;
                hasLastTid = false;
            }
            failedItemsAdded = false;
            loadUploadFailedItems();
            loadThreads(page, orderMode, forumId, sortType, filterType, filterId,filterValue);
        }
    }
    /** Loads the first page again (a double tap on the screen's bar). */
    public void refresh() {
        // Unlike swipe refresh, this leaves enterAfterPublish unchanged, so the newest stored post
        // may still show as sending.
        page = 1;
        failedItemsAdded = false;
        loadUploadFailedItems();
        loadThreads(page, orderMode, forumId, sortType, filterType, filterId, filterValue);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forumlist_latest_publish;
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // From far down the list, a jump to row 20 first keeps the smooth scroll short. For
            // example, with first visible row 150 the list jumps to 20, then glides to 0.
            if(layoutManager.findFirstVisibleItemPosition()>20){
                recyclerView.scrollToPosition(20);// scroll immediately to pos
            }
            recyclerView.smoothScrollToPosition(0);//scroll smoothly to pos
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBus so the destroyed fragment stops receiving events.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PublishSuccessEvent event) {
        //如果发送成功，将当前item的状态置为发表成功状态（state = 0）。并发送广播让列表界面刷新
        //因为是将同一个数据表的item，但adapter中position与原来的 ThreadEntity的 list中的index肯定不一样；
        //所以设了个变量 toppedCount，用于置顶帖子个数，position-toppedCount就是同一个数据帖的index。
        LogUtil.debug("UploadPublishForumSuccessEvent", "publish forum success");
        int position = event.getPosition();

        // This fragment's own AdapterUpdateEvent handler receives type 1 as a plain redraw.
        MyApplication.getBus().post(new AdapterUpdateEvent(1));
        try {
            isRetrying = false;
            if(failedItemsAdded){
                // Example: with 2 topped threads, a success at adapter position 3 updates entry 1
                // of the failed list. A non-numeric tid or an out-of-range index is caught below
                // and leaves the rest of the update undone.
                ForumListActivityEntity.DataEntity.ThreadEntity tempThreadItem = MyApplication.getUploadFailedList().get(position - toppedCount);
                lastTid = Integer.valueOf(event.getTid());
                tempThreadItem.setState(0);
                tempThreadItem.setTid(lastTid);
                adapter.getThread(position - toppedCount).setState(0);
                adapter.getThread(position - toppedCount).setTid(lastTid);
                adapter.notifyItemChanged(position);

            } else {
                MyApplication.getUploadFailedList().get(position - toppedCount).setState(0);
                MyApplication.getUploadFailedList().get(position - toppedCount).setTid(Integer.valueOf(event.getTid()));
                // With the failed posts not yet shown, the updated list is added to the adapter
                // instead.
                adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
                failedItemsAdded = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onEvent(ThreadListResetEvent event) {
        // Only type 1 is handled; it performs the same full first-page reload as a swipe, except
        // that enterAfterPublish is kept.
        if (event.getType() == 1) {
            page = 1;
            if(hasLastTid) {
                lastTid = -1;
                hasLastTid = false;
            }
            failedItemsAdded = false;
            loadUploadFailedItems();
            loadThreads(page, orderMode, forumId, sortType, filterType, filterId,filterValue);
        }
    }
    public void onEvent(AdapterUpdateEvent event) {
        // Type 1 only redraws the rows; any other type performs a full first-page reload.
        if(event.getType()==1)
            adapter.notifyDataSetChanged();
        else {
            page = 1;
            if(hasLastTid) {
                lastTid = -1;
                hasLastTid = false;
            }
            failedItemsAdded = false;
            loadUploadFailedItems();
            loadThreads(page, orderMode, forumId, sortType, filterType, filterId,filterValue);
        }
    }

    public void onEvent(SortChangeEvent event) {
        // Handled with no type check: it stores the new order mode before reloading, so the
        // request and later page loads use it.
        page = 1;
        this.orderMode = event.getOrderMode();
        if(hasLastTid) {
            lastTid = -1;
            hasLastTid = false;
        }
        failedItemsAdded = false;
        loadUploadFailedItems();
        loadThreads(page, orderMode, forumId, sortType, filterType, filterId,filterValue);
    }

    public void onEvent(final UploadRetryEvent event) {
        // Runs 500 ms later on the adapter's handler. It sets the post back to state 2 and sets
        // isRetrying, so a rebuild of the list in the meantime does not mark it as sending.
        // Exceptions are silently dropped.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int position = event.getPosition();
                    isRetrying = true;
                    MyApplication.getUploadFailedList().get(position).setState(2);
                    if(adapter!=null) {
                        if(failedItemsAdded) {
                            adapter.getThread(position).setState(2);
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
                        }
                    } else {
                        Log.e("LUYS","adapter == null");
                    }
                } catch (Exception ex) {}
            }
        }, 500);
    }
}
