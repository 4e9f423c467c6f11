package com.pelmevex.app130937.activity.Forum;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.ThreadTracker;
import com.pelmevex.app130937.wedgit.PostAwardTip;
import com.pelmevex.app130937.wedgit.PostBottomRedPacket;
import com.pelmevex.app130937.wedgit.dialog.BottomActionDialog;
import com.pelmevex.app130937.wedgit.dialog.PagePopupDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.forum.PostData;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import java.util.HashMap;

import api.UrlConfig;
import callback.ApiCallback;
import device.ScreenInfo;
import editor.EditorHelper;
import forum.PostDetailHolder;
import network.ApiClient;
import storage.PrefStore;
import account.UserSession;
import webview.IWebView;

/**
 * Shows a forum post as server-rendered HTML in a web view, with a native bottom bar (reply, like,
 * collect, share, red packet) driven by the params returned with that HTML.
 */
public class SystemPostActivity extends BaseActivity {
    /**
     * Static, so the praise tip appears at most once per process run, not once per opened post.
     */
    public static boolean hasShowPraise;
    /**
     * Static like hasShowPraise: the "share for red packet" tip is shown once per process run.
     */
    public static boolean hasShowShareIcon;
    public String direct;
    public String allowEditUrl;
    public String author;
    public String sharePosterUrl;
    public PostDetailHolder postDetailHolder;
    public int isHotPings;
    public PagePopupDialog popupDialog;
    public ImageView likeIcon;
    public FrameLayout webContainer;
    public int hidePoster;
    public WapAppInterface wapInterface;
    public BottomActionDialog bottomDialog;
    public String extraData;
    public String extraInfo;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    public float density;
    public EditorHelper editorHelper;
    public String linkUrl;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public int fid;
    public int anonymousFlag;
    public int authorId;
    public PaiPublishZhuanFaEntity repostEntity;
    public String threadTitle;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    public int likedState;
    public int collectState;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int canDelete;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    public String shareLink;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareImage;
    public String shareTitle;
    public int hidePosterContent;
    public String shareContent;
    public String replyCount;
    public int totalReplies;
    public WxParams wxParams;
    public String threadId = null;
    public String replyId = "0";
    public boolean canEdit = false;
    public int packageId = 0;
    public int packageStatus = 0;
    public String emptyTextR = "";
    public String emptyTextS = "";
    public boolean isFirstLoad = false;
    public boolean isAutoRefresh = true;
    public boolean needRefresh = true;
    public boolean isRefreshing = false;
    public int floorIndex = 0;
    public int sortType = 2;
    public int filterType = 0;
    public int currentPage = 1;
    public int totalPages = 1;
    public Handler handler = new Handler();
    public int extraFlag = 0;
    public boolean packageOpen = false;
    public boolean hasLoadedPage = false;

