/*
 * Shows one forum's thread list in pages and mixes server threads with the logged-in user's
 * locally stored unsent posts. init loads those posts from the database into the application-wide
 * upload-failed list, then requests page 1. Pull-to-refresh, reaching the last row, the adapter's
 * handler message and the bus events (sort change, filter confirm, list reset, adapter update) all
 * call requestThreads with the fragment's current page, sort and filter fields. A page-1 response
 * clears the adapter, then adds topped threads, the unsent posts and the page's threads in that
 * order, which is why the publish-success event subtracts toppedCount from a position. Responses
 * also post filter, type and default-order events on the bus.
 */
package com.pelmevex.app130937.activity.Forum;

import android.content.Context;
import account.UserSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.activity.Forum.adapter.ForumListAdapter;
import com.cyrofen.base.BaseFragment;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.event.forum.AdapterUpdateEvent;
import com.pelmevex.app130937.event.forum.FilterEvent;
import com.pelmevex.app130937.event.forum.PublishButtonEvent;
import com.pelmevex.app130937.event.forum.SortChangeEvent;
import com.pelmevex.app130937.event.forum.TabSelectEvent;
import com.pelmevex.app130937.event.forum.ThemeTypesEvent;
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
 *  最新回复列表的fragment
 */
public class ForumListLatestReplyFragment extends BaseFragment {

    //下拉刷新
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //页数
    private int page=1;
    /**
     * Set while a next-page request is pending, so repeated idle events at the bottom don't start
     * a second one; onAfter clears it.
     */
    private boolean isLoadingMore=false;
    /**
     * Cleared when a response returns fewer than 20 threads; while false, reaching the bottom
     * requests nothing more.
     */
    private boolean hasMorePages=true;
    //排序的类型，初始为-1
    private int sortType=-1;
    //具体列表的fid
    private String forumId=null;
    /**
     * Sent with each request; every successful response sets it back to 0.
     */
    private int sortOrder=0;
    private int filterMode=0;
    /**
     * Filter criteria from a confirmed FilterEvent; when the request's filterType is 0, the
     * response also posts its sort options with the tag fliter_image.
     */
    private int filterType;
    private String filterValue;
    /**
     * Starts at 1 and is set back to 1 by adapter-update and sort-change events; any successful
     * response sets it to 0, so later page requests send 0.
     */
    private int listMode=1;
    private LinearLayoutManager layoutManager;
    private ForumListAdapter adapter;
    /**
     * Passed to the adapter's constructor; handleResponse works with a local list of the same name
     * instead.
     */
    private List<ForumListActivityEntity.DataEntity.ThreadEntity> threads = new ArrayList<>();
    //版块
    private List<ForumListActivityEntity.DataEntity.ForumEntity> forums=new ArrayList<>();
    /**
     * Created in initViews, so initViews must run before the first requestThreads call.
     */
    private EntityRequester<ForumListActivityEntity> dataRequest;
    /**
     * Sort key of the last SortChangeEvent; when it equals THEME_CHANGE, a response posts no
     * TabSelectEvent.
     */
    private String source;
    /**
     * Read from the arguments; while true, the newest unsent post is built with state 1 instead of
     * 2. Pull-to-refresh, adapter-update and sort-change events clear it.
     */
    private boolean enterAfterPublishForum=false;
    /**
     * Count of topped threads added by the last page-1 response; the publish-success event
     * subtracts it from an adapter position, e.g. position 5 with 2 topped rows gives list index
     * 3.
     */
    private int toppedCount=0;


    /**
     * Given to the adapter, which can send message 1 to re-request the current page with the
     * current fields; it is also used to delay dismissing the loading view.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                //由adapter发来，重新请求当前页
                case 1:
                    requestThreads(page,sortType,forumId,sortOrder,filterMode,filterType,filterValue);
                    break;

            }
        }
    };
    /**
     * Tid of the last post reported as published; it goes back to -1 only on a reload that runs
     * while sortReset is true.
     */
    private int publishedTid=-1;
    /**
     * True once the upload-failed entries are in the adapter; a page-1 response clears the adapter
     * and re-adds them only while it is false, and the request's onBefore sets it false.
     */
    private boolean uploadItemAdded= false;
    private boolean sortReset=false;

