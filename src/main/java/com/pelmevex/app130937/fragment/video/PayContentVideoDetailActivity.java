/*
 * Shows one paid-content video with its details, like and comment counts, and a paged list of
 * modules and comments below it. A launcher puts the video id and other extras on the intent, and
 * can also store a static callback. init reads these, wires the views, the adapter, a
 * scroll-driven pager and the click handlers, then calls getData and starts a delayed exposure
 * request. From the first response, the first head module becomes the player and header, and the
 * other head modules plus titled hot and full comment groups go into the adapter. Later getData
 * calls append further feed pages using the returned cursor, while likes, replies and sharing all
 * act on the same videoId and videoInfo.
 */
package com.pelmevex.app130937.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app130937.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app130937.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.wedgit.VideoCommentView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import share.PostDetailHolder;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

import image.ImageLoader;
import image.ImageOptions;

import listener.NoDoubleClickListener;

import account.UserSession;

public class PayContentVideoDetailActivity extends BaseActivity {
    /**
     * Set by renderVideo from the first item of the first head module. The like handlers and the
     * back-navigation callback use it, and it stays null until that render happens.
     */
    public ContentPayVideoInfo videoInfo;
    /**
     * Read from the launch intent and kept as a string. Integer.valueOf converts it for the like,
     * exposure and reply calls and for matching incoming events.
     */
    public String videoId;
    public ContentPayVideoPlayView playVideoView;
    public WebViewPlayView webPlayView;
    /**
     * Starting playback position from the intent, 0 if absent. It is copied into videoInfo before
     * the native player receives it.
     */
    public long currentProgress;
    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentNumView;
    public TextView bottomCommentNumView;
    public TextView praiseNumView;
    public LinearLayout commentContainer;
    public LinearLayout praiseContainer;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public boolean loading = false;//下拉加载的标志位
    public boolean hasMore = true;//是否还有更多
    public String cursors = "0";//下页加载，必传
    /**
     * Static so the launcher can hand it over without the intent. Every instance shares it, each
     * call of the five-argument launcher replaces it, and onBackPressed clears it after invoking
     * it once.
     */
    public static GetDataListener<ContentPayVideoInfo> callBack;
    /**
     * onBackPressed delivers videoInfo to callBack only when this is true. The two-argument
     * launcher leaves it false.
     */
    public boolean needCallBack = false;
    public PayContentVideoDetailAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Stays 1 while the first page loads. getData takes the header branch only on 1 and raises it
     * after each non-empty feed, and setRetryListener also branches on it.
     */
    public int page = 1;
    /**
     * Pending exposure request posted by startExpTimer and removed in onDestroy.
     */
    public Runnable expRunnable;
    /**
     * Tinted liked icon, built on the first liked render and reused for both praise icons.
     */
    public Drawable praiseDrawable;
    public RLinearLayout commentLayout;
    public RelativeLayout commentIconLayout;
    public RelativeLayout shareLayout;
    public RImageView avatarView;
    /**
     * Created on the first showShareDialog call and reused afterwards.
     */
    public PostDetailHolder shareDialog;
    /**
     * Share data taken from the first page's ext block. The share click handlers are installed
     * only when it was non-null.
     */
    public ForumPlateShareEntity shareEntity;

    @Override
    public void setAppTheme() {

    }

