package com.pelmevex.app130937.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app130937.util.AppLogger;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.js.AndroidJsUtil;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.wedgit.PostAwardTip;
import com.pelmevex.app130937.wedgit.PostBottomRedPacket;
import com.pelmevex.app130937.wedgit.dialog.BottomActionDialog;
import com.pelmevex.app130937.wedgit.dialog.MoreActionDialog;
import com.pelmevex.app130937.wedgit.dialog.PagePopupDialog;
import com.pelmevex.app130937.wedgit.dialog.PhotoDialog;
import com.pelmevex.app130937.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.ShareViewWidget;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.LogUtil;
import editor.EditorHelper;
import screenshot.ScreenshotHelper;
import account.UserSession;
import webview.WebViewBridge;
import poster.PosterBuilder;
import postdetail.PostDetailHolder;
import webjs.JsInjector;
import webjs.WebViewChecker;
import task.TaskProgressManager;
import stat.AppLoginTracker;

public class SystemPostActivity extends BaseActivity {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    public JsReplyView jsReplyView;
    public int fid;
    public static final int MODE_SHARE = 1;
    public static final int MODE_PRAISE = 2;
    public static final int MODE_COMMENT = 3;
    public static boolean hasShowShareIcon;
    public static boolean hasShowPraise;
    public int bottomRedPacketState = 0;
    public int bottomRedPacketType = 0;
    public int bottomRedPacketLimit = 2;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    public WebViewBridge jsBridge;
    public WxParams wxParams;
    public WapAppInterface wapInterface;

    public boolean isWebViewReady = false;
    public int likeNum = 0;
    public int errorCount = 0;
    public boolean isLiking = false;
    public String shareTitle;
    public String shareContent;
    public String shareImage;
    public String shareLink;
    public String shareFunctionName;
    public String dataUrl;
    public String allowEditUrl;
    public String pageKey;
    public String forumId;
    public String currentUrl;
    public String extraData;
    public String replyId = "0";
    public boolean allowReply = true;
    public String placeholderText = "";
    public String emptyText = "";
    public boolean isLiked = false;
    public boolean isCollected = false;
    public boolean isRefreshing = false;
    public boolean canLoadMore = true;
    public boolean isAutoRefresh = true;
    public boolean hasLoaded = false;
    public int pageNum = 1;
    public int totalPages = 1;
    public int point = 0;
    public boolean isLoadingMore = false;
    public Handler handler = new Handler();
    public long lastAutoLoadTime = 0L;
    public long currentTime = 0L;
    public int floorIndex = 0;
    public boolean isImmersive = false;
    public boolean isOwner = false;
    public boolean isReplySubmitting = false;
    public boolean hasLoadedPage = false;
    public long lastClickTime = 0L;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    public ImageView likeIcon;
    public FrameLayout videoContainer;
    public int bottomPadding;
    public MoreActionDialog moreDialog;
    public ShareViewWidget shareViewWidget;
    public PhotoDialog photoDialog;
    public ReplyConfig replyConfig;
    public EditorHelper editorHelper;
    public PostDetailHolder postDetailHolder;
    public int hidePoster;
    public int hidePosterContent;
    public PosterBuilder posterBuilder;
    public ProgressDialog progressDialog;
    public float currentY;
    public boolean fromNewJs = false;
    public boolean isFromJs = false;
    public String title;
    public int canDelete;
    public String forumName;
    public boolean fitsSystemWindows = false;

    public String threadId = null;
    public String threadTitle;

    public WebView webView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public ViewStub videoStub;
    public boolean isVideoPlaying = false;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    public View fullVideoView;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public long lastClickTime2;

    public BottomActionDialog bottomDialog;
    public ShareEntity shareEntity;
    public boolean hasPreload;
    public boolean isHotPings;
    public int hotPingsFlag;
    public boolean isFirstCreate = true;
    public String author;
    public String shareType;
    public String directUrl;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public PagePopupDialog pagePopupDialog;
    public String postTag;
    public String inspireCallbackName;
    public PaiPublishZhuanFaEntity repostEntity;
    public int pageCount;
    public int authorId;
    public int anonymousFlag;

    public static final int REQUEST_CODE_PHOTO = 520;
    public int likedState;
    public int collectState;
    public int commentTotal;
    public int zanCount;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    private int getNoValue() {
        return -1;
    }

