/*
 * Shows a scrolling square of posts fetched page by page from the server, with the current user's
 * locally stored, unfinished posts shown ahead of them. Pages are requested through an
 * EntityLoader using the id of the last item already shown, starting from 0. A swipe refresh, a
 * new intent or scrolling to the end of the list triggers the next request. Local drafts are read
 * from the database into publishFailedList, turned into list items and added to the adapter at
 * most once per first-page load; bus events for upload success or failure then update the same
 * positions in both that list and the adapter. The toolbar button offers video recording, which
 * first checks camera, audio and storage permissions, or the publish screen, and sends signed-out
 * users to login instead.
 */
package com.pelmevex.app130937.activity.Pai;

import android.Manifest;
import account.UserSession;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.Pai.adapter.PaiRecommendAdapter;
import com.pelmevex.app130937.activity.video.RecordVideoActivity;
import com.pelmevex.app130937.api.EntityLoader;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.event.PaiIndexEvent;
import com.pelmevex.app130937.event.PaiRefreshEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.pelmevex.app130937.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app130937.event.upload.UploadPaiSuccessEvent;
import com.pelmevex.app130937.entity.AttachesEntity;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.entity.pai.Pai_NewForumSquareEntity;
import com.pelmevex.app130937.entity.pai.Pai_PublishEntity;
import com.pelmevex.app130937.entity.pai.VideoEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app130937.util.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app130937.wedgit.MyLinearLayoutManager;
import com.pelmevex.app130937.wedgit.PaiChoiceDialog;
import com.pelmevex.app130937.wedgit.listVideo.widget.TextureVideoView;
import com.squareup.okhttp.Request;