    /**
     * Stores callBack in the static field before starting, so any later launch through this
     * overload overwrites it.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, GetDataListener<ContentPayVideoInfo> callBack) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack;
        context.startActivity(intent);
    }

    /**
     * Launches without a start position or callback. The activity then starts at progress 0 and
     * never calls callBack.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * 加载数据
     */
    private void getData() {
        // Set before the request so the scroll loader does not start a second fetch. onAfter
        // clears it after both success and failure.
        loading = true;
        // Each call sends the current cursor, "0" for the first page. The success path stores the
        // next cursor from the response.
        ApiClient.getInstance().create(VideoApiService.class).view(videoId, cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                mLoadingView.dismissLoading();
                // Page 1 builds the whole screen, while any later page only appends feed items.
                if (page == 1) {
                    List<ModuleItemEntity> head = entity.getData().getHead();
                    if (head.size() > 0) {
                        // The first head module holds the video itself. It is converted to a video
                        // entity, rendered into the header area and removed before the remaining
                        // head modules go into the list.
                        InfoFlowVideoEntity infoFlowVideoEntity = getInfoFlowEntity(head.get(0).getData(), InfoFlowVideoEntity.class);
                        renderVideo(infoFlowVideoEntity);
                        head.remove(0);
                    }
                    adapter.addData(head);

                    // 处理热门评论
                    List<ModuleItemEntity> hotReply = entity.getData().getExt() != null ? entity.getData().getExt().getHot_reply() : null;
                    if (hotReply != null && hotReply.size() > 0) {
                        ModuleItemEntity module = new ModuleItemEntity();
                        module.setLine(0);
                        module.setType(999999);
                        InfoFlowTitleModelEntity titleModel = new InfoFlowTitleModelEntity();
                        titleModel.title = "热门评论";
                        module.setData(titleModel);
                        hotReply.add(0, module);
                        adapter.addData(hotReply);
                    }

                    // 处理全部评论
                    List<ModuleItemEntity> feed = entity.getData().getFeed();
                    if (feed != null && feed.size() > 0) {
                        ModuleItemEntity module = new ModuleItemEntity();
                        module.setLine(0);
                        module.setType(999999);
                        InfoFlowTitleModelEntity titleModel = new InfoFlowTitleModelEntity();
                        titleModel.title = "全部评论";
                        module.setData(titleModel);
                        feed.add(0, module);
                        adapter.addData(feed);
                        // page only advances when the first page had feed items. With an empty
                        // feed it stays at 1 and hasMore turns false, so the scroll loader stops.
                        page++;
                        hasMore = true;
                        adapter.setFooterState(1104);
                    } else {
                        // Clicking footer 1108 opens the reply box (see init). showReplyView
                        // switches it to 1105 once a top-level reply is added.
                        adapter.setFooterState(1108);
                        hasMore = false;
                    }

                    // 处理分享入口
                    if (entity.getData().getExt() != null) {
                        shareEntity = entity.getData().getExt().getShare();
                        if (shareEntity != null) {
                            playVideoView.setShareIconVisiable(new GetDataListener() {
                                @Override
                                public void getData(Object data) {
                                    showShareDialog();
                                }
                            });
                            webPlayView.setShareIconVisiable(new GetDataListener() {
                                @Override
                                public void getData(Object data) {
                                    showShareDialog();
                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }
                    }
                } else {
                    // On later pages a non-empty feed is appended without a heading. An empty one
                    // sets footer 1105 and stops further loading.
                    List<ModuleItemEntity> feed = entity.getData().getFeed();
                    if (feed != null && feed.size() > 0) {
                        adapter.addData(feed);
                        hasMore = true;
                        page++;
                    } else {
                        hasMore = false;
                        adapter.setFooterState(1105);
                    }
                }

                // Runs for both branches, so the next getData continues after the last page
                // received.
                cursors = entity.getData().getCursors();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable arg1, int errCode) {
                // Transport failures and non-success responses both go to the same retry setup.
                setRetryListener(errCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int errCode) {
                setRetryListener(errCode);
            }
        });
    }

    /**
     * Converts an untyped module payload by serializing the fastjson JSONObject to a string and
     * parsing it as cls. A payload that is not a JSONObject yields null instead of throwing.
     */
    public static <T> T getInfoFlowEntity(Object data, Class cls) {
        try {
            JSONObject dataObject = (JSONObject) data;
            String dataJsonStr = dataObject.toJSONString();
            return (T) JSON.parseObject(dataJsonStr, cls);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * 渲染视频
     *
     * @param entity
     */
    public final void renderVideo(InfoFlowVideoEntity entity) {
        // With no items, nothing is shown and no listeners are attached, so the header's comment
        // and like buttons do nothing.
        if (entity.getItems().size() > 0) {
            videoInfo = entity.getItems().get(0);
            videoInfo.setCurrentProgress(currentProgress);
            // A non-empty url selects the web player; otherwise the native player gets the whole
            // info object plus videoId. Only the chosen view is made visible.
            if (!StringUtils.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            } else {
                playVideoView.setVisibility(View.VISIBLE);
                playVideoView.setVideoData(videoInfo, videoId);
            }

            titleView.setText(videoInfo.getTitle());
            // Counts arrive as strings, and exactly "0" shows a label instead of a number: "0"
            // shows 播放 while "12" shows 12.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText("" + videoInfo.getView_num());
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(videoInfo.getDescription());
            setCommentCount(videoInfo.getReply_num());
            renderPraiseState(videoInfo);

            // The like handlers read the videoInfo field at click time, so they act on the most
            // recently rendered video.
            commentContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });

            praiseContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(videoInfo);
                }
            });
            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(videoInfo);
                }
            });
        }
    }

    /**
     * 点赞操作
     *
     * @param info
     */
    public final void praiseVideo(final ContentPayVideoInfo info) {
        // Sends the like with a leading 0 argument and the numeric video id. On success it marks
        // the info liked, takes the count from the response and redraws the icons and count.
        // Failures leave the display unchanged.
        ApiClient.getInstance().create(VideoApiService.class).ping(0, Integer.valueOf(videoId)).enqueue(new ApiCallback<BaseEntity<PraiseResult>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<PraiseResult> entity) {
                info.setIs_like(true);
                info.setLike_num(entity.getData().getLike_num());
                renderPraiseState(info);
            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable arg1, int errCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> t, int errCode) {
            }
        });
    }

    /**
     * 设置无网络、无数据、网络错误的监听
     */
    public final void setRetryListener(final int errorCode) {
        // Exceptions from the loading view or adapter are caught and dropped, so this never throws
        // back into the network callback.
        try {
            // A failure on the first page uses the full-screen failed view, and clicking it loads
            // again. A failure on a later page shows footer 1106, and clicking that footer calls
            // getData again with the same cursor.
            if (page == 1) {
                mLoadingView.showFailed(errorCode);
            } else {
                adapter.setFooterState(1106);
                mLoadingView.dismissLoading();
            }
            // A new failed-view click handler is installed on every failure. It shows the loading
            // view and repeats getData with the current page and cursor.
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mLoadingView.showLoadingView(true);
                    getData();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 展示评论数量
     *
     * @param replyNum
     */
    public final void setCommentCount(String replyNum) {
        // The exact string "0" shows the 评论 label at the top and clears the bottom count. Any
        // other value, e.g. "7", appears in both places.
        if (!replyNum.equals("0")) {
            commentNumView.setText(replyNum);
            bottomCommentNumView.setText(replyNum);
        } else {
            commentNumView.setText("评论");
            bottomCommentNumView.setText("");
        }
    }

    /**
     * 渲染点赞状态
     *
     * @param info
     */
    public final void renderPraiseState(ContentPayVideoInfo info) {
        // Liked state uses the cached drawable, tinted with the app's main color, for both icons
        // and colors the count text to match. Unliked state restores the plain icon and dark text.
        if (info.getIs_like()) {
            if (praiseDrawable == null) {
                praiseDrawable = DrawableUtils.tint(ContextCompat.getDrawable(
                        mContext, R.mipmap.praise_icon_selected),
                        ConfigHelper.getColorMainInt(mContext));
            }

            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseNumView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseNumView.setTextColor(Color.parseColor("#222222"));
        }

        // The like count is a string, and "0" shows the 点赞 label instead.
        if (!info.getLike_num().equals("0")) {
            praiseNumView.setText("" + info.getLike_num());
        } else {
            praiseNumView.setText("点赞");
        }
    }

    /**
     * 开始积分曝光
     */
    public final void startExpTimer() {
        // Guests get no exposure request, which leaves expRunnable null.
        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        // The request fires once, 15000 ms after init, and only if onDestroy has not removed the
        // pending runnable first. Its result is ignored.
        expRunnable = new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().create(VideoApiService.class).addExp(Integer.valueOf(videoId)).enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> t) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable arg1, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> t, int errCode) {

                    }
                });
            }
        };
        ThreadUtils.MainThread.getInstance().postDelayed(expRunnable, 15000);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // Registration is guarded so a repeated init does not register twice. onEvent receives
        // ReplyInfoEvent through this bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        videoId = getIntent().getStringExtra("videoId");
        // The defaults cover the two-argument launcher, which sets neither extra.
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);

        titleView = (TextView) findViewById(R.id.tv_title);
        viewCountView = (TextView) findViewById(R.id.tv_view_count);
        descriptionView = (TextView) findViewById(R.id.tv_jianjian_title);
        commentNumView = (TextView) findViewById(R.id.tv_comment_number);
        praiseNumView = (TextView) findViewById(R.id.tv_praise_number);
        playVideoView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentContainer = (LinearLayout) findViewById(R.id.ll_comment);
        praiseContainer = (LinearLayout) findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentNumView = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);

        avatarView = findViewById(R.id.iv_avatar);
        // Shows the signed-in user's avatar as a 200 by 200 circle, with the default avatar image
        // as both placeholder and error image.
        ImageLoader imageLoader = ImageLoader.instance;
        String avatar = UserSession.getInstance().getAvatar();
        ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
        builder.placeholderResId = R.mipmap.icon_default_avatar;
        builder.placeholderDrawable = null;
        builder.errorResId = R.mipmap.icon_default_avatar;
        builder.errorDrawable = null;
        builder.width = 200;
        builder.height = 200;
        builder.circle = true;
        imageLoader.display(avatarView, avatar, builder.build());

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A zero change duration makes item updates, such as a reply count refresh, redraw in
        // place without the change animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new PayContentVideoDetailAdapter(this,
                recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(adapter);
        // Footer clicks: 1106 retries the failed page with the same cursor. 1109 resets to page 1
        // with cursor "0", clears the list and reloads. 1108 opens the top-level reply box.
        adapter.setFooterListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                if (footerState == 1106) {
                    getData();
                } else if (footerState == 1109) {
                    page = 1;
                    cursors = "0";
                    // Clearing before the reload keeps the page-1 branch from adding the header
                    // modules and group titles a second time.
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoading();
                } else if (footerState == 1108) {
                    showBottomReplyView();
                }
            }
        });
        // Pre-loading is off with offset 0. The loader calls getMoreData only while loading is
        // false and hasMore is true, which is why getData sets and clears those flags.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean openPreLoad() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                // Footer 1103 stays while the request runs. A later-page success with items leaves
                // it unchanged, an empty page sets 1105, and a failure sets 1106.
                adapter.setFooterState(1103);
                getData();
            }
        }));


        // The bottom comment bar opens a top-level reply, while the comment icon below scrolls the
        // list to the comments.
        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });


        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToComment();
            }
        });

        // The loading view must be up before getData, whose first success dismisses it and whose
        // failure replaces it with the failed view.
        mLoadingView.showLoadingView(true);
        getData();
        startExpTimer();
    }

    public void showBottomReplyView() {
        // Reply id 0 means a reply to the video itself, which showReplyView routes to addReply
        // rather than to an existing comment.
        if (UserSession.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            AppIntentHelper.openLogin(mContext);
        }
    }

    /**
     * Replaced by a new dialog on every showReplyView call.
     */
    public VideoCommentView commentView;

    /**
     * 显示回复窗口
     *
     * @param sideId
     * @param replyId
     * @param username
     */
    public void showReplyView(int sideId, final int replyId, String username) {
        // 评论权限
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)){
            return;
        }

        // A fresh comment dialog of type 1 is created on each call. Nothing opens when
        // FaceAuthLimitUtil reports the limit for 1.
        commentView = new VideoCommentView();
        commentView.type = 1;
        commentView.showDialog(getSupportFragmentManager(), sideId, replyId, username, "", false, 0);

        commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A nested reply (replyId > 0) updates every comment adapter whose entry has that
                // id. Its count rises by one, e.g. "4" becomes "5". The reply shows inline only
                // while fewer than 3 are listed, so a fourth reply changes just the count.
                if (replyId > 0) {
                    List<VideoCommentAdapter> adapters = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter videoCommentAdapter : adapters) {
                        PaiReplyEntity reply = videoCommentAdapter.replyEntity;
                        if (reply.getId() == replyId) {
                            List<PaiReplyEntity> items = reply.getItems();
                            reply.setReply_num("" + (Integer.valueOf(reply.getReply_num()) + 1));
                            if (items.size() < 3) {
                                PaiReplyEntity data = paiReplyCallBackEntity.getReply().getData();
                                // A reply with attachments gets the [图片] marker appended unless
                                // its content already contains it.
                                if (data.getAttaches() != null && data.getAttaches().size() > 0 && !data.getContent().contains("[图片]")) {
                                    data.setContent(data.getContent() + "[图片]");
                                }
                                items.add(data);
                            }
                            videoCommentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply goes straight into the list. Footer 1108 becomes 1105, so
                    // its click no longer opens the reply box.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    // 修改footer的状态
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                // Both branches take the new total from the callback rather than counting locally.
                setCommentCount(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 显示分享
     */
    public void showShareDialog() {
        // The value 8 goes to both the dialog builder and the share entity. All share fields come
        // from the shareEntity stored by getData.
        if (shareDialog == null) {
            shareDialog = new PostDetailHolder.Builder(mContext, 8).build();
        }
        ShareEntity shareEntity1 = new ShareEntity(videoId + "", shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(), shareEntity.getImage(), 8, 0, 0, 1, shareEntity.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(), null);
        shareDialog.show(shareEntity1, localShareEntity, null);
    }

    /**
     * 监听事件
     *
     * @param event
     */
    public void onEvent(final ReplyInfoEvent event) {
        // Only events carrying this video's numeric id and type comment open the reply box, using
        // the event's reply id and user name.
        if (event.getSideId() == Integer.valueOf(videoId)) {
            String type = event.getType();
            if (("comment").equals(type)) {
                showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the native player is fullscreen, back forces the top activity to portrait and leaves
        // fullscreen. A later back in portrait finishes the activity.
        if (playVideoView.getVisibility() == View.VISIBLE && !playVideoView.isPortrait()) {
            LoginStateUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playVideoView.exitFullScreen();
        } else {
            super.onBackPressed();
            // The callback receives videoInfo, which is null if the video never rendered, and is
            // then cleared so it runs at most once.
            if (callBack != null && needCallBack) {
                callBack.getData(videoInfo);
                callBack = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending exposure request so it cannot fire after the activity is gone.
        ThreadUtils.MainThread.getInstance().removeCallbacks(expRunnable);
        super.onDestroy();
    }
}