    /**
     * 初始化 WebView 脚本
     */
    private void loadWebPageScripts() {
        if (AppLogger.isEnabled()) {
            JsInjector.inject(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        AppLoginTracker.getInstance().newsInfoVisitV2(UserSession.getInstance().getUserId() + "", threadId + "", threadTitle + "", "", "0",
                "" + AppNavigator.getChannel(), 0, "4", "", "", "");
        try {
            if (WebViewChecker.isX5WebView(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            LogUtil.log("");
                            JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(contextForShare(SystemPostActivity.this)), null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object o) {
                                    JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(contextForForum(SystemPostActivity.this)), null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(getActivityContext(SystemPostActivity.this)), null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), "", null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (isReplyMode(SystemPostActivity.this)) {
                                                                isRefreshing = false;
                                                                JsInjector.inject(getIWebViewOf(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){" +
                                                                        "client_view_reply();" +
                                                                        "}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            LogUtil.log("");
                            JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(getHostContext(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object o) {
                                    JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(contextForLike(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(contextForReply(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), "", new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (isReplyMode(SystemPostActivity.this)) {
                                                                isRefreshing = false;
                                                                JsInjector.inject(getIWebViewOf(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){" +
                                                                        "client_view_reply();" +
                                                                        "}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }
            swipeRefreshLayout.setRefreshing(false);
            hasLoaded = true;
            icon_share.setEnabled(true);
            if (isAutoRefresh) {
                // 自动刷新只刷一次
                isAutoRefresh = false;
            }
            TaskProgressManager.getInstance().setThreadId(threadId);
            TaskProgressManager.getInstance().attach(circle_task_progress);
            TaskProgressManager.getInstance().setActive(true);
        } catch (Exception e) {
        }
    }

    /**
     * 更新进度条
     */
    private void updateProgress(int progress) {
        try {
            if (!isLoadingMore) {
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 适配8.0，只有targetSdk到26及以上才有这个特性
     */
    private boolean shouldOverrideUrl(WebResourceRequest url) {
        LogUtil.e("aaaa", "" + url.getUrl().toString());
        String overrideUrl = "" + url.getUrl().toString();

        //处理拨打电话
        if (overrideUrl.startsWith("")) {
            Uri uri = Uri.parse(overrideUrl);
            Intent i = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(i);
            return true;
        }
        if (overrideUrl.startsWith(getString(R.string.app_name_pinyin))) {
            AppNavigator.openUrlWithLogin(mContext, overrideUrl, false);
            return true;
        }
        if (!overrideUrl.startsWith("http") && !overrideUrl.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(overrideUrl)) {
                    Uri parse = Uri.parse(overrideUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                    //此处当能跳转到第三方App时再跳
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

    public static boolean invokeFileChooser(SystemPostActivity supportWebView, android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return supportWebView.showFileChooserAndroid(filePathCallback, fileChooserParams);
    }

    public static boolean invokeFileChooserX5(SystemPostActivity supportWebView, ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return supportWebView.showFileChooserTencent(filePathCallback, fileChooserParams);
    }

    public static JsReplyView getJsReplyView(SystemPostActivity supportWebView) {
        return supportWebView.jsReplyView;
    }

    public static BottomActionDialog getBottomDialog(SystemPostActivity supportWebView) {
        return supportWebView.bottomDialog;
    }

    public static Handler getHandler(SystemPostActivity supportWebView) {
        return supportWebView.handler;
    }

    public static PagePopupDialog getPagePopupDialog(SystemPostActivity supportWebView) {
        return supportWebView.pagePopupDialog;
    }

    public static MoreActionDialog getMoreDialog(SystemPostActivity supportWebView) {
        return supportWebView.moreDialog;
    }

    public static Context getActivityContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getHostContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getClientContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getWebContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getCallerContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getUiContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getThemeContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getScreenContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getDialogContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getRootContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static Context getAppContext(SystemPostActivity supportWebView) {
        return supportWebView.mContext;
    }

    public static LoadingView getLoadingIndicator(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getPageLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getReplyLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getShareLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getLikeLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getCollectLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getErrorLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getRetryLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getEmptyLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getPosterLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getRewardLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getDeleteLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getReportLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static LoadingView getFollowLoadingView(SystemPostActivity supportWebView) {
        return supportWebView.mLoadingView;
    }

    public static String getForumId(SystemPostActivity supportWebView) {
        return supportWebView.forumId;
    }

    public static String getThreadId(SystemPostActivity supportWebView) {
        return supportWebView.threadId;
    }

    public static void setThreadId(SystemPostActivity supportWebView, String threadId) {
        supportWebView.threadId = threadId;
    }

    public static String getThreadTitle(SystemPostActivity supportWebView) {
        return supportWebView.threadTitle;
    }

    public static void setThreadTitle(SystemPostActivity supportWebView, String threadTitle) {
        supportWebView.threadTitle = threadTitle;
    }

    public static void setLiking(SystemPostActivity supportWebView, boolean isLiking) {
        supportWebView.isLiking = isLiking;
    }

    public static void initWebPage(SystemPostActivity supportWebView) {
        supportWebView.loadWebPageScripts();
    }

    public static void refreshProgress(SystemPostActivity supportWebView, int progress) {
        supportWebView.updateProgress(progress);
    }

    public static int getCommentTotal(SystemPostActivity supportWebView) {
        return supportWebView.commentTotal;
    }

    public static void setZanCount(SystemPostActivity supportWebView, int zanCount) {
        supportWebView.zanCount = zanCount;
    }

    public static int getLikeNum(SystemPostActivity supportWebView) {
        return supportWebView.likeNum;
    }

    public static int getErrorCount(SystemPostActivity supportWebView) {
        return supportWebView.errorCount;
    }

    public static int getBottomRedPacketType(SystemPostActivity supportWebView) {
        return supportWebView.bottomRedPacketType;
    }

    public static String getReplyId(SystemPostActivity supportWebView) {
        return supportWebView.replyId;
    }

    public static void setReplyId(SystemPostActivity supportWebView, String replyId) {
        supportWebView.replyId = replyId;
    }

    public static String getShareTitle(SystemPostActivity supportWebView) {
        return supportWebView.shareTitle;
    }

    public static void setShareTitle(SystemPostActivity supportWebView, String shareTitle) {
        supportWebView.shareTitle = shareTitle;
    }

    public static void setShareDesc(SystemPostActivity supportWebView, String shareContent) {
        supportWebView.shareContent = shareContent;
    }

    public static void setShareImage(SystemPostActivity supportWebView, String shareImage) {
        supportWebView.shareImage = shareImage;
    }

    public static void setBottomRedPacketLimit(SystemPostActivity supportWebView, int bottomRedPacketLimit) {
        supportWebView.bottomRedPacketLimit = bottomRedPacketLimit;
    }

    public static void setPageNum(SystemPostActivity postThreadActivity, int pageNum) {
        postThreadActivity.pageNum = pageNum;
    }

    public static int getPageNum(SystemPostActivity postThreadActivity) {
        return postThreadActivity.pageNum;
    }

    public static void setTotalPages(SystemPostActivity postThreadActivity, int totalPages) {
        postThreadActivity.totalPages = totalPages;
    }

    public static int getTotalPages(SystemPostActivity postThreadActivity) {
        return postThreadActivity.totalPages;
    }

    public static WapAppInterface getWapInterface(SystemPostActivity supportWebView) {
        return supportWebView.wapInterface;
    }

    public static void setCustomViewCallback(SystemPostActivity supportWebView, WebChromeClient.CustomViewCallback customViewCallback) {
        supportWebView.customViewCallback = customViewCallback;
    }

    public static void setX5CustomViewCallback(SystemPostActivity supportWebView, IX5WebChromeClient.CustomViewCallback customViewCallback2) {
        supportWebView.customViewCallback2 = customViewCallback2;
    }

    public static String getShareDesc(SystemPostActivity supportWebView) {
        return supportWebView.shareContent;
    }

    public static String getShareLink(SystemPostActivity supportWebView) {
        return supportWebView.shareLink;
    }

    public static void setShareLink(SystemPostActivity supportWebView, String shareLink) {
        supportWebView.shareLink = shareLink;
    }

    public static String getForumName(SystemPostActivity supportWebView) {
        return supportWebView.forumName;
    }

    public static void setForumName(SystemPostActivity supportWebView, String forumName) {
        supportWebView.forumName = forumName;
    }

    public static String getInspireCallbackName(SystemPostActivity supportWebView) {
        return supportWebView.inspireCallbackName;
    }

    public static long getCurrentTime(SystemPostActivity supportWebView) {
        return supportWebView.currentTime;
    }

    public static void setCurrentTime(SystemPostActivity supportWebView, long currentTime) {
        supportWebView.currentTime = currentTime;
    }

    public static void setFromJs(SystemPostActivity supportWebView, boolean isFromJs) {
        supportWebView.isFromJs = isFromJs;
    }

    public static void setRepostEntity(SystemPostActivity supportWebView, PaiPublishZhuanFaEntity repostEntity) {
        supportWebView.repostEntity = repostEntity;
    }

    public static PaiPublishZhuanFaEntity getRepostEntity(SystemPostActivity supportWebView) {
        return supportWebView.repostEntity;
    }

    public static void setWxParams(SystemPostActivity supportWebView, WxParams wxParams) {
        supportWebView.wxParams = wxParams;
    }
}