import config.AppConfig;
import files.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class Pai_NewForumSquareActivity extends BaseActivity {

    /**
     * These bound fields are filled by the generated binding when ButterKnife.bind runs in init,
     * so nothing may touch them before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.tv_upload_size)
    TextView tvUploadSize;

    private MyLinearLayoutManager layoutManager;
    /**
     * Message code handled by uiHandler, which is handed to the adapter; on receipt the page after
     * lastId is requested again.
     */
    public static final int TRYAGAIN = 1;
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the id of the last item of the
     * latest non-empty page, e.g. a page whose last item has id 4812 makes the next request
     * load(4812).
     */
    private int lastId = 0;
    private PaiRecommendAdapter adapter;
    /**
     * Guard for scroll-triggered loading. It starts true so scrolling requests nothing before the
     * first response. It is set true again just before each scroll-triggered request, so repeated
     * idle events at the bottom send no duplicates. Only a non-empty page sets it back to false.
     */
    private boolean reachedEnd = true;
    /**
     * True when the intent marks this screen as opened right after publishing;
     * loadPublishFailedList uses it to pick each draft's state, so it must be read before initList
     * runs.
     */
    private boolean enterAfterPaiPublish = false;
    private PaiRecommendEntity.DataEntity.ListEntity newItem;
    /**
     * Whether the local draft items are already in the adapter. While it is true, a first-page
     * response neither clears the adapter nor adds the drafts again, and upload events update
     * adapter items in place instead of adding the whole list.
     */
    boolean uploadItemAdded = false;
    private int publishSendingItemIndex = 0;
    private boolean isRefreshing = false;
    /**
     * Shared loader for every page request; it is created in initList, so loadPaiList must not run
     * before initList.
     */
    private EntityLoader<Pai_NewForumSquareEntity> dataRequest;
    private boolean isCanLoadLocal = true;


    /**
     * Created during activity construction, so it handles messages on the main thread; of the
     * messages the adapter can post through it, only TRYAGAIN is acted on.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    loadPaiList(lastId);
                    break;
            }
        }
    };
    /**
     * The signed-in user's local drafts as list items, newest first. Positions here match adapter
     * positions because the drafts go into the adapter before any server data on a first-page
     * load; the remove, success and failure handlers all rely on that alignment.
     */
    List<PaiRecommendEntity.DataEntity.ListEntity> publishFailedList = new ArrayList();
    private int uploadedPaiId = -1;
    private boolean cacheHasLoaded = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_newforumsquare);
        ButterKnife.bind(this);
        setSlideBack();
        // Registered here and unregistered in onDestroy, so the event handlers below receive bus
        // events for the whole life of the activity.
        MyApplication.getBus().register(this);

        // Read before initList because initList calls loadPublishFailedList, which uses this flag.
        enterAfterPaiPublish = getIntent().getBooleanExtra("enter_after_pai_publish", false);
        isCanLoadLocal = AppConfig.getInstance().getBoolean("can_load_local", true);
        newItem = new PaiRecommendEntity.DataEntity.ListEntity();
        initList();
        setClickListeners();
        loadingView.showLoading();
        // lastId is still 0 here, so this asks for the first page; the loading view stays up until
        // handleResponse or onError replaces it.
        loadPaiList(lastId);

    }

    private void initList() {

        toolbar.setContentInsetsAbsolute(0, 0);//去除默认左边距

        dataRequest = new EntityLoader<>();
        // 下拉刷新控件
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull to refresh resets uploadItemAdded and rereads the drafts before requesting page
        // 0, so the response clears the adapter and puts a fresh copy of the drafts ahead of the
        // server items.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                uploadItemAdded = false;
                loadPublishFailedList();
                lastId = 0;
                loadPaiList(lastId);
            }

        });
        layoutManager = new MyLinearLayoutManager(this, 1, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Remembered on every scroll so onScrollStateChanged can compare it with the item
                // count once the list settles.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0: scroll idle
                if (newState == 0 && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Example: with 21 adapter items the last visible position must be 20.
                    // reachedEnd is set before the request, so another idle event during loading
                    // does nothing.
                    if (!reachedEnd) {
                        reachedEnd = true;
                        loadPaiList(lastId);
                        LogUtil.logInfo("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        adapter = new PaiRecommendAdapter(this, uiHandler, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        // When the adapter removes an upload item, the same position is dropped from
        // publishFailedList to keep the two aligned; an empty list is left alone.
        adapter.setOnRemoveListener(new PaiRecommendAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int position) {
                try {
                    if (publishFailedList == null || publishFailedList.size() == 0) return;
                    publishFailedList.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Fills publishFailedList before the first page arrives, so handleResponse can put the
        // drafts at the top on page 0.
        loadPublishFailedList();

    }

    private void setClickListeners() {
        //返回
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-in user gets a choice dialog, shown only when ResourceUtils.check
                // passes: its first button goes to video recording through the permission check
                // and its second to the publish screen. Signed-out users are sent to login.
                if (UserSession.getInstance().isLogin()) {//判断是否登录
                    if (ResourceUtils.check(context, 2)) {
                        final PaiChoiceDialog dialog = new PaiChoiceDialog(Pai_NewForumSquareActivity.this);
                        dialog.setOnButtonsClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkPermissionsAndRecord();
                                //摄像头/录音/储存空间权限
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Pai_NewForumSquareActivity.this, PaiPublishActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                } else {
                    Intent intent = new Intent(Pai_NewForumSquareActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press skips the choice dialog and opens the publish screen with extras
                // for text publishing without photo selection.
                if (UserSession.getInstance().isLogin()) {
                    Intent intent = new Intent(context, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);
                    LogUtil.logInfo("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                // Returning true consumes the long press, so the normal click handler does not
                // also run on release.
                return true;
            }
        });

        //点击上传文件按钮
        rlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UploadVideoActivity.class));
            }
        });
    }

    /**
     * Reuses this activity for a new intent. setIntent must come first because
     * loadPublishFailedList, called from initList, reads extras through getIntent(). The list,
     * adapter and listeners are then rebuilt before page 0 is requested again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        enterAfterPaiPublish = getIntent().getBooleanExtra("enter_after_pai_publish", false);
        // Cleared so the page-0 response resets the adapter and adds the reread drafts.
        uploadItemAdded = false;
        newItem = new PaiRecommendEntity.DataEntity.ListEntity();
        initList();
        setClickListeners();
        loadingView.showLoading();
        lastId = 0;
        loadPaiList(lastId);
    }

    /**
     * Requests the page after pageLastId. A pageLastId of 0 marks a first-page load, the only case
     * that clears the adapter, adds drafts, or shows the empty or failure view.
     */
    private void loadPaiList(final int pageLastId) {
        dataRequest.load(pageLastId, new HttpCallback() {

            @Override
            public void onResponse(Object response) {
                handleResponse((Pai_NewForumSquareEntity) response);
            }


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after both success and error, so the refresh spinner stops either way.
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // Only a failed first page replaces the screen with a retry view, whose retry asks
                // again for the same pageLastId captured here. A failed later page leaves the list
                // unchanged, with reachedEnd still true.
                if (pageLastId == 0) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            loadPaiList(pageLastId);
                        }
                    });
                }
            }

            public void handleResponse(Pai_NewForumSquareEntity entity) {
                super.onResponse(entity);
                try {
                    // A ret of 0 takes the data path; any other value shows entity.getText() as a
                    // toast and sets footer state 3.
                    if (entity.getRet() == 0) {


                        LogUtil.logInfo("Publish_Pai_Success", "Pai_NewForumSquareActivity===>>>request data successfully...");

                        final List<PaiRecommendEntity.DataEntity.ListEntity> data = entity.getData();

                        int size = data.size();
                        if (pageLastId == 0) {
                            // While the drafts are already shown the adapter is not cleared, so
                            // they survive the reload.
                            if (!uploadItemAdded)
                                adapter.clearItems();

                            // Drafts are added only when they are not already in the adapter and
                            // the list has at least one entry.
                            if (uploadItemAdded || publishFailedList == null || publishFailedList.size() == 0) {
                                LogUtil.logInfo("Publish_Pai_Success", "onResponse_success===>>add pai_publishFailed_list fail; isAddUploadItemToAdapter: " + uploadItemAdded);
                            } else {
                                uploadItemAdded = true;
                                LogUtil.logInfo("Publish_Pai_Success", "onResponse_success===>>add pai_publishFailed_list success");
                                adapter.addUploadItems(publishFailedList);
                            }

                            if (size == 0) {
                                loadingView.showEmpty();
                            }

                        }

                        // A non-empty page re-arms scroll loading and an empty one disables it.
                        if (size > 0) {
                            reachedEnd = false;
                            adapter.setFooterState(1);
                        } else {
                            reachedEnd = true;
                            adapter.setFooterState(2);

                        }


                        adapter.addAll(data);

                        // A short page also gets footer state 2 but keeps scroll loading armed.
                        // For example, a page of 3 items sets reachedEnd false and footer 1, then
                        // footer 2 here, and scrolling to the end still requests after its last
                        // id.
                        if (size < 5) {
                            adapter.setFooterState(2);
                        }

                        if (size > 0) {
                            // The cursor moves to the id of the last item received; an empty page
                            // keeps the old cursor.
                            lastId = entity.getData().get(size - 1).getId();
                        }
                        loadingView.dismissLoadingView();

                        if (adapter != null) {
                            // After each successful page, every video view the adapter reports
                            // that is not playing is started.
                            for (TextureVideoView videoView : adapter.getVideoViews()) {
                                if (!videoView.isPlaying()) {
                                    videoView.start();
                                    LogUtil.log("onstart start video");
                                }
                            }
                        }


                    } else {
                        loadingView.dismissLoadingView();
                        Toast.makeText(Pai_NewForumSquareActivity.this, "" + entity.getText(), Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);

                        // On a first-page load the failure view is shown as well; its retry hides
                        // that view and requests from lastId.
                        if (pageLastId == 0) {
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.dismissFailed();
                                    loadPaiList(lastId);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on every resume, so the badge reflects uploads changed on other screens.
        refreshUploadBadge();
    }

    /**
     * Counts the signed-in user's stored drafts that have a video, a state of 1 or 2 and a video
     * file still on disk. At 0 the upload button is hidden; otherwise it is shown with the count,
     * e.g. three such drafts show 3.
     */
    private void refreshUploadBadge() {
        Select selectUpload = new Select();
        List<Pai_PublishEntity> localItemList = selectUpload.from(Pai_PublishEntity.class).
                where(" uid = ? ", UserSession.getInstance().getUid()).
                orderBy(" id desc").execute();
        int count = 0;
        for (Pai_PublishEntity item : localItemList) {
            if (item.getVideo() != null) {
                if (item.getState() == 1 || item.getState() == 2) {
                    if (FileUtil.exists(item.getVideo().getUrl()))
                        count++;
                }
            }
        }
        if (count <= 0) {
            rlUpload.setVisibility(View.GONE);
        } else {
            rlUpload.setVisibility(View.VISIBLE);
            tvUploadSize.setText(count + "");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Refreshes one item changed elsewhere, passing the event's type and position to the adapter
     * unchanged.
     */
    public void onEventMainThread(PaiRefreshEvent event) {
        int position = event.getPosition();
        int type = event.getType();
        adapter.updateItem(type, position);
        adapter.notifyItem(position);
    }

    /**
     * Passes the event type to the adapter to refresh likes.
     */
    public void onEventMainThread(PaiIndexEvent event) {
        int type = event.getType();
        adapter.refreshLikes(type);
    }

    /**
     * The event's position indexes publishFailedList. The matching item takes the server id and
     * share fields and state 0, and is then either updated in place at the same adapter position
     * or, if drafts were not yet added, added with the whole list. Its database row is deleted by
     * uploadItemDBId so later reads no longer return it as a draft, and the badge is recounted.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        LogUtil.logInfo("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent; event: " + event);
        try {
            int position = event.getPosition();
            LogUtil.logInfo("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent; position: " + position);
            final PaiRecommendEntity.DataEntity.ListEntity bean = publishFailedList.get(position);
            uploadedPaiId = event.getId();
            if (bean != null) {
                bean.setId(event.getId());
                bean.setShare_img("" + event.getShareImg());
                bean.setShare_url("" + event.getShareUrl());
                LogUtil.logInfo("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent===>>bean.getShare_img: " + bean.getShare_img());


                if (uploadItemAdded) {

                    bean.setState(0);
                    adapter.getItem(position).setState(0);
                    adapter.getItem(position).setId(bean.getId());
                    adapter.getItem(position).setShare_img(bean.getShare_img());
                    adapter.getItem(position).setShare_url(bean.getShare_url());

                    adapter.notifyItem(position);
                } else {
                    bean.setState(0);
                    adapter.addUploadItems(publishFailedList);
                    uploadItemAdded = true;
                }
                Delete delete = new Delete();
                delete.from(Pai_PublishEntity.class)
                        .where(" Id = ? ", Long.valueOf(bean.getUploadItemDBId()))
                        .execute();
            }

            refreshUploadBadge();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A failed upload sets the draft to state 2 in the list and, when drafts are shown, at the
     * same adapter position; otherwise the whole list is added to the adapter.
     */
    public void onEvent(UploadPaiFailedEvent event) {
        try {
            int position = event.getPosition();
            LogUtil.logInfo("Pai_NewForumSquareActivity", "UploadPaiFailedEvent; position: " + position);
            publishFailedList.get(position).setState(2);
            if (uploadItemAdded) {
                adapter.getItem(position).setState(2);
                adapter.notifyItem(position);
            } else {
                adapter.addUploadItems(publishFailedList);
            }
            refreshUploadBadge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the deleted post by its id, not by position.
     */
    public void onEvent(PaiDeleteEvent event) {

        adapter.removeItem((event.getId()));
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }


    /**
     * 获取未发送以及正在发送列表
     */
    private void loadPublishFailedList() {
        // Does nothing when no user is signed in, leaving the list as it was. Otherwise it clears
        // the list and rebuilds it from the database rows for the current uid, newest id first.
        if (UserSession.getInstance().isLogin()) {
            publishFailedList.clear();

        publishSendingItemIndex = getIntent().getIntExtra("publish_item_sending_index", 0);

            String uidStr = UserSession.getInstance().getUid() + "";
            Select select = new Select();
            List<Pai_PublishEntity> local_paiPublishList = select.from(Pai_PublishEntity.class)
                    .where(" uid = ? ", uidStr)
                    .orderBy(" id desc")
                    .execute();

            if (local_paiPublishList != null && local_paiPublishList.size() != 0) {
                LogUtil.logInfo("Publish_Pai_Success", "getTotalPublishPai===>local_paiPublishList is get; size is ===>" + local_paiPublishList.size()
                        + "\nenterAfterPaiPublish===>" + enterAfterPaiPublish + "\n"
                        + "publishSendingItemIndex===>>" + publishSendingItemIndex);

                for (int index = 0; index < local_paiPublishList.size(); index++) {

                    Pai_PublishEntity paiItem = local_paiPublishList.get(index);
                    List<Pai_PublishEntity.ImagePathEntity> imagePaths = paiItem.imagePaths();

                    PaiRecommendEntity.DataEntity.ListEntity data = new PaiRecommendEntity.DataEntity.ListEntity();

                    data.setUploadItemDBId(paiItem.getId());

                    // Right after publishing, drafts stored with state 1, 2 or 3 show as state 1;
                    // every other case, including any opening not flagged as after publishing,
                    // shows state 2.
                    if (enterAfterPaiPublish && (paiItem.getState() == 1 || paiItem.getState() == 2 || paiItem.getState() == 3)) {
                        data.setState(1);
                    } else {
                        data.setState(2);
                    }
                    LogUtil.logInfo("Publish_Pai_Success", "data.getState===>" + data.getState() + "; for index: " + index);
                    // Id stays 0 until an upload success event supplies the server id.
                    data.setId(0);
                    try {
                        // The level is parsed from the application's gold level entity; a missing
                        // entity or non-numeric text falls back to level 1.
                        data.setLv(Integer.parseInt(MyApplication.getInstance().getGoldLevelEntity().getU_level_num()));
                    } catch (Exception e) {
                        data.setLv(1);
                    }

                    // Author fields come from the current session, so each draft is shown as the
                    // user's own post.
                    data.setUser_id(UserSession.getInstance().getUid());
                    data.setNickname("" + UserSession.getInstance().getUserName());
                    data.setAvatar("" + UserSession.getInstance().getUserDataEntity().getFaceurl());
                    data.setVip(0);
                    data.setGender(UserSession.getInstance().getUserDataEntity().getGender());
                    data.setContent("" + paiItem.getContent());
                    data.setReason("");
                    data.setAddress("" + paiItem.getAddress());


                    // A video is copied only when it has a non-empty url.
                    if (paiItem.getVideo() != null) {
                        if (!StringUtils.isEmpty(paiItem.getVideo().getUrl())) {
                            VideoEntity videoEntity = new VideoEntity();
                            videoEntity.setUrl(paiItem.getVideo().getUrl());
                            videoEntity.setW(paiItem.getVideo().getW());
                            videoEntity.setH(paiItem.getVideo().getH());
                            videoEntity.setTime_length(paiItem.getVideo().getTime_length());

                            data.setVideo(videoEntity);

                        }
                    }
                    // Counts, likes and replies start empty, as for a fresh post, and the share
                    // url is left blank.
                    data.setModule_from(paiItem.isFromEdit());
                    data.setShare_url("");
                    data.setIs_liked(0);
                    data.setCreated_at("刚刚");
                    data.setLike_num(0);
                    data.setReply_num(0);

                    data.setLikes(new ArrayList<>());
                    data.setReplies(new ArrayList<>());

                    List<AttachesEntity> attachesList = new ArrayList<>();

                    if (imagePaths != null && imagePaths.size() > 0) {

                        // Each stored image path serves as both the normal and the large url.
                        for (int i = 0; i < imagePaths.size(); i++) {
                            AttachesEntity attachesEntity = new AttachesEntity();
                            attachesEntity.setUrl(imagePaths.get(i).getPath());
                            attachesEntity.setBig_url(imagePaths.get(i).getPath());
                            LogUtil.logInfo("getTotalPublishFailurePai", "attachesEntity index: " + i + " ; url: " + attachesEntity.getUrl());

                            attachesList.add(attachesEntity);
                        }
                    }
                    data.setAttaches(attachesList);

                    // 视频地址的pic地址转到attaches里面去了，所有需重写给attaches赋值
                    if (data.getVideo() != null) {
                        if (!StringUtils.isEmpty((data.getVideo().getUrl()))) {
                            // For a video the image list is replaced by one attachment built from
                            // the video path with .mp4 replaced by .jpg, e.g. /x/clip.mp4 becomes
                            // /x/clip.jpg; a path without .mp4 is kept as it is.
                            attachesList = new ArrayList<>();
                            AttachesEntity att = new AttachesEntity();
                            att.setUrl(data.getVideo().getUrl().replace(".mp4", ".jpg"));
                            attachesList.add(att);
                            data.setAttaches(attachesList);
                        }
                    }

                    publishFailedList.add(data);
                }

            } else {
                LogUtil.logInfo("Publish_Pai_Success", "getTotalPublishFailurePai=====>>> pai_publishFailed_list is null");
            }
        }
    }


    /**
     * 检查发布视频所需的权限
     */

    private String[] requiredPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the required permissions not yet granted; it is cleared at the start of each check.
     */
    private List<String> missingPermissions = new ArrayList<String>();

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * From Android 6.0 each of the three permissions is checked. Recording opens at once if none
     * are missing; otherwise only the missing ones are requested with code 0 and
     * onRequestPermissionsResult continues. Older versions grant permissions at install time, so
     * recording opens directly.
     */
    private void checkPermissionsAndRecord() {
        missingPermissions.clear();
        //检测3个权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < requiredPermissions.length; i++) {
                int result = ActivityCompat.checkSelfPermission(this, requiredPermissions[i]);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(requiredPermissions[i]);
                }
            }
            if (missingPermissions.size() == 0) {
                Intent intent = new Intent(Pai_NewForumSquareActivity.this, RecordVideoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {                                                      //请求权限
                String[] temp = new String[missingPermissions.size()];
                missingPermissions.toArray(temp);
                requestPermissions(temp, 0);
            }
        } else {
            Intent intent = new Intent(Pai_NewForumSquareActivity.this, RecordVideoActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    /**
     * 权限的反馈
     * 分为回来拒绝权限和同意权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the request sent by checkPermissionsAndRecord. The loop stores each result and
        // stops at the first denial, so recording opens only if every result was granted; e.g.
        // [granted, denied] leaves false and shows the toast, as does an empty result array.
        if (requestCode == 0) {
            boolean isAllowPermission = false;
            //如果有一个不允许
            for (int i = 0; i < grantResults.length; i++) {
                if (!(isAllowPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                    break;
                }
            }
            if (isAllowPermission) {
                //用户已授权
                Intent intent = new Intent(Pai_NewForumSquareActivity.this, RecordVideoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                //用户拒绝授权
                Toast.makeText(Pai_NewForumSquareActivity.this, R.string.camera_author_failure, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
