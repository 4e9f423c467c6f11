package com.pelmevex.app130937.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.UrlBuilder;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.js.system.SystemCookieUtil;
import com.pelmevex.app130937.webviewlibrary.RedirectLinkUtil;
import com.pelmevex.app130937.wedgit.PostBottomRedPacket;
import com.pelmevex.app130937.wedgit.dialog.PhotoDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.pai.PaiPostLikeEvent;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;

import account.UserSession;
import callback.ApiCallback;
import dbstore.DbManager;
import forumstate.ForumViewStateDao;
import network.ApiClient;
import jscall.JsCallUtil;
import likes.LikeStateHolder;
import retrofit2.Call;
import tracker.AppLoginTracker;
import ui.PostDetailHolder;
import dialog.ProgressDialogFactory;

public class SystemPostActivity extends BaseActivity {
    public String author;
    public PhotoDialog photoDialog;
    public PostDetailHolder loader;
    public ProgressDialog progressDialog;
    public ImageView likeIcon;
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    public String shareLink;
    public String shareImage;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View customView;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public float fontScale;
    public LikeStateHolder likeStateHolder;
    public String shareContent;
    public int fid;
    public int replyCount;
    public int authorId;
    public String threadTitle;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_zan_num) //赞
    TextView post_zan_num;
    /**
     * 是否已点赞
     */
    public int likedState;
    /**
     * 帖子是否收藏
     */
    public int collectState;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int originalPaddingTop;
    public String forumName;
    public boolean originalFitsSystemWindows;
    public String forumId;
    public String shareTitle;
    public int viewCount;
    public String extraData;
    public String shareDescription;
    public int orderBy;
    public WxParams wxParams;
    public String threadId = null;
    public String replyId = "0";
    public int bottomRedPacketType = 0;
    public int taskType = 0;
    public boolean isLiking = false;
    public boolean allowReply = true;
    public String hostname = "";
    public boolean scrollToComment = false;
    public boolean firstLoad = true;
    public boolean hasLoaded = false;
    public int commentPosition = 0;
    public int pageNum = 1;
    public int currentPage = 1;
    public boolean commentClicked = false;
    public boolean loadSuccess = false;
    public boolean isLoadedPage = false;
    public boolean needRefresh = false;

    /**
     * The chooser dialog is created on first use and reused afterwards. Returning true tells the
     * WebView that this activity handles the chooser and will deliver the result through the
     * callback.
     */
    public final boolean showSystemFileChooser(android.webkit.ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setFileCallback(callback, params);
        photoDialog.show();
        return true;
    }

    /**
     * Same as the system chooser, but for the X5 WebView's callback type.
     */
    public final boolean showX5FileChooser(ValueCallback<Uri[]> callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FileCallback(callback, params);
        photoDialog.show();
        return true;
    }

    /**
     * 每页10条，向上取整，至少1页
     */
    public final int getPageCount(int count) {
        int extra = 1;
        if (count == 0) {
            return 1;
        }
        return count / 10 + (count % 10 <= 0 ? 0 : extra);
    }

    /**
     * Runs the page's own reward script in the WebView.
     */
    public final void jumpToReward() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    protected void toggleKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Gives the comment, like and share buttons one equal width. Example: on a 1080 px screen at
     * density 3, 43 dp is 129 px, so (1080 - 129) * 0.41551247 / 3 ≈ 131.7, truncated to 131 px.
     */
    public final void adjustButtonWidths() {
        float basicWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43.0F))
                * 0.41551247F / 3.0F;
        ViewGroup.LayoutParams layoutParams = post_comment.getLayoutParams();
        int width = (int) basicWidth;
        layoutParams.width = width;
        post_comment.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams postRepostLayoutParams = rl_forum_detail_like.getLayoutParams();
        postRepostLayoutParams.width = width;
        rl_forum_detail_like.setLayoutParams(postRepostLayoutParams);

        ViewGroup.LayoutParams layoutParamsReply = post_share.getLayoutParams();
        layoutParamsReply.width = width;
        post_share.setLayoutParams(layoutParamsReply);
    }

    /**
     * 基础配置齐全时直接初始化，否则等配置返回后再初始化
     */
    public final void loadWithBaseSetting() {
        if (!TextUtils.isEmpty(BaseSettingUtils.getInstance().getWebDomain())
                && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getWebTemplate())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            init();
        } else {
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isRefresh) {
                    // A refreshed setting starts initialisation. Any exception it throws is
                    // dropped, so the page just stays as it is.
                    if (isRefresh) {
                        try {
                            SystemPostActivity.runInit(SystemPostActivity.this);
                        } catch (Exception e) {
                        }
                    } else if (SystemPostActivity.getLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewToDismiss(SystemPostActivity.this).dismissLoadingView();
                        // When the settings never arrive, the loading view shows failure code 9999
                        // and a retry on click.
                        SystemPostActivity.getLoadingViewToFail(SystemPostActivity.this).showFailed(9999);
                        SystemPostActivity.getLoadingViewToRetry(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.retryLoad(SystemPostActivity.this);
                            }
                        });
                    }
                }
            });
        }
    }

    public final void showProgress(String words) {
        if (ProgressDialogFactory.isEnabled()) {
            progressDialog = ProgressDialog.show(mContext, null, words);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, words);
        }
    }

    /**
     * 全屏播放视频
     */
    public final void showCustomView(View view) {
        if (RedirectLinkUtil.isVideoBackEnabled()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemPostActivity.exitFullScreen(SystemPostActivity.this);
                }
            });
        }
        customView = view;
        // The view is hidden while it is moved into the full-screen container.
        view.setVisibility(View.GONE);
        // The original fitsSystemWindows and top padding must be saved before they are cleared on
        // the next lines. Otherwise the zeroed values would be what gets restored on leaving full
        // screen.
        originalFitsSystemWindows = rel_root.getFitsSystemWindows();
        originalPaddingTop = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        view.setSystemUiVisibility(775);
        // The container is emptied first so it only ever holds the current video view.
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(view);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        getWindow().addFlags(1024);
        getWindow().clearFlags(2048);
    }

    /**
     * 超过一万显示为 x.xw
     */
    public final String formatCount(String count) {
        try {
            int parseInt = Integer.parseInt(count);
            if (parseInt >= 10000) {
                return String.format("%.1f", Float.valueOf(parseInt / 10000.0F)) + "w";
            }
            count = "" + parseInt;
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * Returns "" when the text is not a well-formed URL.
     */
    public final String extractHost(String urlStr) {
        String webHost = "";
        try {
            webHost = new URL(urlStr).getHost();
        } catch (MalformedURLException e) {
        }
        return webHost;
    }

    /**
     * threadId must hold a decimal integer, because Integer.parseInt throws on null or non-numeric
     * text. Returns 0 when no scroll position has been stored for this thread.
     */
    public final int getSavedScrollY() {
        ForumViewStateEntity entity = ForumViewStateDao.findByTid(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    /**
     * 设置楼主状态
     */
    public final String getAuthorState() {
        String authorState = "";
        if (!TextUtils.isEmpty(author)) {
            StringBuilder authorName = new StringBuilder();
            authorName.append("楼主").append("(").append(author).append(")");
            authorState = authorName.toString();
        } else {
            authorState = "楼主";
        }
        return authorState;
    }

    /**
     * Prefers the share title and falls back to the thread title when it is empty.
     */
    public final String getThreadDetailTitle() {
        if (TextUtils.isEmpty(shareTitle)) {
            return threadTitle;
        } else {
            return shareTitle;
        }

    }

    /**
     * Order matters: quick repeat taps are ignored first, then the login check, then fid. A fid of
     * 0 means the post data has not loaded yet, so the reply is refused with a toast. Phone
     * binding and face auth can still stop the dialog after allowReply has been set to false.
     */
    public final void replyFloor() {
        if (isFastDoubleClick()) {
            return;
        }
        if (UserSession.getInstance().isLogin()) {
            if (this.fid == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            allowReply = false;

            if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(1)) {
                return;
            }
            showReplyDialog("0", "回复 ", getAuthorState(), this.authorId + "", null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public final void initBottomListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share poster mode 1 shares the post directly; any other mode opens the share
                // dialog.
                if (BaseSettingUtils.getInstance().getSharePosterMode() == 1) {
                    sharePost();
                } else {
                    showShareDialog();
                }
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a target pid set and a non-"0" replyId, the page shows a single reply. That
                // case opens a fresh copy of this activity at the comments. Otherwise the current
                // page is scrolled to its replies through script. Both paths need the web
                // container to exist.
                if (!TextUtils.isEmpty(SystemPostActivity.getTargetPid(SystemPostActivity.this))
                        && !replyId.equals("0")) {
                    if (webContainer != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + threadId);
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                } else {
                    if (webContainer != null) {
                        scrollToComment = true;
                        commentClicked = true;
                        getIWebview().loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }

    /**
     * 保存帖子页的滚动位置
     */
    public final void saveScrollState() {
        ForumViewStateEntity entity = ForumViewStateDao.findByTid(Integer.parseInt(threadId));
        if (entity == null) {
            ForumViewStateDao.insert(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            entity.setScrollY(getIWebview().getScrollY2());
            DbManager.getInstance().update(entity);
        }
    }

    /**
     * The new collect state is taken from the local collectState, not from the response, so each
     * success toggles it. Failure callbacks leave the state and icon unchanged.
     */
    public final void requestCollect(final int tid, int idType) {
        ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(tid, idType).enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {
                // The progress dialog is dismissed after any outcome, but not while the activity
                // is finishing.
                if (!SystemPostActivity.this.isFinishing() && SystemPostActivity.this.progressDialog != null) {
                    SystemPostActivity.this.progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> data, int errCode) {
            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> data) {
                if (collectState == 0) {
                    collectState = 1;
                    imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                    CollectToastUtil.INSTANCE.show(data.getData().getFavorite(), tid, 2);
                    AppLoginTracker.getProvider().newsInfoCollectV2(UrlBuilder.buildUrl(new StringBuilder(), ""), tid + "", threadTitle, "4", true);
                } else {
                    collectState = 0;
                    imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    AppLoginTracker.getProvider().newsInfoCollectV2(UrlBuilder.buildUrl(new StringBuilder(), ""), tid + "", threadTitle, "4", false);
                }
            }
        });
    }

    /**
     * Flips the like state through the server and mirrors the result in the count, icon, page
     * script and event bus. likedState keeps its old value until onSuc flips it, so every callback
     * below reads it as the state before this tap. Only one request runs at a time; isLiking is
     * cleared again in onAfter.
     */
    public final void toggleLike(final String onType) {
        if (isLiking) {
            return;
        }
        final int likeState;
        if (likedState == 1) {
            likeState = 0;
        } else {
            likeState = 1;
        }
        isLiking = true;
        // The requested state is copied into a final local so the callbacks can tell a like (1)
        // from an unlike (0) after likedState has changed.
        final int action = likeState;
        ApiClient.getInstance().create(ForumService.class)
                .requestPingForum(likeState, this.authorId + "", this.threadId + "", this.threadTitle, 3)
                .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                    @Override
                    public void onAfter() {
                        SystemPostActivity.setLikingFlag(SystemPostActivity.this, false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errCode) {
                        // likedState was not touched on failure, so this puts the holder back to
                        // the state before the tap.
                        likeStateHolder.state = likedState;//请求失败，点赞状态恢复
                        isLiking = false;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int errCode) {
                        likeStateHolder.state = likedState;//请求失败，点赞状态恢复
                        if (likedState == 0) {
                            likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                        } else {
                            likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                        String url = UrlBuilder.buildUrl(new StringBuilder(), "");
                        String uid = "" + UserSession.getInstance().getUid();
                        String token = "" + UserSession.getInstance().getToken();
                        PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                        paiPostLikeEvent.setFid(Integer.valueOf(SystemPostActivity.getEventFid(SystemPostActivity.this)));
                        paiPostLikeEvent.setLike(likedState == 0);
                        MyApplication.getBus().post(paiPostLikeEvent);
                        // likedState still holds the old value here, so 0 means this request was a
                        // like and the shown count goes up by one. An empty count text is read as
                        // 0.
                        if (likedState == 0) {
                            int num = (StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString())) + 1;
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(formatCount(String.valueOf(num)));
                        } else {
                            int num = Integer.parseInt(post_zan_num.getText().toString()) - 1;
                            // At zero or below the count is hidden and cleared rather than shown
                            // as "0".
                            if (num <= 0) {
                                post_zan_num.setVisibility(View.GONE);
                                post_zan_num.setText("");
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount(String.valueOf(num)));
                            }
                        }
                        addReplyLayoutListeners();
                        if (isLoadedPage) {
                            likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                            JsCallUtil.call(getIWebview(), "" + onType + "(" + url + "," + uid + "," + token + ");");
                        } else {
                            getIWebview().loadUrl("javascript:client_ping_thread(" + url + ",\"" + uid + "\",\"" + token + "\")");
                        }
                        // The flip happens only after the count and page script have used the old
                        // value. Moving it earlier would invert both.
                        if (likedState == 0) {
                            likedState = 1;
                        } else {
                            likedState = 0;
                        }
                        likeStateHolder.state = likedState;

                        if (action == 1) {
                            AppLoginTracker.getProvider().thumbsUpLogV2(UserIdHelper.getCurrentUserId(), threadId, threadTitle, 1, "4");
                        } else {
                            AppLoginTracker.getProvider().thumbsUpLogV2(UserIdHelper.getCurrentUserId(), threadId, threadTitle, 2, "4");
                        }

                        //点赞展示底部红包
                        if (action == 1 && data.getData() != null && data.getData().task_info != null) {
                            postBottomRedPacket.bindTask(data.getData().task_info);
                            postBottomRedPacket.showTask(data.getData().task_info);
                        }
                    }
                });
    }
}