    /**
     * Requests the current page of the post. The results fill most of the public fields below,
     * which other code then reads.
     */
    private void loadPostData() {
        try {
            // the loading view is shown only for the first request after a (re)load
            if (isAutoRefresh) {
                LoadingView mLoadingView = this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                // Cleared here, so later page or sort changes reload without the full-screen
                // loader unless a caller sets it back to true.
                isAutoRefresh = false;
            }
            // Any non-zero no-image setting is sent as 1, so the request only ever carries 0 or 1.
            int noImageMode = BaseSettingUtils.getInstance().getNoImageMode() != 0 ? 1 : 0;
            HashMap<String, String> map = new HashMap<>();
            map.put("screen-width", ScreenInfo.screenWidth);
            ApiClient.getInstance().create(ForumService.class).getWebString(map, threadId, currentPage, floorIndex, filterType, sortType, noImageMode, replyId, extraFlag)
                    .enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<PostData>> call, Throwable e, int code) {
                    // Network failure and a non-success return code are handled the same way: the
                    // loader turns into an error view whose click runs retryLoad.
                    if (getFailLoadingView(SystemPostActivity.this) != null) {
                        getFailLoadingViewToHide(SystemPostActivity.this).dismissLoading();
                        getFailLoadingViewToShowError(SystemPostActivity.this).showFailed(code);
                        getFailLoadingViewForRetry(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryLoad(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> entity, int code) {
                    if (getOtherRetLoadingView(SystemPostActivity.this) != null) {
                        getOtherRetLoadingViewToHide(SystemPostActivity.this).dismissLoading();
                        getOtherRetLoadingViewToShowError(SystemPostActivity.this).showFailed(code);
                        getOtherRetLoadingViewForRetry(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryLoad(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onSuc(BaseEntity<PostData> entity) {
                    if (getSuccessLoadingView(SystemPostActivity.this) != null) {
                        getSuccessLoadingViewToHide(SystemPostActivity.this).dismissLoading();
                    }
                    // An empty body leaves the web view and all fields from the previous load
                    // untouched. Only refreshUI still runs below.
                    if (!TextUtils.isEmpty(entity.getData().getData())) {
                        // Returning here also skips the refreshUI call at the end of onSuc.
                        if (webContainer == null) {
                            return;
                        }
                        String baseUrl = BaseSettingUtils.getInstance().getWebBaseUrl();
                        // Without a configured web base URL, the page falls back to
                        // UrlConfig.baseUrl + "v5_0/". Relative links and assets in the HTML
                        // resolve against that base.
                        if (TextUtils.isEmpty(baseUrl)) {
                            getWebView(SystemPostActivity.this)
                                    .loadDataWithBaseURL("" + UrlConfig.baseUrl + "v5_0/",
                                    "" + entity.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            getWebView(SystemPostActivity.this)
                                    .loadDataWithBaseURL(baseUrl, "" + entity.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = entity.getData().getParams();
                        repostEntity = params.getRetweet();
                        // For a deleted post the share, collect and bottom bars are hidden, and
                        // none of the fields below are updated. threadId, fid and the rest keep
                        // their previous values.
                        if (params.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            threadId = "" + params.getTid();
                            fid = params.getFid();
                            anonymousFlag = params.getIs_anonymous();
                            wapInterface.setFid(fid);
                            authorId = params.getTouid();
                            wapInterface.setAuthorId(authorId);
                            wapInterface.setAnonymous(anonymousFlag);
                            wapInterface.setTid(params.getTid());
                            threadTitle = params.getThreadTitle();
                            likedState = params.getIsping();
                            editorHelper.likeStatus = likedState;
                            collectState = params.getIsfavor();
                            shareLink = params.getSharelink();
                            shareImage = params.getShareimg();
                            shareTitle = params.getShareTitle();
                            shareContent = params.getSharecontent();
                            wxParams = params.getWxMiniProgram();
                            replyCount = "" + params.getReplies();
                            totalReplies = params.getTotalReplies();
                            totalPages = params.getTotalpages();
                            canDelete = params.getIs_can_del();
                            packageId = params.getPackage_id();
                            packageStatus = params.getPackage_status();
                            direct = params.getDirect();
                            allowEditUrl = params.getAllow_edit_url();
                            author = params.getAuthor();
                            sharePosterUrl = params.getShare_poster_url();
                            isHotPings = params.getIs_hot_pings();
                            hidePoster = params.getIs_hide_poster();
                            hidePosterContent = params.getIs_hide_poster_content();
                            // Share is shown when ifcheck is 1 or an edit URL exists. canEdit,
                            // further down, needs ifcheck 0 and an edit URL.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(allowEditUrl)) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }
                            saveReadHistory(params);
                            // INVISIBLE keeps the badge's layout space, while the like count below
                            // uses GONE and gives its space up.
                            if (totalReplies == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(formatCount(String.valueOf(totalReplies)));
                                refreshUI();
                            }
                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount("" + params.getPingnum()));
                                refreshUI();
                            }
                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + totalPages);
                            // Only 1 and 0 change the icon. Any other value leaves the drawable
                            // from the previous load.
                            int liked = likedState;
                            if (liked == 1) {
                                likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getLikeIconContext(SystemPostActivity.this),
                                        R.mipmap.ic_forum_like_selected),
                                        ConfigHelper.getColorMainInt(getLikeColorContext(SystemPostActivity.this))));
                            } else if (liked == 0) {
                                likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            setPageText(totalPages, currentPage);
                            if (collectState == 1) {
                                imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getCollectIconContext(SystemPostActivity.this),
                                        R.mipmap.ic_forum_collection_selected),
                                        ConfigHelper.getColorMainInt(getCollectColorContext(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getUncollectIconContext(SystemPostActivity.this),
                                        R.mipmap.ic_forum_collection_unselected),
                                        ContextCompat.getColor(getUncollectColorContext(SystemPostActivity.this),
                                        R.color.color_666666)));
                            }
                            // Overwritten on every successful load, so it always holds the author
                            // of the most recently loaded post.
                            PrefStore.getInstance().putInt("author_id", authorId);
                            // the "new" mark on share is shown only to the author of a non-anonymous post
                            if (UserSession.getInstance().isLogin() && authorId == UserSession.getInstance().getUid()
                                    && BaseSettingUtils.getInstance().getShareRedPointSwitch() == 1
                                    && !PrefStore.getInstance().getBoolean("forum_has_show_share_red_point", false)
                                    && anonymousFlag == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }
                            // packageStatus 0 means no red packet icon. 2 shows the empty-packet
                            // icon and 1 shows the full one. Any other value leaves these views as
                            // they were.
                            int status = packageStatus;
                            if (status != 0) {
                                if (status == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    // A non-zero help count replaces the red packet icon with the
                                    // count text. An empty string or "0" shows the icon instead.
                                    if (!StringUtils.isEmpty(params.getShare_help_num())
                                            && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(formatCount(params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (status == 1) {
                                    // The tip is suppressed when red packets are hidden in
                                    // settings, and hides itself after 5000 ms.
                                    if (!hasShowShareIcon && BaseSettingUtils.getInstance().getHideRedPacket() == 0) {
                                        share_tip.setVisibility(View.VISIBLE);
                                        share_tip.setText("分享领红包");
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                share_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        hasShowShareIcon = true;
                                    } else {
                                        share_tip.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(params.getShare_help_num())
                                            && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(formatCount(params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num())
                                        && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(formatCount(params.getShare_help_num()));
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            }
                            // Only the value 1 opens the package. Any other value counts as
                            // closed.
                            if (params.package_open == 1) {
                                packageOpen = true;
                            } else {
                                packageOpen = false;
                            }
                            // Editing requires ifcheck 0 plus a non-empty edit URL. With ifcheck
                            // 1, share is visible but editing stays off.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(allowEditUrl)) {
                                canEdit = true;
                            } else {
                                canEdit = false;
                            }
                            addReplyLayoutListeners(SystemPostActivity.this);
                            // The float frame, reply task and praise tip are all skipped when red
                            // packets are hidden in settings.
                            if (BaseSettingUtils.getInstance().getHideRedPacket() == 0) {
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(),
                                        params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setReplyTask(params.getTask_reply_info());
                                    postBottomRedPacket.showReplyTask(params.getTask_reply_info());
                                    // The share tip is set visible just above, in the same pass,
                                    // so the two tips never appear together. The share tip wins.
                                    if (params.getTask_reply_info().ping_open == 1
                                            && share_tip.getVisibility() != View.VISIBLE
                                            && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // threadId is parsed back to an int here. The catch lets a non-numeric
                            // value skip timing without breaking the rest of the bottom-bar setup.
                            try {
                                ThreadTracker.getInstance().startTiming(1, Integer.valueOf(threadId), fid);
                            } catch (Exception e) {
                            }
                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            if (params.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                // Falls back to a fixed hint when no reply hint is configured.
                                if (StringUtils.isEmpty(BaseSettingUtils.getInstance().getReplyHint())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyHint());
                                }
                                // With replies closed, the input bar stays visible but disabled
                                // and shows the closed hint.
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyClosedHint());
                                llWriteComment.setEnabled(false);
                            }
                        }
                        // This runs for deleted posts too. allowEditUrl then still holds whatever
                        // value it had before this response.
                        if (params.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(allowEditUrl)) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtil.e("onResponse", "" + entity.getData().getData());
                    refreshUI();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * These static methods only read a field or forward to an instance method, so helper classes
     * can reach this activity's state.
     */
    public static boolean getHasLoadedPage(SystemPostActivity thisActivity) {
        return thisActivity.hasLoadedPage;
    }

    public static boolean handleWebResourceRequest(SystemPostActivity thisActivity, WebResourceRequest request) {
        return thisActivity.shouldOverrideUrl(request);
    }

    /**
     * getPageContext, getDialogContext, getActivityContext and getShareContext all return the same
     * mContext.
     */
    public static Context getPageContext(SystemPostActivity thisActivity) {
        return thisActivity.mContext;
    }

    public static WxParams getWxMiniProgram(SystemPostActivity thisActivity) {
        return thisActivity.wxParams;
    }

    public static boolean handleUrlOverride(SystemPostActivity thisActivity, String url) {
        return thisActivity.afterShouldOverrideUrlLoading(url);
    }

    public static Context getDialogContext(SystemPostActivity thisActivity) {
        return thisActivity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity thisActivity) {
        return thisActivity.customViewCallback;
    }

    public static void triggerLoad(SystemPostActivity thisActivity) {
        thisActivity.ensureSettingsAndLoad();
    }

    public static Context getActivityContext(SystemPostActivity thisActivity) {
        return thisActivity.mContext;
    }

    /**
     * Returns true when the URL was handled here. For http(s) on API 26 and above it returns
     * false, so the web view loads the URL itself.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        LogUtil.e("aaaa", "" + request.getUrl().toString());

        String urls = "" + request.getUrl().toString();
        // tel: links open the dialer with the number filled in; nothing is loaded in the web view.
        if (urls.startsWith("tel:")) {
            Uri uri = Uri.parse(urls);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        // URLs starting with the app's own scheme name are routed through AppNavigator instead of
        // the web view.
        if (urls.startsWith(getString(R.string.app_name_pinyin))) {
            AppNavigator.openUrl(mContext, urls, false);
            return true;
        }
        // The "https" check adds nothing, because every https URL also starts with "http".
        if (!urls.startsWith("http") && !urls.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(urls)) {
                    Uri uri = Uri.parse(urls);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Other schemes open an external app only if one resolves. Otherwise they fall
                    // through and return true below API 26 and false from 26 up.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            ensureSettingsAndLoad();
        }
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * Only the field changes. canEdit and the share visibility are derived from it solely in the
     * load callback, so they update on the next load.
     */
    public static void setAllowEditUrl(SystemPostActivity thisActivity, String url) {
        thisActivity.allowEditUrl = url;
    }

    public static void invokeHandleWebCommand(SystemPostActivity thisActivity, String command) {
        thisActivity.handleWebCommand(command);
    }

    public static Context getShareContext(SystemPostActivity thisActivity) {
        return thisActivity.mContext;
    }
}