    //注册事件
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unregistered in onDestroy; between the two, the onEvent methods below receive bus
        // events.
        MyApplication.getBus().register(this);
    }

    @Override
    public void init() {
        // The arguments must hold the forum id under "fid"; loadUploadFailedItems passes it to
        // Integer.valueOf, which throws if it is not numeric.
        Bundle args=getArguments();
        forumId=args.getString("fid");
        enterAfterPublishForum=args.getBoolean("enter_after_publish_forum",false);
        LogUtil.log("init","enterAfterPublishForum: "+enterAfterPublishForum);

        ButterKnife.bind(getActivity());
        // initViews creates dataRequest and the adapter, so it must come before any request;
        // loading the unsent posts before the request lets the page-1 response insert them.
        initViews();
        //第一步：隐藏加载动画（显示的是内容的view）
        mLoadingView.showLoading(false);
        loadUploadFailedItems();

        //第二步：请求接口
        requestThreads(page,sortType,forumId,sortOrder,filterMode,filterType,filterValue);
    }

    /**
     * Sets up pull-to-refresh, the list with scroll-driven paging, and the adapter wired to
     * handler and to the shared upload-failed list.
     */
    private void initViews() {
        dataRequest = new EntityRequester<>();
        //刷新设置
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1 and rebuilds the unsent entries from the database
                // before the request is sent.
                page=1;
                if (sortReset){
                    publishedTid=-1;
                    sortReset=false;
                }
                enterAfterPublishForum=false;
                uploadItemAdded=false;
                loadUploadFailedItems();
                requestThreads(page,sortType,forumId,sortOrder,filterMode,filterType,filterValue);
            }
        });
        //设置recyclerview
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int visibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept for onScrollStateChanged, which compares it with the item count once
                // scrolling stops.
                visibleItem=layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
                PublishButtonEvent event=new PublishButtonEvent();
                // Any vertical movement posts state 0; a horizontal-only scroll posts the event
                // without setting a state.
                if (dy!=0){
                    event.setState(0);
                }
                MyApplication.getBus().post(event);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When visibleItem + 1 equals the item count, for example 39 with 40 items, the
                // next page is requested and the footer is set to state 1, unless one is pending or
                // the last page was reached.
                if (newState== RecyclerView.SCROLL_STATE_IDLE&&visibleItem+1==adapter.getItemCount()&&!isLoadingMore&&hasMorePages){
                    // The guard and footer state 1 are set before page++, so the request carries
                    // the next page number; onAfter clears the guard.
                    isLoadingMore=true;
                    adapter.setFooterState(1);
                    page++;
                    requestThreads(page,sortType,forumId,sortOrder,filterMode,filterType,filterValue);
                    LogUtil.log("onScrollStateChanged==》","到底啦");
                }
                // Each time scrolling stops, state 1 is posted, following any state 0 sent while
                // moving.
                if (newState== RecyclerView.SCROLL_STATE_IDLE){
                    PublishButtonEvent event=new PublishButtonEvent();
                    event.setState(1);
                    MyApplication.getBus().post(event);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new ForumListAdapter(getActivity(), threads, handler,0);
        recyclerView.setAdapter(adapter);

        adapter.setOnUploadItemRemovedListener(new ForumListAdapter.OnUploadItemRemovedListener() {
            @Override
            public void onItemRemoved(int position) {
                // Drops the entry at the removed position from the shared upload-failed list; a
                // null or empty list is left alone, and an out-of-range position throws, which is
                // only printed.
                try {
                    if (MyApplication.getUploadFailedList()==null||MyApplication.getUploadFailedList().size()==0){
                        return;
                    }
                    MyApplication.getUploadFailedList().remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 根据帖子分类网络请求帖子内容
     *
     * */
    private void requestThreads(final int requestPage,final int sortType,final String forumId, final int sortOrder, final int filterMode,final int filterType,final String filterValue) {
        // Every caller passes the page field, and that field is what is sent; requestPage only
        // selects the page-1 branches in the callbacks. Inside the callback, sortType and
        // filterType refer to the parameters, not the fields.
        dataRequest.request(page,  sortType, forumId,listMode, sortOrder, filterMode,filterType,filterValue,new HttpCallback() {
            @Override
            public void onResponse(Object result) {
               handleResponse((ForumListActivityEntity)result);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Clearing the flag here makes a page-1 response clear the adapter and add the
                // unsent entries again.
                uploadItemAdded=false;
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Releases the next-page guard and stops the pull-to-refresh spinner; the null
                // check covers a view that is already gone.
                isLoadingMore=false;
                try {
                    if(swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                try {
                    // A failed first page shows the failed view, whose click retries with the
                    // current page and sort fields; a failed later page only sets footer state 3.
                    if (requestPage == 1) {
                        mLoadingView.showFailed(false);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading(false);
                                requestThreads(page, ForumListLatestReplyFragment.this.sortType, forumId, sortOrder,filterMode,filterType,filterValue);
                            }
                        });
                    } else {
                        adapter.setFooterState(3);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            public void handleResponse(ForumListActivityEntity result) {
                super.onResponse(result);
                try{
                    // Only a nonzero ret with no data takes this path. A nonzero ret with data is
                    // handled normally, and ret 0 with null data throws below and ends in the
                    // catch, which also posts null sorts.
                    if (result.getRet()!=0&&result.getData()==null){
                        FilterEvent filterEvent=new FilterEvent();
                        filterEvent.setTag("fliter_image");
                        filterEvent.setSorts(null);
                        MyApplication.getBus().post(filterEvent);
                        Toast.makeText(getActivity(),result.getText(),Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        if (requestPage==1){
                            mLoadingView.showEmpty();
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(false);
                                    requestThreads(page, ForumListLatestReplyFragment.this.sortType, forumId, sortOrder,filterMode,filterType,filterValue);
                                }
                            });
                        }
                        return;
                    }
                    // From here on, requests send list mode 0 until an adapter-update or
                    // sort-change event sets it back to 1.
                    listMode=0;
                    //根据相应的字段来过滤
                    if (filterType==0){
                        FilterEvent filterEvent=new FilterEvent();
                        filterEvent.setTag("fliter_image");
                        filterEvent.setSorts(result.getData().getSort());
                        MyApplication.getBus().post(filterEvent);
                    }
                    //首次进去版块
                    if (sortType==-1){
                        ThemeTypesEvent typesEvent=new ThemeTypesEvent();
                        typesEvent.setType(result.getData().getType());
                        MyApplication.getBus().post(typesEvent);
                    }
                    FilterEvent filterEvent=new FilterEvent();
                    filterEvent.setTag("is_sort");
                    filterEvent.setType(result.getData().getType());
                    filterEvent.setSortFlag(result.getData().getIs_sort());
                    MyApplication.getBus().post(filterEvent);

                    List<ForumListActivityEntity.DataEntity.ThreadEntity> threads = result.getData().getThread();
                    //设置版块头部信息
                    ((ForumListActivity)getActivity()).setHeadInfo(result.getData().getForum().get(0));
                    // On page 1 the order is: clear the adapter (unless the unsent entries are
                    // already in it), topped threads, unsent entries, then the page's threads, so
                    // the first toppedCount rows are topped.
                    if (requestPage == 1) {
                        if (!uploadItemAdded){
                            adapter.clearData();
                        }
                        //添加置顶的帖子
                        toppedCount=adapter.addToppedThreads(result.getData().getTopped());
                        if (!uploadItemAdded&&MyApplication.getUploadFailedList()!=null&&MyApplication.getUploadFailedList().size()!=0){
                            LogUtil.log("onResponse_success","add failItem success");
                            adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
                            uploadItemAdded=true;
                        }else{
                            LogUtil.log("onResponse_success","add failItem fail"+"; isAddUploadItemToAdapter: "+uploadItemAdded);
                        }
                    }
                    int threadSize = 0;

                    // A missing thread list counts as 0 threads, so it is treated as the last
                    // page.
                    if (threads == null) {
                        threads = new ArrayList<>();
                    }
                    try {
                        threadSize = threads.size();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.addData(threads);
                    //判断是否加载完全部
                    if (threadSize>=0&&threadSize<20){
                        adapter.setFooterState(2);
                        hasMorePages=false;
                    }else {
                        adapter.setFooterState(1);
                        hasMorePages=true;
                    }
                    //重置排序条件
                    ForumListLatestReplyFragment.this.sortOrder=0;
                    // 非主题切换的请求，通知默认排序
                    if (!"THEME_CHANGE".equals(source)){
                        TabSelectEvent event1=new TabSelectEvent();
                        event1.setOrder(result.getData().getDefault_order());
                        MyApplication.getBus().post(event1);
                    }
                    //第三步：请求接口成功，显示主页布局
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.dismissLoadingView();
                        }
                    },200);
                }catch (Exception e){
                    // Any exception while handling the response posts null sorts for the filter
                    // image and leaves the adapter holding whatever was added before the failure.
                    FilterEvent filterEvent=new FilterEvent();
                    filterEvent.setTag("fliter_image");
                    filterEvent.setSorts(null);
                    MyApplication.getBus().post(filterEvent);
                    e.printStackTrace();
                }
            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_forumlist_latest_publish;
    }

    /**
     * From far down, e.g. first visible row 150, the list first jumps to row 20 and then animates,
     * so the smooth scroll covers at most about 20 rows.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }
    /** Loads the first page again (a double tap on the screen's bar). */
    public void refresh() {
        // Unlike pull-to-refresh, this keeps enterAfterPublishForum and publishedTid as they are.
        page = 1;
        uploadItemAdded = false;
        loadUploadFailedItems();
        requestThreads(page, sortType, forumId, sortOrder, filterMode, filterType, filterValue);
    }

    //解除注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     *发布帖子成功的标志
     */
    public void onEvent(final PublishSuccessEvent event){
        LogUtil.log("UploadPublishForumSuccessEvent","publish forum success");
        // Posts a nonzero AdapterUpdateEvent, which this fragment's own handler answers with a
        // full page-1 reload.
        MyApplication.getBus().post(new AdapterUpdateEvent(1));
        int position=event.getPosition();
        try {

            // The index is position minus toppedCount; e.g. position 5 with 2 topped rows updates
            // entry 3. A non-numeric tid or an out-of-range index throws, which is only printed.
            if (uploadItemAdded){
                ForumListActivityEntity.DataEntity.ThreadEntity item = MyApplication.getUploadFailedList().get(position-toppedCount);
                publishedTid=Integer.valueOf(event.getTid());
                item.setState(0);
                item.setTid(publishedTid);
                adapter.getThread(position-toppedCount).setState(0);
                adapter.getThread(position-toppedCount).setTid(publishedTid);
                adapter.notifyDataSetChanged();
            }else {
                MyApplication.getUploadFailedList().get(position-toppedCount).setState(0);
                MyApplication.getUploadFailedList().get(position-toppedCount).setTid(Integer.valueOf(event.getTid()));
                adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
                uploadItemAdded=true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *发布帖子失败的标志
     */
    public void onEvent(UploadRetryEvent event){
        try{
            LogUtil.log("UploadForumFailedlEvent","publish forum failure");
            int position=event.getPosition();
            LogUtil.log("UploadForumFailedlEvent","position: "+position+"; enterAfterPublishForum: "+enterAfterPublishForum+"; isAddUploadItemToAdapter: "+uploadItemAdded);
            // Rebuilding the list from the database resets states to 2, or to 1 for the newest
            // item after a publish, before this position is marked 2. Exceptions here are only
            // printed.
            loadUploadFailedItems();
            MyApplication.getUploadFailedList().get(position).setState(2);
            // If the entries are already shown, only the adapter row changes; otherwise they are
            // added now.
            if (uploadItemAdded){
                adapter.getThread(position).setState(2);
                adapter.notifyDataSetChanged();
            }else {
                adapter.addUploadFailedItems(MyApplication.getUploadFailedList());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 重置主题列表页
     * */
    public void onEvent (ThreadListResetEvent event){
        // Only state 0 triggers a reload; listMode is left as it is.
        if (event.getState()==0){
            page = 1;
            if(sortReset) {
                publishedTid = -1;
                sortReset = false;
            }
            uploadItemAdded = false;
            loadUploadFailedItems();
            requestThreads(page, sortType, forumId, sortOrder, filterMode, filterType, filterValue);
        }
    }


    /**
     *更新adapter
     */
    public void onEvent(AdapterUpdateEvent event){
        // A nonzero state reloads page 1 with list mode 1; state 0 only redraws the current rows.
        if (event.getState()!=0){
            page=1;
            listMode=1;
            if(sortReset) {
                publishedTid = -1;
                sortReset = false;
            }
            enterAfterPublishForum=false;
            uploadItemAdded=false;
            loadUploadFailedItems();
            requestThreads(page, sortType, forumId, sortOrder, filterMode, filterType, filterValue);
        }else {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 主题切换
     * */
    public void onEvent(SortChangeEvent event){
        page=1;
        listMode=1;
        // Stored so that the response can skip posting the default order when the key is
        // THEME_CHANGE.
        source=event.getSortKey();

        sortType=event.getSortType();
        if (sortReset) {
            publishedTid=-1;
            sortReset=false;
        }
        enterAfterPublishForum=false;
        uploadItemAdded=false;
        loadUploadFailedItems();
        requestThreads(page, sortType, forumId, sortOrder,filterMode,filterType,filterValue);

    }

    public void onEvent(FilterEvent event){
        // The fragment's own FilterEvents carry the tags fliter_image and is_sort, so they never
        // reach this branch; only a confirmed filter of type 0 reloads.
        if ("fliter_confirm".equals(event.getTag())){
            if (event.getType()==0){
                filterType=event.getFilterType();
                filterValue=event.getFilterValue();
                page=1;
                if (sortReset){
                    publishedTid=-1;
                    sortReset=false;
                }
                uploadItemAdded=false;
                loadUploadFailedItems();
                requestThreads(page,sortType,forumId,sortOrder,filterMode,filterType,filterValue);

            }
        }

    }



    /**
     * Rebuilds the shared upload-failed list from this forum's Forum_PublishEntity rows for the
     * logged-in user, newest id first; when no user is logged in, the list is left untouched.
     */
    private void loadUploadFailedItems() {
        if (UserSession.getInstance().isLogin()){
            // Cleared before the query, so a query with no rows leaves the list empty.
            MyApplication.getUploadFailedList().clear();
            String uid = UserSession.getInstance().getUid()+"";
            List<Forum_PublishEntity> uploadFailItemList = new Select().from(Forum_PublishEntity.class).where(" fid =  ? and uid = ? ", forumId,uid + "").orderBy(" id desc ").execute();
            if (uploadFailItemList != null && uploadFailItemList.size() != 0) {
                LogUtil.log("getUploadFailItemList","uploadFailItemList not null; uploadFailItemList size: "+uploadFailItemList.size());
                MyApplication.getUploadFailedList().clear();
                for (int i = 0; i < uploadFailItemList.size(); i++) {
                    Forum_PublishEntity forum_publishEntity = uploadFailItemList.get(i);
                    List<Forum_PublishEntity.ForumImagePathEntity> localImages = forum_publishEntity.imagePaths();
                    //将记录转换为ThreadEntity
                    ForumListActivityEntity.DataEntity.ThreadEntity entity = new ForumListActivityEntity.DataEntity.ThreadEntity();
                    entity.setUploadItemDBId(forum_publishEntity.getId());
                    //表示是在发布成功后的进入的论坛列表页
                    if (enterAfterPublishForum&&i==0){
                        entity.setState(1);
                    }else {
                        entity.setState(2);
                    }
                    entity.setTid(0);
                    // Integer.valueOf throws here if forumId is not numeric.
                    entity.setFid(Integer.valueOf(forumId));
                    // A blank or null title falls back to the post body.
                    String content=forum_publishEntity.getForumTitle()==null?"":forum_publishEntity.getForumTitle()+"";
                    if(StringUtils.isEmpty(content.trim())){
                        // A null body becomes the text "null" here, which has fewer than 6
                        // characters and so gets the default title below.
                        content=""+forum_publishEntity.getForumContent();
                    }
                    //去掉表情标记
                    Pattern pattern = Pattern.compile("\\[s:([0-9]+)\\]");
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        String group = matcher.group();
                        content = content.replace(group, "");
                    }

                    String title =content.trim();
                    // Blank text or fewer than 6 characters gives the default title built from the
                    // user name, and more than 25 is cut to 25: "Hi" gets the default, 11
                    // characters stay, and 30 characters keep the first 25.
                    if (StringUtils.isEmpty(title)){
                        title = "来自" + UserSession.getInstance().getUserName() + "的帖子";
                    } else {
                        if (title.length() > 25) {
                            title = title.substring(0, 25);
                        } else {
                            if (title.length()<6){
                                title = "来自" + UserSession.getInstance().getUserName() + "的帖子";
                            }
                        }
                    }
                    entity.setSubject(title);
                    entity.setAuthorid(UserSession.getInstance().getUid());
                    entity.setAuthor(UserSession.getInstance().getUserName()+"");
                    // Fixed placeholder values for fields that a local post has no server data
                    // for.
                    entity.setPostdate("刚刚");
                    entity.setHits(0);
                    entity.setReplies("0阅读");
                    entity.setIcon("");
                    entity.setFname("");
                    entity.setThreadtype(0);
                    entity.setLastdate("");
                    entity.setAttnum("0");
                    List<ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity> imgs = new ArrayList<>();
                    // attnum holds the full image count, while only the first three paths become
                    // imgs; e.g. 5 images give attnum "5" and 3 imgs.
                    if (localImages!=null&&localImages.size()>0){
                        int imagePathSize = localImages.size();
                        entity.setAttnum(imagePathSize+"");
                        LogUtil.log("getUploadFailItemList","imagePathSize: "+imagePathSize);
                        for (int j=0;j<(imagePathSize>3?3:imagePathSize);j++){
                            ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity imgsEntity = new ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity();
                            imgsEntity.setAttachurl(localImages.get(j).getLocalImagePath());
                            imgs.add(imgsEntity);
                        }
                    }
                    entity.setImgs(imgs);
                    MyApplication.getUploadFailedList().add(entity);
                }

            }else {
                LogUtil.log("getUploadFailItemList"," uploadFailItemList is null");
            }


        }
    }

}
