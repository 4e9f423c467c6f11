/*
 * Displays one forum thread. init reads the thread id from a VIEW link or from extras, builds a
 * per-instance pageKey, wires the views and waits for base settings; then init() adds a single web
 * view to webContainer, and loadPostData requests the server-rendered HTML plus a Params object
 * for the chosen page, filter and order. The HTML is loaded against a base URL, the Params drive
 * the native bottom bar, and each finished page load runs loadWebPageScripts to inject the JS
 * helpers. Like, collect, follow and reply-permission requests go out through ApiClient, and their
 * callbacks update fields such as likedState, collectState, zanCount and totalReplies before they
 * touch views or call back into the page. Bus events arrive only between the register call in
 * initView and the unregister call in onDestroy, and most are matched against pageKey or threadId
 * before being answered with JsCallback or injected JavaScript.
 */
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
import com.pelmevex.app130937.wedgit.dialog.PagePopupDialog;
import com.pelmevex.app130937.wedgit.dialog.PhotoDialog;
import com.pelmevex.app130937.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.entity.WxParams;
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
import helper.EditorHelper;
import account.UserSession;
import webview.WebViewBridge;
import poster.PosterBuilder;
import share.PostDetailHolder;
import webjs.JsInjector;
import circletask.CircleTaskManager;
import tracking.AppLoginTracker;
import androidx.core.content.ContextCompat;
import com.pelmevex.app130937.wedgit.dialog.PageJumpDialog;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.wedgit.share.ShareItemListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app130937.util.ThreadTracker;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.forum.PostData;
import com.wangjing.utilslibrary.StringUtils;
import java.util.HashMap;
import callback.ApiCallback;
import config.AppState;
import network.ApiClient;
import webview.IWebView;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.LoginActivity;
import com.cyrofen.base.util.ThemeUtils;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import config.AppConfig;
import debug.DebugFunction;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import appconfig.AppInfo;
import com.pelmevex.app130937.js.WebAppInterface;
import com.pelmevex.app130937.js.system.SystemCookieUtil;
import com.pelmevex.app130937.webviewlibrary.LegacyPermissionRequest;
import com.pelmevex.app130937.webviewlibrary.PermissionRequestHelper;
import com.pelmevex.app130937.webviewlibrary.PermissionRequestWrapper;
import com.pelmevex.app130937.weboffonline.OfflineWebCache;
import com.cyrofen.base.util.DeviceIdUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.utilslibrary.DimenUtils;
import tracking.PageTracker;
import webclient.FileChooserCallback;
import webclient.ResourceInterceptCallback;
import webclient.UrlOverrideCallback;
import webclient.WebChromeCallback;
import webcore.WebviewBuilder;
import webutil.WebViewUtils;
import x5client.X5FileChooserCallback;
import x5client.X5ResourceInterceptCallback;
import x5client.X5UrlOverrideCallback;
import x5client.X5WebChromeCallback;
import com.pelmevex.app130937.UrlBuilder;
import com.pelmevex.app130937.webviewlibrary.RedirectLinkUtil;
import com.cyrofen.base.entity.event.pai.PaiPostLikeEvent;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import java.net.MalformedURLException;
import java.net.URL;
import dbstore.DbManager;
import forumstate.ForumViewStateDao;
import likes.LikeStateHolder;
import retrofit2.Call;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import butterknife.ButterKnife;
import butterknife.OnClick;
import capture.CaptureCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app130937.wedgit.postview.NewSharePosterView;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app130937.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.LoginStateUtil;
import config.UrlConfig;
import history.ViewHistoryManager;
import java.util.Map;
import screenshot.ScreenshotObserver;
import tracker.ReadTracker;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.view.Window;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.ReportHelper;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.ShareDialogHelper;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.TaskReporter;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.ThreadUtils;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import appevent.CaptureEvent;
import appevent.DataRefreshEvent;
import appevent.RewardPageEvent;
import appevent.WebviewLoginEvent;
import cloudad.CloudAdEvent;
import imageload.BitmapLoader;
import imagesave.ImageSaveEvent;
import imageutil.Base64Helper;
import event.FollowEvent;
import postevent.LegacyEvent;
import postevent.LikeEvent;
import com.pelmevex.app130937.event.webview.PageChangeEvent;
import postevent.ReplyClickEvent;
import postevent.ReplyItemEvent;
import postevent.ReplyToCommentEvent;
import com.pelmevex.app130937.event.webview.RewardListEvent;
import video.VideoPlayerManager;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.activity.advertisement.RewardVideoActivity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.event.forum.CustomForumReplyEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.JsAddRedPacketEvent;
import com.cyrofen.base.entity.event.pai.RedPacketReceiveEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.UpdateInsipreTask;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import circletask.AnswerRewardSuccessEvent;
import circletask.CircleTaskFinishEvent;
import jsbridge.JsCallback;
import redpacket.SendRedPacketSuccessEvent;
import redpacket.SetBottomRedPacketEvent;
import reply.CommentPostEvent;
import reward.BannerBackViewEvent;
import upload.UploadForumFailedlEvent;
import com.pelmevex.app130937.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app130937.event.upload.UploadPaiSuccessEvent;
import upload.UploadPublishForumSuccessEvent;
import webevent.CloseWebviewEvent;
import dialog.ProgressDialogFactory;
import storage.PrefStore;

/**
 * Shows a forum post as server-rendered HTML in a web view, with a native bottom bar (reply, like,
 * collect, share, red packet) driven by the params returned with that HTML.
 *
 * Activity that hosts a web page in either an X5 or a system WebView. The static accessors at the
 * bottom let other classes read and write its fields and reach its private methods.
 *
 * Relays bus events into JavaScript callbacks on this page's web view. Most handlers drop events
 * whose tag differs from pageKey, so results meant for another web page are not sent here.
 */
public class SystemPostActivity extends BaseActivity {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * The "like for a reward" tip. loadPostData shows it for 5000 ms only when the reply task has
     * ping_open == 1, the share tip is not on screen and the static hasShowPraise is still false;
     * setPhotoShown hides it again on a like tap.
     */
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    //赞
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    /**
     * Share-help count next to the share icon. loadPostData shows it only when share_help_num
     * parses to a non-zero number, and in that case imvRedPacket is hidden so the number takes its
     * place.
     */
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    /**
     * Bottom red-packet widget. It receives the float frame and the reply task from Params, the
     * like task_info after a successful like, and is asked to reload its task in onResume and on
     * UpdateInsipreTask.
     */
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    /**
     * Poster progress overlay; the capturePoster callback hides it on both success and failure.
     */
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    /**
     * Created by the first showReplyView call and reused for every later reply on this page.
     */
    public JsReplyView jsReplyView;
    /**
     * Forum id of the loaded thread. It stays 0 until the loadPostData success path copies
     * params.getFid(), and the reply, like, share and screenshot handlers treat 0 as "still
     * loading", showing a toast instead of acting.
     */
    public int fid;
    public static final int MODE_SHARE = 1;
    public static final int MODE_PRAISE = 2;
    public static final int MODE_COMMENT = 3;
    /**
     * Static, so once any instance has shown the share tip, no later post page in the same process
     * shows it again; hasShowPraise below works the same way for the praise tip.
     */
    public static boolean hasShowShareIcon;
    public static boolean hasShowPraise;
    /**
     * Bottom red-packet state, limit and type as last sent by SetBottomRedPacketEvent.
     * showShareDialog turns state == 1 and type == 0 into the two booleans it passes to
     * LocalShareEntity.
     */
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

    // js 交互类
    public WebViewBridge jsBridge;
    /**
     * Mini-program share parameters from Params. Every share entity built later on this page
     * carries them.
     */
    public WxParams wxParams;
    /**
     * Created in initWebview with pageKey and registered there as the "QFNewPost" JS interface.
     * loadPostData pushes fid, author id, anonymous flag and tid into it on each successful load,
     * so calls from the page carry the current thread.
     */
    public WapAppInterface wapInterface;

    public boolean isWebViewReady = false;
    public int likeNum = 0;
    public int errorCount = 0;
    // 关注请求进行中
    public boolean isLiking = false;
    /**
     * The share fields start from Params on each load and may be overwritten afterwards by
     * QfH5_SetShareInfoEvent. getThreadDetailTitle prefers shareTitle over threadTitle whenever
     * shareTitle is non-empty.
     */
    public String shareTitle;
    public String shareContent;
    public String shareImage;
    public String shareLink;
    public String shareFunctionName;
    /**
     * Despite its name, it holds the JS callback name from PostSideEvent. The pai upload success
     * and failure handlers answer that function, and they do nothing while it is empty.
     */
    public String dataUrl;
    /**
     * Edit address from Params. A non-empty value shows both share buttons even for an unchecked
     * post, and it makes canEdit true when ifcheck is 0.
     */
    public String allowEditUrl;
    // 当前页面的唯一pageKey 用于跨页面通信过程中的事件识别
    public String pageKey;
    /**
     * Within this class only QfH5_SetShareWordEvent writes it, with the page's share word;
     * showShareDialog and QfH5_OpenShareEvent pass it on to the share helpers.
     */
    public String forumId;
    public String currentUrl;
    /**
     * Reply id the thread was opened at, sent with each page request. Selecting a page in the
     * popup resets it to "0", and a VIEW link without a replyid parameter leaves the text "null"
     * here.
     */
    public String replyId = "0";
    /**
     * True while the current reply answers a comment (set by ReplyToCommentEvent), false after
     * replyFloor or ReplyClickEvent; ForumReplySuccessEvent reads it to send replyPid or "0" as
     * the reply target.
     */
    public boolean allowReply = true;
    public String placeholderText = "";
    public String emptyText = "";
    public boolean isLiked = false;
    public boolean isCollected = false;
    public boolean isRefreshing = false;
    /**
     * The toolbar double-tap handler in initView acts only while this is false.
     */
    public boolean canLoadMore = true;
    /**
     * True until the first request: loadPostData shows the loading view once and clears it, and
     * loadWebPageScripts clears it too.
     */
    public boolean isAutoRefresh = true;
    public boolean hasLoaded = false;
    /**
     * pageNum and totalPages are 1-based; both start at 1 until the page reports otherwise.
     */
    // 当前页
    public int pageNum = 1;
    // 总页数
    public int totalPages = 1;
    /**
     * Read from the "point" extra in init, default 0.
     */
    public int point = 0;
    /**
     * While true, updateProgress ignores web progress, so the progress bar, bottom bar and spinner
     * keep their current state.
     */
    public boolean isLoadingMore = false;
    /**
     * Built together with the activity on the main thread, so tip timeouts posted here run on the
     * UI thread; onDestroy removes every callback still queued.
     */
    public Handler handler = new Handler();
    /**
     * Time of the previous toolbar tap for the double-tap check; 0 means no first tap is waiting.
     */
    public long lastAutoLoadTime = 0L;
    /**
     * Time of the latest toolbar tap, compared with lastAutoLoadTime.
     */
    public long currentTime = 0L;
    /**
     * Floor index sent with every page request; nothing in this class changes it from 0.
     */
    public int floorIndex = 0;
    /**
     * Flipped by the debug function registered in initView. While true, the share sheet's
     * onShareWeb shares a fixed test page instead of shareUrl.
     */
    public boolean isPosterFixedAddress = false;
    public boolean isOwner = false;
    public boolean isReplySubmitting = false;
    /**
     * Set by LikeEvent before toggleLike runs, so a like started by the page is answered through
     * the page's own callback name instead of client_ping_thread.
     */
    public boolean hasLoadedPage = false;
    //记录帖子页面停留的时间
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
    /**
     * Looked up with the same id as imvLike, so both fields point at one view; the like click
     * animation targets it.
     */
    public ImageView likeIcon;
    public FrameLayout videoContainer;
    public int bottomPadding;
    public PageJumpDialog moreDialog;
    public ShareViewWidget shareViewWidget;
    public PhotoDialog photoDialog;
    /**
     * Created by the first showReplyView and reused; each reply rewrites its titles, placeholder,
     * switches and hideUser.
     */
    public ReplyConfig replyConfig;
    /**
     * Created in initListener, where it binds the like button; loadPostData stores likeStatus on
     * it and the like tap stores likeType.
     */
    public helper.EditorHelper editorHelper;
    public PostDetailHolder postDetailHolder;
    public int hidePoster;
    public int hidePosterContent;
    /**
     * Built on the first capturePoster call with that call's web view and callback, then reused
     * for every later capture.
     */
    public PosterBuilder posterBuilder;
    /**
     * Replaced by each showProgress call; the collect and follow callbacks dismiss whatever dialog
     * it holds when their request ends.
     */
    public ProgressDialog progressDialog;
    public float currentY;
    public boolean fromNewJs = false;
    public boolean isFromJs = false;
    public String title;
    public int canDelete;
    public String forumName;
    public boolean fitsSystemWindows = false;

    /**
     * Starts as the intent's tid and is replaced by "" + params.getTid() on each successful load.
     * The separate tid field keeps the intent value; the reply view, share widget, screenshot
     * share and post URL read tid, not this field.
     */
    public String threadId = null;
    public String threadTitle;

    // 网页类
    public WebView webView;
    /**
     * Full-screen callback handed over by the X5 engine; its onHideCustomView calls it once and
     * clears it.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public ViewStub videoStub;
    public boolean isVideoPlaying = false;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    public View fullVideoView;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public long lastClickTime2;

    /**
     * The same object as bottomActionDialog. A long press on an image in the page fills it with
     * thread id, title and image URL.
     */
    public BottomActionDialog bottomDialog;
    public ShareEntity shareEntity;
    /**
     * True after PreloadInspireEvent has started an ad preload and false again once CloudAdEvent
     * shows an ad; InspireVideoEvent passes it to RewardVideoActivity as has_preload.
     */
    public boolean hasPreload;
    public int isHotPings;
    public int hotPingsFlag;
    public boolean isFirstCreate = true;
    public String author;
    public int shareType;
    public String directUrl;
    /**
     * Full-screen callback handed over by the system WebView. FullVideoSizeEvent acts only while
     * it is set, and exitFullVideo calls and clears it.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    public PagePopupDialog pagePopupDialog;
    public String postTag;
    /**
     * JS callback name from the last InspireVideoEvent, passed to CloudAdUtils when CloudAdEvent
     * shows the ad.
     */
    public String inspireCallbackName;
    public PaiPublishZhuanFaEntity repostEntity;
    /**
     * Besides its name, it holds the order id kept by BannerBackViewEvent for reward type 3;
     * PayResultEvent compares the paid order id against it to pick client_reward_success.
     */
    public int pageCount;
    public int authorId;
    /**
     * 1 for an anonymous thread; it removes the owner edit entry from the share sheet and keeps
     * the share "new" mark hidden.
     */
    public int anonymousFlag;

    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * 是否已点赞
     */
    public int likedState;
    /**
     * 帖子是否收藏
     */
    public int collectState;
    /**
     * Only read through getCommentTotal; this class does not assign it.
     */
    public int commentTotal;
    /**
     * Like count from params.getPingnum(), raised or lowered by one in the toggleLike success
     * callback; the shown text is always formatted from it, and each successful load resets it to
     * the server count.
     */
    public int zanCount;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    /**
     * Returns -1, which both engine branches of initWebview hand to WebviewBuilder.noValue.
     */
    private int getNoValue() {
        return -1;
    }

    /**
     * 初始化 WebView 脚本
     */
    private void loadWebPageScripts() {
        // Runs after every finished page load through initWebPage. The vConsole script is injected
        // only while app logging is enabled.
        if (AppLogger.isEnabled()) {
            JsInjector.inject(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // Sends a visit report with stage "0" on each finished load; onDestroy sends the same
        // report with "1" and the read time. Concatenation turns a missing id or title into the
        // text "null".
        AppLoginTracker.getTracker().newsInfoVisitV2(UserSession.getInstance().getUserId() + "", threadId + "", threadTitle + "", "", "0",
                "" + AppNavigator.getChannel(), 0, "4", "", "", "");
        try {
            // Both branches run the same chain with each engine's own callback types: ask whether
            // QF is a function and, if not, inject the video, wap and app scripts one after
            // another, each started from the previous script's callback, so a later script can
            // rely on what the earlier one defined.
            if (WebViewUtils.isX5Available(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // evaluateJavascript reports the typeof test as the string true; any other
                        // answer, including null, means the helpers are missing and the chain
                        // runs.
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
                                                    // The last evaluation starts only after all three
                                                    // scripts have returned, so the reply jump below
                                                    // sees every helper they define.
                                                    JsInjector.evaluate(getIWebViewOf(SystemPostActivity.this), "", null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // Only when the page was opened with toComment:
                                                            // isRefreshing is cleared and the page's
                                                            // client_view_reply runs, behind a typeof test so a
                                                            // page without that function does nothing.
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
            // These steps run as soon as the typeof query is sent, without waiting for the
            // injection chain: stop the refresh spinner, mark the page loaded and re-enable the
            // share button that onPageStarted disabled.
            swipeRefreshLayout.setRefreshing(false);
            hasLoaded = true;
            icon_share.setEnabled(true);
            // Clears the first-load flag so later requests skip the full loading view.
            if (isAutoRefresh) {
                // 自动刷新只刷一次
                isAutoRefresh = false;
            }
            // The circle task gets the thread id first, then its progress view, then is switched
            // on. Any exception in this method is swallowed, so a failure here silently skips the
            // remaining steps.
            CircleTaskManager.getInstance().setThreadId(threadId);
            CircleTaskManager.getInstance().attach(circle_task_progress);
            CircleTaskManager.getInstance().setActive(true);
        } catch (Exception e) {
        }
    }

    /**
     * 更新进度条
     */
    private void updateProgress(int progress) {
        try {
            // Web progress is ignored while more content loads. At 100 the bar hides, the bottom
            // bar appears and the spinner stops; any other value keeps the bar visible.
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
        // Request form used by the X5 engine. A tel: link opens the dialer, a link with the app's
        // own scheme prefix goes to AppNavigator with login, and other non-web schemes open an
        // external app only when one resolves.
        LogUtil.e("aaaa", "" + url.getUrl().toString());
        String overrideUrl = "" + url.getUrl().toString();

        //处理拨打电话
        if (overrideUrl.startsWith("tel:")) {
            Uri uri = Uri.parse(overrideUrl);
            Intent i = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(i);
            return true;
        }
        if (overrideUrl.startsWith(getString(R.string.app_name_pinyin))) {
            AppNavigator.openUrlWithLogin(mContext, overrideUrl, false);
            return true;
        }
        // Every URL starting with "https" also starts with "http", so this branch takes every
        // scheme except web addresses.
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
            // Below API 26 a web address reloads this thread through the settings check and the
            // method returns true, so the web view does not navigate to it.
            ensureSettingsAndLoad();
        } else {
            // A tapped http(s) link opens in its own web screen, as the string form does, and not
            // in this page beside its JS bridges.
            return afterShouldOverrideUrlLoading(overrideUrl);
        }
        // Reached only for a non-web scheme that no app handled or that threw: below API 26 it
        // returns true and the link is swallowed, from 26 up it returns false and the web view
        // tries to load it itself.
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * Bridges the file-chooser callback of the system engine to the instance method; the X5 twin
     * below does the same for X5 types.
     */
    public static boolean invokeFileChooser(SystemPostActivity supportWebView, android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return supportWebView.showSystemFileChooser(filePathCallback, fileChooserParams);
    }

    public static boolean invokeFileChooserX5(SystemPostActivity supportWebView, ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return supportWebView.showX5FileChooser(filePathCallback, fileChooserParams);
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

    public static PageJumpDialog getMoreDialog(SystemPostActivity supportWebView) {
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

    /**
     * All of these loading-view getters return the single mLoadingView inherited from
     * BaseActivity, so showing, failing, retrying and hiding always act on one and the same view.
     */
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

    /**
     * Called from both engines' onPageFinished, so the scripts are injected after every page load,
     * reloads and page changes included.
     */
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
    public String shareUrl;
    public PostDetailHolder shareDialog;
    public PageJumpDialog pageJumpDialog;
    public FrameLayout webContainer;
    public int hiddenFlag;
    public int pinnedFlag;
    public boolean isRestricted = false;
    public int payState = 0;
    public int orderType = 2;
    public int filterType = 0;
    public int reverseState = 0;
    public boolean editEnabled = false;

    // Builds the share/menu dialog; in restricted mode most options are hidden.
    private void buildShareDialog() {
        // Manage, pinned and edit-link switches apply in both modes; the remaining switches depend
        // on isRestricted, and restricted mode also builds the sheet with buildLimited(true).
        PostDetailHolder.Builder builder = new PostDetailHolder.Builder(mContext, 0);
        builder.showManage = BaseSettingUtils.getInstance().getManageSwitch() != 0;
        builder.showPinned = pinnedFlag == 1;
        builder.showEditLink = !TextUtils.isEmpty(allowEditUrl);
        if (!isRestricted) {
            // The owner edit entry needs all five conditions: an unpaid post (payState <= 0), the
            // viewer as author, the edit switch at 1, editEnabled, and a non-anonymous post.
            builder.showOwnerEdit = payState <= 0 && account.UserSession.getInstance().getUid() == authorId
                    && BaseSettingUtils.getInstance().getEditSwitch() == 1 && editEnabled && anonymousFlag == 0;
            builder.showPaidOption = payState > 0;
            builder.showHiddenOption = hiddenFlag == 0;
            shareDialog = builder.build();
        } else {
            builder.showOwnerEdit = false;
            builder.showPaidOption = false;
            builder.showHiddenOption = false;
            builder.showCollect = false;
            builder.showReport = false;
            builder.showCopyLink = false;
            builder.showJumpPage = false;
            builder.showOnlyAuthor = false;
            builder.showReverse = false;
            builder.showFontSize = false;
            builder.showNightMode = false;
            shareDialog = builder.buildLimited(true);
        }
        // Points the sheet's share view at this page's web view, so its actions run against the
        // open thread.
        shareDialog.shareView.webView = getIWebview();
        shareDialog.listener = new ShareItemListener() {
            @Override
            public void onCollectChanged(int state) {
                // The sheet reports the new collect state; the icon is tinted with the main color
                // for 1 and gray for anything else, the same pair requestCollect uses.
                SystemPostActivity.setCollectState(SystemPostActivity.this, state);
                if (SystemPostActivity.this.collectState == 1) {
                    SystemPostActivity.this.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getSelectedIconContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getMainColorContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity.this.imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getUnselectedIconContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getGrayColorContext(SystemPostActivity.this),
                            R.color.color_666666)));
                }
            }

            @Override
            public void onFinish() {
                SystemPostActivity.this.finish();
            }

            @Override
            public void onJumpPage() {
                // Clears old input and titles the dialog with the current position, for example
                // page 2 of 5 gives 当前2/5页; the keyboard is forced open with it.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputView().setText(null);
                String pageText = "\u5f53\u524d" + SystemPostActivity.this.pageNum + "/"
                        + SystemPostActivity.this.totalPages + "\u9875";
                SystemPostActivity.this.pageJumpDialog.getTitleView().setText(pageText);
                // The keyboard opens with the dialog.
                SystemPostActivity.this.pageJumpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                SystemPostActivity.this.pageJumpDialog.show();
            }

            @Override
            public void onFilterChanged(int type) {
                // Filter type 1 forces orderType back to 2. Only pageNum returns to 1 here;
                // startIndex, nextPage and loadedCount keep their values, unlike onReload, and the
                // request goes out directly without the settings check.
                SystemPostActivity.setFilterType(SystemPostActivity.this, type);
                if (SystemPostActivity.this.filterType == 1) {
                    SystemPostActivity.this.orderType = 2;
                }
                SystemPostActivity.this.pageNum = 1;
                SystemPostActivity.this.loadThread();
            }

            @Override
            public void onReload() {
                // Resets all paging fields, shows the loading view and requests page 1 directly.
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.this.showLoading();
                SystemPostActivity.this.loadThread();
            }

            @Override
            public void onReverseOrder() {
                // reverseState toggles between 0 and 1; any value other than 0 becomes 0.
                if (SystemPostActivity.getSortState(SystemPostActivity.this) == 0) {
                    SystemPostActivity.this.reverseState = 1;
                } else {
                    SystemPostActivity.this.reverseState = 0;
                }
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.this.showLoading();
                SystemPostActivity.this.loadThread();
            }

            @Override
            public void onShareWeb() {
                LogUtil.e("cost_time_load", "" + System.currentTimeMillis());
                if (SystemPostActivity.isTestShare(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity.this.loadShareWeb(SystemPostActivity.this.shareUrl);
                }
            }

            @Override
            public void onOrderChanged(int value) {
                // Stores the new order type and requests page 1 without showing the loading view.
                SystemPostActivity.setOrderValue(SystemPostActivity.this, value);
                SystemPostActivity.this.pageNum = 1;
                SystemPostActivity.this.loadThread();
            }
        };
    }

    /**
     * Entry point for the system engine's request-based URL override.
     */
    public static boolean handleShouldOverrideUrl(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }
    public String direct;
    public String sharePosterUrl;
    public PagePopupDialog popupDialog;
    public String extraInfo;
    public float density;
    public String linkUrl;
    public String replyCount;
    public int totalReplies;
    public boolean canEdit = false;
    public int packageId = 0;
    public int packageStatus = 0;
    public String emptyTextR = "";
    public String emptyTextS = "";
    /**
     * Set true by every successful, non-deleted load; showShareDialog then opens the full sheet
     * instead of the simple one.
     */
    public boolean isFirstLoad = false;
    public boolean needRefresh = true;
    /**
     * Sent as the last page-request parameter; nothing in this class changes it from 0.
     */
    public int extraFlag = 0;
    public boolean packageOpen = false;

    /**
     * Requests the page for threadId, pageNum, floorIndex, filterType, orderType, reverseState,
     * the no-image flag, replyId and extraFlag, with a map carrying the screen width. The try only
     * covers building and queuing the call, not the callbacks.
     */
    private void loadPostData() {
        try {
            // the loading view is shown only for the first request after a (re)load
            if (isAutoRefresh) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isAutoRefresh = false;
            }
            // 1 when the no-image setting holds any non-zero value, else 0.
            int noImageMode = BaseSettingUtils.getInstance().getNoImageMode() != 0 ? 1 : 0;
            HashMap<String, String> map = new HashMap<>();
            map.put("screen-width", "" + AppState.windowWidth);
            ApiClient.getInstance().create(ForumService.class).getWebString(map, threadId, pageNum, floorIndex, filterType, orderType, reverseState, noImageMode, replyId, extraFlag)
                    .enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<PostData>> call, Throwable e, int code) {
                    // On failure the loading view shows the error code, and a tap on it runs
                    // retryLoad, which shows the loading view again and re-runs the settings-gated
                    // load.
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
                    // A response with a non-success code is handled exactly like a network
                    // failure.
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
                    // An empty HTML body skips all Params handling below; only refreshUI runs.
                    if (!TextUtils.isEmpty(entity.getData().getData())) {
                        // webContainer is null after onDestroy, so a response arriving late stops
                        // here.
                        if (webContainer == null) {
                            return;
                        }
                        String baseUrl = BaseSettingUtils.getInstance().getWebBaseUrl();
                        // Without a configured web base URL, the page falls back to
                        // api.UrlConfig.baseUrl + "v5_0/". Relative links and assets in the HTML
                        // resolve against that base.
                        if (TextUtils.isEmpty(baseUrl)) {
                            getWebView(SystemPostActivity.this)
                                    .loadDataWithBaseURL("" + UrlConfig.getBaseUrl() + "v5_0/",
                                    "" + entity.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            getWebView(SystemPostActivity.this)
                                    .loadDataWithBaseURL(baseUrl, "" + entity.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = entity.getData().getParams();
                        repostEntity = params.getRetweet();
                        // A deleted thread hides the top share, the collect button and the whole
                        // bottom bar and skips the Params handling; the post_share visibility
                        // block after this if still runs.
                        if (params.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // From here on threadId follows the server's tid, which like, collect,
                            // scroll saving and later requests use.
                            threadId = "" + params.getTid();
                            fid = params.getFid();
                            anonymousFlag = params.getIs_anonymous();
                            // The JS interface gets fid, author, anonymous flag and tid so page
                            // calls refer to the loaded thread.
                            wapInterface.setFid(fid);
                            authorId = params.getTouid();
                            wapInterface.setAuthorId(authorId);
                            wapInterface.setAnonymous(anonymousFlag);
                            wapInterface.setTid(params.getTid());
                            threadTitle = params.getThreadTitle();
                            likedState = params.getIsping();
                            editorHelper.likeStatus = likedState;
                            collectState = params.getIsfavor();
                            // the thread's data is here: the share sheet offers its manage panel
                            isFirstLoad = true;
                            shareLink = params.getSharelink();
                            shareImage = params.getShareimg();
                            shareTitle = params.getShareTitle();
                            shareContent = params.getSharecontent();
                            // The mini-program parameters of this thread feed every share entity
                            // built afterwards.
                            wxParams = params.getWxMiniProgram();
                            replyCount = "" + params.getReplies();
                            totalReplies = params.getTotalReplies();
                            // totalPages comes from the server; setPageText below shows it beside
                            // pageNum.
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
                            // The top share button shows for a checked post (ifcheck == 1) or
                            // whenever an edit address exists, and hides otherwise.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(allowEditUrl)) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }
                            // A history entry is written on every successful load, including page
                            // changes and refreshes.
                            saveReadHistory(params);
                            // Zero replies hides the reply badge with INVISIBLE, which keeps its
                            // layout space, while a zero like count below uses GONE.
                            if (totalReplies == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(formatCount(String.valueOf(totalReplies)));
                                refreshUI();
                            }
                            // zanCount restarts from the server count on every load, dropping any
                            // local adjustment.
                            zanCount = params.getPingnum();
                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount("" + params.getPingnum()));
                                refreshUI();
                            }
                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + totalPages);
                            // Only 1 and 0 change the like icon; any other value leaves it as it
                            // was.
                            int liked = likedState;
                            if (liked == 1) {
                                likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getLikeIconContext(SystemPostActivity.this),
                                        R.mipmap.ic_forum_like_selected),
                                        ConfigHelper.getColorMainInt(getLikeColorContext(SystemPostActivity.this))));
                            } else if (liked == 0) {
                                likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            setPageText(totalPages, pageNum);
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
                            // The author id is also stored in PrefStore under "author_id".
                            PrefStore.getInstance().putInt("author_id", authorId);
                            // the "new" mark on share is shown only to the author of a non-anonymous post
                            if (account.UserSession.getInstance().isLogin() && authorId == account.UserSession.getInstance().getUid()
                                    && BaseSettingUtils.getInstance().getShareRedPointSwitch() == 1
                                    && !PrefStore.getInstance().getBoolean("forum_has_show_share_red_point", false)
                                    && anonymousFlag == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }
                            // Red-packet status 0 hides the icon, 1 shows the full icon and may
                            // show the share tip, 2 shows the empty-packet icon. In every case a
                            // non-zero share_help_num replaces the icon with that number.
                            int status = packageStatus;
                            if (status != 0) {
                                if (status == 2) {
                                    share_tip.setVisibility(View.GONE);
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
                                    // The share tip shows at most once per process and only when
                                    // red packets are not hidden by setting; a delayed runnable
                                    // hides it after 5000 ms.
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
                            // package_open 1 marks the packet open; every other value clears the
                            // flag.
                            if (params.package_open == 1) {
                                packageOpen = true;
                            } else {
                                packageOpen = false;
                            }
                            // canEdit needs an unchecked post (ifcheck == 0) that also has an edit
                            // address.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(allowEditUrl)) {
                                canEdit = true;
                            } else {
                                canEdit = false;
                            }
                            // Badge positions are recomputed after the next layout, once the new
                            // texts have been measured.
                            addReplyLayoutListeners();
                            // With red packets hidden by setting, the float frame, reply task and
                            // praise tip are all skipped.
                            if (BaseSettingUtils.getInstance().getHideRedPacket() == 0) {
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(),
                                        params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setReplyTask(params.getTask_reply_info());
                                    postBottomRedPacket.showReplyTask(params.getTask_reply_info());
                                    // The praise tip waits while the share tip is on screen, so
                                    // this code never shows both at once.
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
                            try {
                                // Starts reading-time tracking for the thread; a non-numeric
                                // threadId throws inside Integer.valueOf and tracking is skipped.
                                ThreadTracker.getInstance().startTiming(1, Integer.valueOf(threadId), fid);
                            } catch (Exception e) {
                            }
                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // Replies allowed: the comment button shows and the input gets the
                            // configured hint or the default one. Otherwise the button hides, the
                            // input shows the closed hint and is disabled.
                            if (params.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                if (StringUtils.isEmpty(BaseSettingUtils.getInstance().getReplyHint())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyHint());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyClosedHint());
                                llWriteComment.setEnabled(false);
                            }
                        }
                        // Same rule as the top share button: a checked post or an edit address.
                        if (params.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(allowEditUrl)) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtil.e("onResponse", "" + entity.getData().getData());
                    // Runs for every success, even an empty or deleted page, so the bottom buttons
                    // are re-measured each time.
                    refreshUI();
                }
            });
        } catch (Exception e) {
        }
    }

    public static boolean getHasLoadedPage(SystemPostActivity thisActivity) {
        return thisActivity.hasLoadedPage;
    }

    public static boolean handleWebResourceRequest(SystemPostActivity thisActivity, WebResourceRequest request) {
        return thisActivity.shouldOverrideUrl(request);
    }

    public static Context getPageContext(SystemPostActivity thisActivity) {
        return thisActivity.mContext;
    }

    public static WxParams getWxMiniProgram(SystemPostActivity thisActivity) {
        return thisActivity.wxParams;
    }

    public static boolean handleUrlOverride(SystemPostActivity thisActivity, String url) {
        return thisActivity.afterShouldOverrideUrlLoading(url);
    }

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity thisActivity) {
        return thisActivity.customViewCallback2;
    }

    public static void triggerLoad(SystemPostActivity thisActivity) {
        thisActivity.ensureSettingsAndLoad();
    }

    /**
     * Returns true when the URL was handled here. From API 26 up an http(s) URL opens in
     * SystemWebviewActivity, as in the string form.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        // System-engine request form; it differs from shouldOverrideUrl only in sending app-scheme
        // links to AppNavigator.openUrl with 0 instead of openUrlWithLogin.
        LogUtil.e("aaaa", "" + request.getUrl().toString());

        String urls = "" + request.getUrl().toString();
        if (urls.startsWith("tel:")) {
            Uri uri = Uri.parse(urls);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        if (urls.startsWith(getString(R.string.app_name_pinyin))) {
            AppNavigator.openUrl(mContext, urls, 0);
            return true;
        }
        // As in the X5 form, an https address also matches "http", so only non-web schemes enter
        // here; one that no app resolves falls through to the last return.
        if (!urls.startsWith("http") && !urls.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(urls)) {
                    Uri uri = Uri.parse(urls);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            // Below API 26 a web address reloads this thread and the method returns true.
            ensureSettingsAndLoad();
        } else {
            // A tapped http(s) link opens in its own web screen, as the string form does, and not
            // in this page beside its JS bridges.
            return afterShouldOverrideUrlLoading(urls);
        }
        return Build.VERSION.SDK_INT < 26;
    }

    public static void setAllowEditUrl(SystemPostActivity thisActivity, String url) {
        thisActivity.allowEditUrl = url;
    }

    public static void invokeHandleWebCommand(SystemPostActivity thisActivity, String command) {
        thisActivity.handleWebCommand(command);
    }

    public static Context getShareContext(SystemPostActivity thisActivity) {
        return thisActivity.mContext;
    }

    public PagePopupDialog shareDialog2;
    public String forumName2;
    public int canPostReply = 0;
    /**
     * Paging fields that resetPageState returns to startIndex 0, nextPage 2 and loadedCount 0.
     */
    public int startIndex = 0;
    public int nextPage = 2;
    public int loadedCount = 0;
    public int savedScrollY = 0;

    /**
     * Wires toolbar, dialogs, listeners and the bus. init calls it only for a non-empty tid,
     * before base settings are requested, so none of this depends on the loaded thread.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        // Removes the toolbar's default content insets so its children start at the edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        likeIcon = (ImageView) findViewById(R.id.imv_like);
        // One popup object under two names; its listener is set through shareDialog2 and the page
        // label reaches it through getPagePopupDialog.
        pagePopupDialog = shareDialog2 = new PagePopupDialog(mContext);
        // pageJumpDialog and moreDialog are one object, and it must exist before initListener
        // below wires its confirm and cancel buttons.
        pageJumpDialog = moreDialog = new PageJumpDialog(mContext);
        // In dark mode the comment icon is tinted white.
        if (ThemeUtils.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh shows the bottom bar, stores the scroll position, goes back to
                // page 1 and reloads through the settings check.
                ll_bottom.setVisibility(View.VISIBLE);
                saveScrollPosition();
                resetPageStateOf(SystemPostActivity.this);
                ensureSettingsAndLoad();
            }
        });


        // 显示页数弹窗
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the page list built from totalPages and pageNum, anchored at the toolbar.
                getPagePopupDialog(SystemPostActivity.this).showAt(totalPages, pageNum, toolbar);
            }
        });


        // 设置监听器
        shareDialog2.setListener(new PagePopupDialog.Listener() {
            @Override
            public void onShow() {
                // The dim cover fades in and the page arrow points up while the list is open;
                // onDismiss reverses both.
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(shareDialog2.getShowAnimation(getPageContext(SystemPostActivity.this)));

                Drawable drawable = ContextCompat.getDrawable(getDialogContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(shareDialog2.getHideAnimation(getDialogContext2(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);


                Drawable drawable = ContextCompat.getDrawable(getActivityContext2(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int selectedPage) {

                // Picking a page drops any reply id, so the request loads the plain page.
                setPageNum(SystemPostActivity.this, selectedPage);
                replyId = "0";
                ensureSettingsAndLoad();
            }
        });


        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect state 1 sends 0 to remove, anything else sends 1 to add;
                // Integer.parseInt throws for a non-numeric threadId.
                if (getCollectState(SystemPostActivity.this) == 1) {
                    showProgress("正在取消收藏...");
                    requestCollect(Integer.parseInt(threadId), 0);
                } else {
                    showProgress("正在收藏...");
                    requestCollect(Integer.parseInt(threadId), 1);
                }
            }
        });

        // Registers every onEvent handler of this class; onDestroy unregisters. Events posted
        // before this line never reach the page.
        MyApplication.getBus().register(this);

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the sheet from the top button also hides the "new" mark and stores that
                // it was seen.
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                AppConfig.getInstance().putBoolean("forum_has_show_share_red_point", true);

            }
        });

        bindActions();
        initListener();


        // 双击标题栏回到顶部
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two taps less than 200 ms apart scroll the page to the top and clear the timer:
                // taps at 1000 and 1150 ms scroll, taps at 1000 and 1300 ms only restart the wait.
                // All of this runs only while canLoadMore is false.
                if (!canLoadMoreOf(SystemPostActivity.this)) {
                    if (lastAutoLoadTime > 0L) {
                        currentTime = System.currentTimeMillis();
                        if (currentTime - lastAutoLoadTime < 200L) {
                            getWebViewOf(SystemPostActivity.this).scrollTo(0, 0);

                            lastAutoLoadTime = 0L;
                            isVideoPlaying = true;
                            return;
                        }
                    }

                    // A first tap, or one after the window has passed, starts a new wait.
                    lastAutoLoadTime = System.currentTimeMillis();
                    isVideoPlaying = false;
                }

            }
        });
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                // This debug switch flips isPosterFixedAddress and reports which address mode is
                // now active.
                isPosterFixedAddress = !isPosterFixedAddressOf(SystemPostActivity.this);
                return isPosterFixedAddress ? "固定地址" : "正常地址";
            }

        });


        // Runs last, once every bottom view is bound.
        adjustButtonWidths();
    }


    /**
     * Wires the write-comment bar, the like button and the page-jump dialog buttons; initView
     * calls it after both dialogs exist.
     */
    private void initListener() {

        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyFloorOf(SystemPostActivity.this);
            }
        });

        // Each call creates a new helper and binds the like button to it.
        editorHelper = new helper.EditorHelper();
        editorHelper.bind(rl_forum_detail_like, new helper.EditorHelper.LikeClickListener() {
            @Override
            public void onClick() {
                // Any tap on like hides the praise tip first.
                setPhotoShown(SystemPostActivity.this, false);
                if (account.UserSession.getInstance().isLoggedIn()) {
                    // fid 0 means the thread has not loaded, so the like is refused with a toast.
                    if (fid == 0) {
                        Toast.makeText(getToastContextOf(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // likeType 2 marks a like and 3 an unlike, kept on the helper.
                    if (likedState == 0) {
                        editorHelper.likeType = 2;
                    } else {
                        editorHelper.likeType = 3;
                    }

                    // The click animation runs first and the request starts only in
                    // onAnimationEnd; the listener is attached right after start() on the UI
                    // thread, before any frame can end the animation.
                    AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getAnimatorContext(SystemPostActivity.this), R.animator.btn_like_click);
                    animatorSet.setTarget(likeIcon);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            try {
                                // The icon changes before the request is sent; toggleLike's
                                // onOtherRet sets it back from likedState when the server refuses.
                                if (getLikedState(SystemPostActivity.this) == 0) {
                                    likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getDrawableContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getTintContext(SystemPostActivity.this))));
                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                toggleLike(null);

                            } catch (Exception e) {
                            }

                        }
                    });


                } else {
                    // Logged out: a second tap within one second is ignored, any other tap opens
                    // login.
                    if (isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(getLoginContext(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                }


            }
        });

        moreDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input warns. Text that does not parse becomes 0 and fails the range test;
                // with 5 pages, "3" loads page 3 while "7" or "x" shows the wrong-page toast.
                String pageNumStr = getMoreDialog(SystemPostActivity.this).getInputView().getText().toString();
                boolean isEmpty= StringUtils.isEmpty(pageNumStr.trim());
                if(isEmpty){
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数",Toast.LENGTH_SHORT).show();
                    return;
                }
                int pageNum2 = 0;

                try {
                    pageNum2 = Integer.valueOf(pageNumStr);
                } catch (NumberFormatException e) {
                    pageNum2 = 0;

                }

                if (pageNum2 >= 1 && pageNum2 <= totalPages) {

                    pageNum = pageNum2;
                    hideKeyboardOf(SystemPostActivity.this);
                    moreDialog.dismiss();
                    ensureSettingsAndLoad();
                } else {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                }

            }
        });

        moreDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardOf(SystemPostActivity.this);
                moreDialog.dismiss();
            }
        });

    }

    /**
     * Shared by pull-to-refresh, prepareReload and the sheet's reload and reverse actions;
     * totalPages falls back to 1 until the next response sets it.
     */
    private void resetPageState() {
        // 重置分页状态
        startIndex = 0;
        nextPage = 2;
        loadedCount = 0;
        pageNum = 1;
        totalPages = 1;
    }

    public static void enterFullscreenVideoOf(SystemPostActivity activity, View view) {
        activity.showCustomView(view);
    }

    public static void setAuthorId(SystemPostActivity activity, int authorId) {
        activity.authorId = authorId;
    }

    public static String formatUrlOf(SystemPostActivity activity, String url) {
        return activity.formatUrl(url);
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCanDelete(SystemPostActivity activity, int canDelete) {
        activity.canDelete = canDelete;
    }

    public static IWebView getWebViewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static Context getViewContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setSavedScrollY(SystemPostActivity activity, int savedScrollY) {
        activity.savedScrollY = savedScrollY;
    }

    public static String getPostUrlOf(SystemPostActivity activity) {
        return activity.getPostUrl();
    }

    public static Context getToastContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLoadingMore(SystemPostActivity activity, boolean loadingMore) {
        activity.isLoadingMore = loadingMore;
    }

    public static void replyFloorOf(SystemPostActivity activity) {
        activity.replyFloor();
    }

    public static Context getAnimatorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void hideKeyboardOf(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getDrawableContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setFid(SystemPostActivity activity, int fid) {
        activity.fid = fid;
    }

    public static void reloadPostOf(SystemPostActivity activity) {
        activity.reloadPost();
    }

    public static Context getTintContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Always goes through getWebviewStrategy, so the first call anywhere creates the web view.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getWebView();
    }

    /**
     * A new web view is built when there is no bridge or the bridge has lost its view, and the
     * engine follows the X5 setting at that moment. Once onDestroy has cleared jsBridge, a later
     * call builds a fresh view that is not in any container.
     */
    private WebViewBridge getWebviewStrategy() {
        if (jsBridge == null || jsBridge.getWebView() == null) {
            IWebView view = BaseSettingUtils.getInstance().isX5Enabled() ? new CustomWebviewX5(this) : new CustomWebview(this);

            // 绑定到桥对象
            jsBridge = new WebViewBridge(view);
        }
        return jsBridge;
    }


    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Hides the keyboard from the focused view's window, or from the page-jump input when nothing
     * has focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断键盘是否是弹出状态
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(moreDialog.getInputView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    public int hotPingsCount;
    public boolean isFirstShow = true;

    private void initWebview() {
        // The web view fills webContainer. Adding the same view again would throw, because it
        // already has a parent.
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // Cookies are synced for "." plus the site domain, which covers the domain and its
        // subdomains.
        SystemCookieUtil.syncBBSCookie(this, "." + DimenUtils.getString(R.string.site_domain));
        // The user agent keeps the engine's own string and appends the app suffix after "; ". For
        // example, a base "Mozilla/5.0 (...)" becomes "Mozilla/5.0 (...); " followed by
        // config.AppConfig.userAgent.
        String suffix2 = getIWebview().getUserAgentString() + "; " + config.AppConfig.userAgent;
        // Created here with pageKey; it must exist before the builder calls below register it as
        // "QFNewPost".
        wapInterface = new WapAppInterface(this, getIWebview(), pageKey);
        // Both branches set the same builder fields; they differ in engine types, full-screen
        // handling and intercept callbacks.
        if (WebViewUtils.isX5Available(getIWebview())) {
            ThemeUtils.applyX5Settings(getIWebview().getX5WebView());
            // The video settings bundle is sent only when the X5 extension is present.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            IWebView iWebview = getIWebview();
            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.appInfo = AppInfo.get();
            webviewBuilder.userAgent = suffix2;
            webviewBuilder.deviceId = DeviceIdUtils.getDeviceId();
            webviewBuilder.pageKey = pageKey;
            webviewBuilder.noValue = getNoValue();
            webviewBuilder.fullscreenEnabled = true;
            webviewBuilder.cacheEnabled = true;
            webviewBuilder.debugEnabled = AppLogger.isEnabled();
            // QFNew and QFH5 each get their own WebAppInterface for the same thread with a 50 dp
            // value, next to the shared QFNewPost interface.
            iWebview.setWebviewBuilderWithBuild(webviewBuilder
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DimenUtils.dp2px(mContext, 50.0F)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DimenUtils.dp2px(mContext, 50.0F)), "QFH5")
                    .addJsInterface(wapInterface, "QFNewPost")
                    .setScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // A scroll offset of 0 or 1 px counts as being at the top and enables
                        // pull-to-refresh. Any larger offset disables it. Every scroll event is
                        // also reported to PageTracker.
                        if (scrollY <= 1) {
                            setRefreshEnabledOf(SystemPostActivity.this, true);
                        } else {
                            setRefreshEnabledOf(SystemPostActivity.this, false);
                        }
                        PageTracker.getInstance().trackScroll();
                    })
                    .setX5FileChooserCallback(new X5FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
                            // File choosers open PhotoDialog through showX5FileChooser.
                            return invokeFileChooserX5(SystemPostActivity.this, callback, params);
                        }
                    })
                    .setX5UrlOverrideCallback(new X5UrlOverrideCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                            // String-form overrides always return true, so the engine never loads
                            // such a URL itself.
                            return handleUrlOverride(SystemPostActivity.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                            // Request-form overrides go through shouldOverrideUrl, whose answer
                            // depends on scheme and API level.
                            return handleWebResourceRequest(SystemPostActivity.this, request);
                        }
                    })
                    .setX5WebChromeCallback(new X5WebChromeCallback() {
                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            // Page permission requests are wrapped and handed to
                            // PermissionRequestHelper.
                            PermissionRequestHelper.requestPermission(getRootContext(SystemPostActivity.this), new PermissionRequestWrapper(request));
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                            // X5 full screen only swaps containers; unlike showCustomView it
                            // leaves window flags, root padding and orientation alone.
                            LogUtil.logError("Debug", "onShowCustomViewX5");
                            setX5CustomViewCallback(SystemPostActivity.this, callback);
                            frameFullVideoContent.removeAllViews();
                            frameFullVideoContent.addView(view, 0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }

                        @Override
                        public void onHideCustomView() {
                            LogUtil.logError("Debug", "onHideCustomView");
                            // The stored callback is told the view is hidden and dropped before
                            // the page is shown again.
                            if (getCustomViewCallback(SystemPostActivity.this) != null) {
                                customViewCallback2.onCustomViewHidden();
                                customViewCallback2 = null;
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
                            // Alerts show in a dialog that touch outside cannot dismiss; the
                            // JsResult is cancelled or confirmed only when a button is pressed.
                            AlertDialog.Builder builder = new AlertDialog.Builder(contextForComment(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            try {
                                // A new page load stops the spinner and disables the top share
                                // button until loadWebPageScripts enables it again.
                                setRefreshing(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            // Every finished load injects the helper scripts again.
                            initWebPage(SystemPostActivity.this);
                        }
                        @Override
                        public void onProgressChanged(int progress) {
                            super.onProgressChanged(progress);
                            refreshProgress(SystemPostActivity.this, progress);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            // A certificate error cancels the load; the dialog only informs and
                            // offers no way to continue.
                            handler.cancel();
                            AlertDialog.Builder builder = new AlertDialog.Builder(contextForSslError(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setNegativeButton("取消", null);
                            builder.create().show();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                        }
                    })
                    .setX5ResourceInterceptCallback(new X5ResourceInterceptCallback() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                            // runOnUiThread moves the cookie sync onto the UI thread while the
                            // offline-cache answer is returned at once, so the sync may complete
                            // after the request has been answered.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.logError("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String Url = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, Url);
                                }
                            });
                            return OfflineWebCache.instance.getX5OfflineResponse(request);
                        }


                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
                            // The string form only posts an empty runnable and returns null, so
                            // the engine fetches the resource itself.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    })
            );

            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.log("download url--->" + url
                            + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition
                            + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength
                    );
                    // Downloads go to any app that can view the URL; nothing happens when none
                    // resolves.
                    String download_url = "" + url;
                    Uri uri = Uri.parse(download_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // System branch: the same builder values, with full screen routed through
            // showCustomView and exitFullVideo.
            ThemeUtils.applyWebSettings(getIWebview().getWebView());
            IWebView iWebview = getIWebview();
            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.appInfo = AppInfo.get();
            webviewBuilder.userAgent = suffix2;
            webviewBuilder.deviceId = DeviceIdUtils.getDeviceId();
            webviewBuilder.pageKey = pageKey;
            webviewBuilder.noValue = getNoValue();
            webviewBuilder.fullscreenEnabled = true;
            webviewBuilder.cacheEnabled = true;
            webviewBuilder.debugEnabled = AppLogger.isEnabled();
            iWebview.setWebviewBuilderWithBuild(webviewBuilder
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DimenUtils.dp2px(mContext, 50.0F)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DimenUtils.dp2px(mContext, 50.0F)), "QFH5")
                    .addJsInterface(wapInterface, "QFNewPost")
                    .setScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        if (scrollY <= 1) {
                            setRefreshEnabledOf(SystemPostActivity.this, true);
                        } else {
                            setRefreshEnabledOf(SystemPostActivity.this, false);
                        }
                        PageTracker.getInstance().trackScroll();
                    })
                    .setFileChooserCallback(new FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
                            return invokeFileChooser(SystemPostActivity.this, callback, params);
                        }
                    })
                    .setUrlOverrideCallback(new UrlOverrideCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return handleUrlOverride(SystemPostActivity.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                            return handleShouldOverrideUrl(SystemPostActivity.this, request);
                        }
                    })
                    .setWebChromeCallback(new WebChromeCallback() {
                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            PermissionRequestHelper.requestPermission(contextForPermission(SystemPostActivity.this), new LegacyPermissionRequest(request));
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);
                            LogUtil.logError("Debug", "onShowCustomView");
                            setCustomViewCallback(SystemPostActivity.this, callback);
                            // The callback is kept so FullVideoSizeEvent can reveal the view and
                            // exitFullVideo can release it.
                            showCustomView(view);
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtil.logError("Debug", "onHideCustomView");
                            exitFullVideoOf(SystemPostActivity.this);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getClientContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            try {
                                setRefreshing(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            initWebPage(SystemPostActivity.this);
                        }
                        @Override
                        public void onProgressChanged(int progress) {
                            super.onProgressChanged(progress);
                            refreshProgress(SystemPostActivity.this, progress);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                            handler.cancel();
                            AlertDialog.Builder builder = new AlertDialog.Builder(contextForSystemSslError(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setNegativeButton("取消", null);
                            builder.create().show();
                        }
                    })
                    .setResourceInterceptCallback(new ResourceInterceptCallback() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {

                            // Same cookie sync and offline lookup as the X5 branch, with system
                            // types.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String Url = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, Url);
                                }
                            });
                            return OfflineWebCache.instance.getOfflineResponse(request);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    })
            );

            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.log("download url--->" + url
                            + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition
                            + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength
                    );
                    String download_url = "" + url;
                    Uri uri = Uri.parse(download_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        // A long press on an image or image link only fills bottomDialog with thread id, title and
        // image URL; returning false leaves the press to the web view's own handling.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (WebViewUtils.isX5Available(getIWebviewOf(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result = getIWebviewOf(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.log("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    switch (result.getType()) {
                        case com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE:
                        case com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                            bottomDialog.setShareData(threadId+"", getDisplayName()+"", 0);

                            bottomDialog.setImageUrl(result.getExtra());
                            break;
                    }
                } else {
                    WebView.HitTestResult result = getIWebviewOf(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.log("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    int type = result.getType();
                    switch (type) {
                        case WebView.HitTestResult.IMAGE_TYPE:
                        case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                            bottomDialog.setShareData(threadId+"", getDisplayName()+"", 0);

                            bottomDialog.setImageUrl(result.getExtra());
                            break;
                    }
                }
                return false;
            }
        });
        // The drawing cache lets the share sheet and share events take the page bitmap through
        // getDrawingCache.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // This goes through loadWithBaseSetting, which calls init() again once settings are
        // complete; the web view now sits in webContainer, so that pass skips initWebview and only
        // requests the page.
        ensureSettingsAndLoad();
    }

    public static void setLastAutoLoadTime(SystemPostActivity activity, long lastAutoLoadTime) {
        activity.lastAutoLoadTime = lastAutoLoadTime;
    }

    public static void initWebviewOf(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context contextForShare(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getAllowEditUrl(SystemPostActivity activity) {
        return activity.allowEditUrl;
    }

    public static void setFirstLoad(SystemPostActivity activity, boolean firstLoad) {
        activity.isFirstLoad = firstLoad;
    }

    public static void loadPostDataOf(SystemPostActivity activity) {
        activity.loadPostData();
    }

    public static Context contextForFullscreen(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getAuthorId(SystemPostActivity activity) {
        return activity.authorId;
    }

    public static void setRefreshingState(SystemPostActivity activity, boolean isRefreshing) {
        activity.isRefreshing = isRefreshing;
    }

    public static void saveScrollPositionOf(SystemPostActivity activity) {
        activity.saveScrollPosition();
    }

    public static Context contextForTitle(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getFloorIndex(SystemPostActivity activity) {
        return activity.floorIndex;
    }

    public static void setVideoPlaying(SystemPostActivity activity, boolean videoPlaying) {
        activity.isVideoPlaying = videoPlaying;
    }

    public static void requestCollectOf(SystemPostActivity activity, int isCollect, int type) {
        activity.requestCollect(isCollect, type);
    }

    public static Context contextForDownload(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static void setHidePoster(SystemPostActivity activity, int hidePoster) {
        activity.hidePoster = hidePoster;
    }

    public static void toggleLikeOf(SystemPostActivity activity, String actionType) {
        activity.toggleLike(actionType);
    }

    public static Context contextForSave(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static void setHotPings(SystemPostActivity activity, int hotPingsCount) {
        activity.hotPingsCount = hotPingsCount;
    }

    public static void refreshPageOf(SystemPostActivity activity) {
        activity.refreshPage();
    }

    public static Context contextForDialog(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getDirectUrl(SystemPostActivity activity) {
        return activity.directUrl;
    }

    public static void setBottomRedPacketState(SystemPostActivity activity, int bottomRedPacketState) {
        activity.bottomRedPacketState = bottomRedPacketState;
    }

    public static void exitFullVideoOf(SystemPostActivity activity) {
        activity.exitFullVideo();
    }

    public static Context contextForPermission(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getFid(SystemPostActivity activity) {
        return activity.fid;
    }

    public static void setPosterFixedAddress(SystemPostActivity activity, boolean posterFixedAddress) {
        activity.isPosterFixedAddress = posterFixedAddress;
    }

    public static void saveReadHistoryOf(SystemPostActivity activity, Params params) {
        activity.saveReadHistory(params);
    }

    public static Context contextForCollectSelected(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastAutoLoadTime(SystemPostActivity activity) {
        return activity.lastAutoLoadTime;
    }
    /**
     * The share sheet, set to shareDialog by initShareDialog on first use; the share-hiding events
     * act only once it exists.
     */
    public share.PostDetailHolder loader;
    public View customView;
    public float fontScale;
    public LikeStateHolder likeStateHolder = new LikeStateHolder();
    /**
     * Root layout values saved by showCustomView and put back by exitFullVideo.
     */
    public int originalPaddingTop;
    public boolean originalFitsSystemWindows;
    public int viewCount;
    public String shareDescription;
    public int orderBy;
    public int taskType = 0;
    public String hostname = "";
    /**
     * Set by the comment button just before it asks the page to show its replies.
     */
    public boolean scrollToComment = false;
    public boolean firstLoad = true;
    public int commentPosition = 0;
    public boolean commentClicked = false;
    public boolean loadSuccess = false;

    /**
     * Returning true tells the engine the app handles the chooser, so PhotoDialog must deliver the
     * picked files, or a cancel, to the callback.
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
     * Same flow as the system form, with the X5 callback type.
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
        // For example 0 gives 1, 10 gives 1, 11 gives 2 and 25 gives 3; a negative count gives 0
        // or less, such as -15 giving -1.
        int extra = 1;
        if (count == 0) {
            return 1;
        }
        return count / 10 + (count % 10 <= 0 ? 0 : extra);
    }

    /**
     * Runs the page's client_reward_jump; RewardPageEvent reaches it through jumpToRewardPage.
     */
    public final void jumpToReward() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    protected void toggleKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void adjustButtonWidths() {
        // The comment, like and share buttons each get a third of 0.41551247 times the screen
        // width minus 43 dp; for 1080 px at density 3, (1080 - 129) * 0.41551247 / 3 is about
        // 131.7, cut to 131 px.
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
            // Settings missing: an observer waits. A refresh result runs init(), any other result
            // shows the failed state with code 9999 and a retry tap that re-runs this check.
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isRefresh) {
                    if (isRefresh) {
                        try {
                            SystemPostActivity.runInit(SystemPostActivity.this);
                        } catch (Exception e) {
                        }
                    } else if (SystemPostActivity.getLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewToDismiss(SystemPostActivity.this).dismissLoadingView();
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

    /**
     * Each call shows a new dialog and keeps it in progressDialog, replacing the earlier
     * reference, so callbacks dismiss only the latest one.
     */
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
        // The back arrow over the video shows only when RedirectLinkUtil enables it, and it calls
        // exitFullVideo.
        if (RedirectLinkUtil.isVideoBackEnabled()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemPostActivity.exitFullScreen(SystemPostActivity.this);
                }
            });
        }
        fullVideoView = view;
        // The view is hidden while it is moved into the full-screen container; the page's video size
        // (FullVideoSizeEvent) shows it again.
        view.setVisibility(View.GONE);
        // The root's fitsSystemWindows and top padding are saved before being cleared, so the
        // video can use the whole screen.
        originalFitsSystemWindows = rel_root.getFitsSystemWindows();
        originalPaddingTop = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        // Immersive flags hide the status and navigation bars for the video view.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(view);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        // The window goes full screen too; exitFullVideo swaps these two flags back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * 超过一万显示为 x.xw
     */
    public final String formatCount(String count) {
        // 12345 gives "1.2w", 99999 gives "10.0w", 9999 stays "9999", "007" becomes "7", and
        // non-numeric text comes back unchanged. String.format uses the default locale, so the
        // decimal mark follows it.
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
     * Returns "" when the text is not a valid URL.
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
     * Stored scroll offset for this thread, or 0 when no row exists; a non-numeric threadId throws
     * from parseInt.
     */
    public final int getSavedScrollY() {
        ForumViewStateEntity entity = ForumViewStateDao.findByTid(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    /**
     * 设置楼主状态
     */
    public final String getAuthorState() {
        // With author "abc" the label is 楼主(abc); without an author it is just 楼主.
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
     * shareTitle wins when set, so QfH5_SetShareInfoEvent also changes the title used by sharing
     * and the share dialogs.
     */
    public final String getThreadDetailTitle() {
        if (TextUtils.isEmpty(shareTitle)) {
            return threadTitle;
        } else {
            return shareTitle;
        }

    }

    /**
     * The checks run in order: a tap within a second of the last guarded tap, login, a loaded
     * thread, a bound phone and the face-auth limit. The first one that fails stops the reply; a
     * logged-out user is sent to login.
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
            // The reply targets the thread itself, so ForumReplySuccessEvent will send "0" as its
            // target.
            allowReply = false;

            if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(1)) {
                return;
            }
            // pid "0" addresses the thread; the title is 回复 plus the author label, and the author
            // id goes in the extra slot.
            showReplyView("0", "回复 ", getAuthorState(), this.authorId + "", null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public final void initBottomListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Poster mode 1 opens the share widget; every other mode opens the share sheet.
                if (BaseSettingUtils.getInstance().getSharePosterMode() == 1) {
                    showShareWidgetDialog();
                } else {
                    showShareDialog();
                }
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a comment reply pending (replyPid set and replyId not "0"), a new instance
                // of this activity opens for the thread with toComment; otherwise this page
                // scrolls to its replies through client_view_reply.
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
        // Updates this thread's row or inserts one, reading the offset from the web view, so it
        // must run before the view is released.
        ForumViewStateEntity entity = ForumViewStateDao.findByTid(Integer.parseInt(threadId));
        if (entity == null) {
            ForumViewStateDao.insert(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            entity.setScrollY(getIWebview().getScrollY2());
            DbManager.getInstance().update(entity);
        }
    }

    /**
     * tid is the thread id and idType 1 adds, 0 removes. The success path flips the local
     * collectState rather than reading the response, and failures leave state and icon untouched.
     */
    public final void requestCollect(final int tid, int idType) {
        ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(tid, idType).enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {
                // The progress dialog from the click closes whatever the outcome, unless the
                // activity is finishing.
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
                    tracking.AppLoginTracker.getTracker().newsInfoCollectV2(UrlBuilder.appendUid(new StringBuilder(), ""), tid + "", threadTitle, "4", true);
                } else {
                    collectState = 0;
                    imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    tracking.AppLoginTracker.getTracker().newsInfoCollectV2(UrlBuilder.appendUid(new StringBuilder(), ""), tid + "", threadTitle, "4", false);
                }
            }
        });
    }

    /**
     * Sends the opposite of likedState; on success it posts a like event, adjusts zanCount, tells
     * the page and only then flips likedState. With likedState 0 and zanCount 9, the request sends
     * 1, the count shows 10 and likedState becomes 1.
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
        // The sent action is kept because likedState flips before the tracking and task lines read
        // it.
        final int action = likeState;
        ApiClient.getInstance().create(ForumService.class)
                .requestPingForum(likeState, this.authorId + "", this.threadId + "", this.threadTitle, 3)
                .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                    @Override
                    public void onAfter() {
                        // Clears the in-flight flag after any outcome, which also unblocks
                        // FollowEvent, since it checks the same flag.
                        SystemPostActivity.setLiking(SystemPostActivity.this, false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errCode) {
                        // Only the holder goes back to likedState here; onOtherRet below also sets
                        // the icon back.
                        likeStateHolder.state = likedState;//请求失败，点赞状态恢复
                        isLiking = false;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int errCode) {
                        // A refused like restores both the holder and the icon from the unchanged
                        // likedState.
                        likeStateHolder.state = likedState;//请求失败，点赞状态恢复
                        if (likedState == 0) {
                            likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                        } else {
                            likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                        String url = UrlBuilder.appendUid(new StringBuilder(), "");
                        String uid = "" + UserSession.getInstance().getUid();
                        String token = "" + UserSession.getInstance().getToken();
                        PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                        paiPostLikeEvent.setFid(Integer.valueOf(SystemPostActivity.getEventFid(SystemPostActivity.this)));
                        // likedState still holds the old value, so 0 means this request was a
                        // like.
                        paiPostLikeEvent.setLike(likedState == 0);
                        MyApplication.getBus().post(paiPostLikeEvent);
                        // likedState still holds the old value here, so 0 means this request was a
                        // like and the count (zanCount, not the shown text, which reads "1.2w" from
                        // 10000 up) goes up by one.
                        if (likedState == 0) {
                            int num = ++zanCount;
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(formatCount(String.valueOf(num)));
                        } else {
                            int num = --zanCount;
                            if (num <= 0) {
                                post_zan_num.setVisibility(View.GONE);
                                post_zan_num.setText("");
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount(String.valueOf(num)));
                            }
                        }
                        addReplyLayoutListeners();
                        // A like started by the page (LikeEvent set hasLoadedPage and passed a
                        // callback name) is answered with that function and the selected icon; a
                        // native tap calls client_ping_thread with uid and token quoted.
                        if (hasLoadedPage && onType != null) {
                            likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                            JsInjector.inject(getIWebview(), "" + onType + "(" + url + "," + uid + "," + token + ");");
                        } else {
                            getIWebview().loadUrl("javascript:client_ping_thread(" + url + ",\"" + uid + "\",\"" + token + "\")");
                        }
                        if (likedState == 0) {
                            likedState = 1;
                        } else {
                            likedState = 0;
                        }
                        likeStateHolder.state = likedState;

                        // Tracking sends 1 for a like and 2 for an unlike.
                        if (action == 1) {
                            tracking.AppLoginTracker.getTracker().thumbsUpLogV2(UserIdHelper.getCurrentUserId(), threadId, threadTitle, 1, "4");
                        } else {
                            tracking.AppLoginTracker.getTracker().thumbsUpLogV2(UserIdHelper.getCurrentUserId(), threadId, threadTitle, 2, "4");
                        }

                        //点赞展示底部红包
                        if (action == 1 && data.getData() != null && data.getData().task_info != null) {
                            postBottomRedPacket.bindTask(data.getData().task_info);
                            postBottomRedPacket.showTask(data.getData().task_info);
                        }
                    }
                });
    }
    public int shareOptionFlag;
    public String shareExtraText;
    public ScreenshotObserver screenshotObserver;
    public String shareExtraUrl;
    public ShareViewWidget shareWidget;
    public FrameLayout webLayout;
    public WapAppInterface wapAppInterface;
    public BottomActionDialog bottomActionDialog;
    public String pageUrl;
    public long enterTime;
    public String pageData;
    public int pageIndex;
    public int replyNum;
    public int postType;
    public String shareText;
    public int posterType;
    public String tid = null;
    public int shareFlag = 0;
    public int shareExtraFlag = 0;
    public String pendingText = "";
    public String pendingExtra = "";
    public boolean toComment = false;
    public boolean isScreenshotRegistered = false;

    public final void exitFullVideo() {
        // Tells the engine the view is hidden first, then empties the container and forgets the
        // view.
        if (this.customViewCallback != null) {
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        this.fullVideoView = null;
        // The fitsSystemWindows and top padding values saved by showCustomView are put back on the
        // root layout on leaving full screen.
        this.rel_root.setFitsSystemWindows(originalFitsSystemWindows);
        this.rel_root.setPadding(0, originalPaddingTop, 0, 0);

        // Orientation returns to portrait, undoing the landscape switch made by
        // FullVideoSizeEvent, and the window flags set in showCustomView are swapped back.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        fl_all.setVisibility(View.VISIBLE);
    }


    /**
     * Skipped while the MMKV switch not_save_read_history is on; otherwise one entry with type 1
     * and like count -1 is inserted for the thread.
     */
    public final void saveReadHistory(Params params) {
        boolean status = MMKV.defaultMMKV().getBoolean("not_save_read_history", false);
        if (status) {
            return;
        }
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserSession.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(params.getTid());
        viewHistoryItemEntity.setContent(params.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(params.getReplies());
        viewHistoryItemEntity.setType(1);
        viewHistoryItemEntity.setNum_like(-1);

        ViewHistoryManager.getInstance().insert(viewHistoryItemEntity);
    }

    /**
     * Each badge gets a one-shot layout listener that removes itself, then sits at its icon's
     * right edge minus its width / 2.2 and is raised a quarter of its height: width 44 and icon
     * right 200 give x 180, height 22 gives -5 by integer division.
     */
    public final void addReplyLayoutListeners() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tv_reply_num.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                        tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
                    }
                });

        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        post_zan_num.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                        LogUtil.log("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth()) ;
                        post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
                    }
                });

        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        post_share_num.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        post_share_num.setX(pai_image_share.getRight() - post_share_num.getWidth() / 2.2f);
                        post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
                    }
                });
    }

    /**
     * Shows page/total, for example 2/5.
     */
    public final void setPageText(int totalPage, int page) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(page + "/" + totalPage);
        tvPage.setVisibility(View.VISIBLE);

    }
    public final void setRefreshEnabled(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * Asks the server whether anonymous replies are allowed, then fills replyConfig and opens the
     * reply view from onAfter. The check sends fid and the intent tid, and the reply view also
     * gets Integer.parseInt(tid).
     */
    public final void showReplyView(String targetPid, String titlePrefix, String titleSuffix, String targetExtra,
            String optionsJson, int replyType, Map<String, String> extraParams) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        ForumService service = ApiClient.getInstance().create(ForumService.class);
        HashMap params = new HashMap<>();
        params.put("fid", fid);
        params.put("tid", tid);
        // asks whether anonymous replies are allowed before opening the reply view
        service.getHasOpenAnonymous(params).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {
                // Title parts come from the caller; the placeholder is the configured one, or the
                // default string when none is set.
                SystemPostActivity.accessReplyConfig(SystemPostActivity.this).page_title_pre = titlePrefix;
                SystemPostActivity.this.replyConfig.page_title_after = titleSuffix;
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getReplyPlaceholder())) {
                    SystemPostActivity.this.replyConfig.contentPlaceholder = SystemPostActivity
                            .accessContext(SystemPostActivity.this).getResources()
                            .getString(R.string.video_comment_hint);
                } else {
                    SystemPostActivity.this.replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getReplyPlaceholder();
                }
                ReplyConfig config = SystemPostActivity.this.replyConfig;
                config.login = 0;
                config.content = 1;
                config.style = 0;
                // Without options, emoji, @ and attachments take 1, 1 and 3. With options, emoji,
                // at and section each switch their feature, and a textPlaceholder turns the title
                // into 回复给 plus that text with 回复 removed, so 回复abc becomes abc.
                if (TextUtils.isEmpty(optionsJson)) {
                    config.emoticon = 1;
                    config.at = 1;
                    config.attach = 3;
                } else {
                    JSONObject options = JSON.parseObject(optionsJson);
                    if (options.getBoolean("emoji")) {
                        config.emoticon = 1;
                    } else {
                        config.emoticon = 0;
                    }
                    if (options.getBoolean("at")) {
                        config.at = 1;
                    } else {
                        config.at = 0;
                    }
                    if (options.getBoolean("section")) {
                        config.attach = 1;
                    } else {
                        config.attach = 0;
                    }
                    String textPlaceholder = options.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        config.page_title_pre = "回复给";
                        config.page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                config.filter_type = 0;
                config.callBackName = "";
                // Attachment options are fixed: up to 9 pictures, max size 1280, compression 80,
                // camera shown.
                config.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                config.position = 1;
                // Skips the reply view once the fragment manager is destroyed, when the activity
                // is going away.
                if (!SystemPostActivity.this.getSupportFragmentManager().isDestroyed()) {
                    IWebView webview = SystemPostActivity.accessWebview(SystemPostActivity.this);
                    SystemPostActivity.this.jsReplyView.showReply(SystemPostActivity.this.getSupportFragmentManager(),
                            SystemPostActivity.this.replyConfig, webview, true, replyType,
                            SystemPostActivity.this.fid, Integer.parseInt(SystemPostActivity.this.tid), targetPid,
                            SystemPostActivity.this.authorId + "", targetExtra, SystemPostActivity.this.threadTitle,
                            extraParams, true, SystemPostActivity.this.repostEntity);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable throwable, int code) {
                // A failed check turns anonymous replies off.
                SystemPostActivity.accessReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> entity, int code) {
                SystemPostActivity.accessReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> entity) {
                // anonymous 1 with select_anonymous_btn 1 gives hideUser 2, anonymous 1 alone
                // gives 1, anything else 0; the whole check result is stored on the config too.
                if (entity.getData().anonymous == 1) {
                    if (entity.getData().select_anonymous_btn == 1) {
                        SystemPostActivity.accessReplyConfig(SystemPostActivity.this).hideUser = 2;
                    } else {
                        SystemPostActivity.accessReplyConfig(SystemPostActivity.this).hideUser = 1;
                    }
                } else {
                    SystemPostActivity.accessReplyConfig(SystemPostActivity.this).hideUser = 0;
                }
                SystemPostActivity.accessReplyConfig(SystemPostActivity.this).setCheckAnonymous(entity.getData());
            }
        });
    }

    public final void onPosterCaptured(Bitmap bitmap) {}

    /**
     * Sets up the screen and reads the thread id; only a non-empty id builds pageKey, wires the
     * views and requests base settings.
     */
    @Override
    public void init(Bundle bundle) {
        enterTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        bottomDialog = bottomActionDialog = new BottomActionDialog(mContext);
        // Opened from a link: back returns to the main screen when this is the task root or the
        // login state asks for the main tab. tid and replyid come from the query, and an exception
        // leaves tid empty.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                try {
                    if (isTaskRoot()) {
                        isCollected = true;
                    } else if (LoginStateUtil.needStartMainTab()) {
                        isCollected = true;
                    } else {
                        isCollected = false;
                    }
                    tid = "" + data.getQueryParameter("tid");
                    replyId = "" + data.getQueryParameter("replyid");
                } catch (Exception e) {
                    tid = "";
                }
            }
        } else {
            try {
                // Opened from inside the app: tid, reply_id, target_page, point, toComment and
                // isGoToMain come from the extras; missing extras throw and are swallowed, keeping
                // the defaults.
                tid = "" + getIntent().getExtras().getString("tid", "");
                replyId = "" + getIntent().getExtras().getString("reply_id", "0");
                pageNum = getIntent().getExtras().getInt("target_page", 1);
                point = getIntent().getExtras().getInt("point", 0);
                toComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtil.e("reply_id", "" + replyId);
                LogUtil.e("reply_id", "reply_id==>" + replyId);
                isCollected = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {}
        }
        // the thread the page asks for (forum/view-thread) and hands to its JS bridges
        threadId = tid;
        webLayout = webContainer = (FrameLayout) findViewById(R.id.web_layout);
        if (!StringUtils.isEmpty(tid)) {
            // Current time in ms followed by tid, so 1234 and "56" give "123456"; two pages of one
            // thread still get different keys.
            pageKey = System.currentTimeMillis() + tid;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // Page setup continues once the base settings asked for here arrive, through the observer callback.
            BaseSettingUtils.getInstance().requestBaseSetting(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean received) {
                    SystemPostActivity.accessOnSettingReady(SystemPostActivity.this);
                }
            });
        }
        // A link without a tid gives "null"; only a numeric tid is recorded.
        if (!TextUtils.isEmpty(tid) && TextUtils.isDigitsOnly(tid)) {
            ReadTracker.record(Integer.parseInt(tid));
        }
    }

    /**
     * Stores each tap time and reports true when it came within 1000 ms of the previous one: taps
     * at 5000 and 5800 ms give true. Every call overwrites the stamp, so a steady run of close
     * taps keeps returning true, and onDestroy's read time is measured from the latest stamp.
     */
    public boolean isFastDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long interval = currentTimeMillis - lastClickTime;
        lastClickTime = currentTimeMillis;
        return interval <= 1000L;
    }

    /**
     * Needs a loaded thread; creates the widget once and shares the thread link built from
     * THREAD_PATH plus the intent tid.
     */
    public final void showShareWidgetDialog() {
        if (fid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (shareWidget == null) {
                shareWidget = new ShareViewWidget(mContext, 1);
            }
            ShareEntity entity = shareEntity = new ShareEntity("" + tid, "" + threadTitle, "" + shareText,
                    "" + shareContent, "" + shareImage, 0, shareFlag, shareExtraFlag, shareOptionFlag,
                    "" + shareExtraText, UrlConfig.getUrl(UrlConfig.THREAD_PATH) + tid, shareExtraUrl, wxParams);
            shareWidget.showShare(entity, repostEntity);
        } catch (Exception e) {}
    }

    /**
     * Options and callback are built on the first call only, so later calls reuse the first web
     * view. Capture scrolls through at most 10 pages, and success scrolls the page back to the
     * top.
     */
    public final void capturePoster(WebView webView) {
        if (posterBuilder == null) {
            PosterBuilder.Options options = new PosterBuilder.Options(this);
            options.webView = webView;
            options.scrollCapture = true;
            options.maxPages = 10;
            options.callback = new CaptureCallback() {
                @Override
                public void onStart() {}

                @Override
                public void onSuccess(Bitmap bitmap, boolean finished) {
                    SystemPostActivity.this.pbPoster.setVisibility(View.GONE);
                    SystemPostActivity.this.onPosterCaptured(bitmap);
                    LogUtil.e("cost_time_pic_merg", "" + System.currentTimeMillis());
                    webView.scrollTo(0, 0);
                }

                @Override
                public void onFail(int code, String message) {
                    SystemPostActivity.this.pbPoster.setVisibility(View.GONE);
                }
            };
            posterBuilder = new PosterBuilder(options);
        }
        posterBuilder.start();
    }

    /**
     * Registers once per instance. A screenshot opens the crop-share dialog with the thread's
     * share data, or a toast while fid is still 0.
     */
    public final void registerScreenshotListener() {
        ScreenshotObserver observer = ScreenshotObserver.getInstance(mContext);
        screenshotObserver = observer;
        if (!isScreenshotRegistered && observer != null) {
            observer.setListener(new ScreenshotObserver.Listener() {
                @Override
                public void onShot(String path) {
                    if (SystemPostActivity.accessFid(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.accessActivityContext(SystemPostActivity.this),
                                "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShareEntity entity = new ShareEntity("" + SystemPostActivity.this.tid, "" + getShareTitle(SystemPostActivity.this),
                            "" + SystemPostActivity.this.shareText, "" + SystemPostActivity.this.shareContent, "" + SystemPostActivity.this.shareImage, 0,
                            SystemPostActivity.this.shareFlag, SystemPostActivity.this.shareExtraFlag, SystemPostActivity.this.shareOptionFlag,
                            "" + SystemPostActivity.this.shareExtraText,
                            UrlConfig.getUrl(UrlConfig.THREAD_PATH) + SystemPostActivity.this.tid + "", SystemPostActivity.this.shareExtraUrl,
                            SystemPostActivity.this.wxParams);
                    // The dialog opens on whatever activity is on top when the screenshot arrives.
                    new CropScreenShareDialog().show((BaseActivity) LoginStateUtil.getTopActivity(), path, entity);
                }
            });
            screenshotObserver.startListen();
            isScreenshotRegistered = true;
        }
    }

    /**
     * Shows the poster view for url with the current shareEntity; posterType 1 switches its flag
     * on.
     */
    public void loadShareWeb(String url) {
        NewSharePosterView view = new NewSharePosterView();
        view.setData(url, shareEntity, posterType == 1);
        view.show(this);
    }

    /**
     * Reports how long the page stayed open since enterTime, in ms and in whole seconds (95400 ms
     * gives 95 s); logged-in users add their uid with level "0".
     */
    public final void reportUmengEvent() {
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        entity.setUM_Key_Content_id(tid);
        UserSession session = UserSession.getInstance();
        if (session.isLogin()) {
            entity.setUM_Key_User_ID(session.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("帖子");
        entity.setUM_Key_Content_forum(String.valueOf(fid));
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - enterTime);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - enterTime) / 1000L);
        UserDataSaver.reportContentDetail(mContext, entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 564 with RESULT_OK opens a gift dialog for the author. Request 621 answers a
        // location pick through jsCallbackName: the placeholder name 显示位置 means nothing was chosen
        // and goes back as state 2 with an error, anything else as state 1 with address and
        // coordinates.
        if (requestCode == 564) {
            if (resultCode == Activity.RESULT_OK) {
                GiftDialog giftDialog = new GiftDialog();
                GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                giftSourceEntity.setType(1);
                giftSourceEntity.setToUid(authorId);
                giftSourceEntity.setTargetId(authorId);
                giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            }
        } else if (requestCode == 621) {
            if (data != null) {
                String poiName = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    if (poiName.equals("显示位置")) {
                        JSONObject errorJson = new JSONObject();
                        errorJson.put("error", "未选择位置");
                        JsCallback.invoke(getIWebview(), 2, errorJson.toString(), jsCallbackName);
                    } else {
                        JSONObject successJson = new JSONObject();
                        successJson.put("address", poiName);
                        successJson.put("latitude", latitude);
                        successJson.put("lontitude", lontitude);
                        JsCallback.invoke(getIWebview(), 1, successJson.toString(), jsCallbackName);
                    }
                }
            }


        }

    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_finish) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // A visible full-screen video is hidden first and the page shown again. Otherwise a
        // link-started page returns to the main screen and any other page just finishes.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null)
                customViewCallback.onCustomViewHidden();
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);

        } else {
            if (isCollected) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }
    public ShareEntity shareData;
    public String replyPid = "";

    // 截屏功能
    public ScreenshotObserver screenshotHelper;

    public boolean isNetworkAvailable = true;
    public boolean isSearchShown = false;


    @Override
    public void onDestroy() {
        // Sends the leave report, saves scroll, unregisters, then releases the web view and its
        // container. Everything sits in one try, so a failure skips the remaining steps, but
        // super.onDestroy always runs.
        try {
            // Whole seconds since lastClickTime, truncated: 45900 ms gives 45.
            int readTime = (int) ((System.currentTimeMillis() - lastClickTime) / 1000);
            tracking.AppLoginTracker.getTracker().newsInfoVisitV2(String.valueOf(account.UserSession.getInstance().getUserId()), threadId, threadTitle, "", "1",
                    AppNavigator.getChannel() + "", readTime, "4",
                    System.currentTimeMillis() / 1000 + "", "", "");
            // Scroll is saved before the web view is released, because it reads the offset from
            // that view.
            saveScrollPosition();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                // The bridge is cleared after release, so getIWebview would build a new view.
                getIWebview().release();
                jsBridge = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // Pending tip timeouts are dropped so they never run on a finished page.
            handler.removeCallbacksAndMessages(null);
            reportContentStatistics();
            // Playback is stopped and released and thread timing is cleared.
            VideoPlayerManager.getInstance().stopVideo();
            VideoPlayerManager.getInstance().release();
            ThreadTracker.getInstance().clear();

        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears isNetworkAvailable; every later one, such as a return from
        // another screen, reloads the red-packet task. After a LoginEvent the video resumes and is
        // kept alive.
        if (isNetworkAvailable) {
            isNetworkAvailable = false;
        } else {
            //从其他页面回来后需要去获取下红包状态
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        if (isReplySubmitting) {
            VideoPlayerManager.getInstance().resumeVideo();
            VideoPlayerManager.getInstance().setKeepAlive(true);
            isReplySubmitting = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAppTheme() {
        // Translucent format, no title bar and hardware acceleration; requestWindowFeature only
        // takes effect before content is set.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Deprecated
    public void onEvent(LegacyEvent object) {
    }


    /**
     * Needs a loaded thread. Builds the sheet on first use, fills the share entity and the local
     * flags (collect state, author, red-packet state == 1 and type == 0) and passes the page
     * bitmap; isFirstLoad picks the full sheet over the simple one.
     */
    public void showShareDialog() {
        if (fid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // 初始化
            if (loader == null) {
                initShareDialog();
            }

            shareData = new ShareEntity(threadId + "",
                    getDisplayName() + "", shareLink + "", shareContent + "",
                    shareImage + "", 0, likeNum, errorCount, shareType,
                    directUrl + "", UrlConfig.getUrl(UrlConfig.THREAD_PATH) + threadId, forumId, wxParams);
            LocalShareEntity localShareEntity = new LocalShareEntity(threadId + "", shareLink + "", 0, fid, likeNum, errorCount, allowEditUrl + "", collectState, authorId, bottomRedPacketState == 1, bottomRedPacketType == 0, null);
            localShareEntity.settTitle(getDisplayName());
            // 显示对话框
            if (isFirstLoad) {
                loader.shareFull(true, true, shareData, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                loader.shareSimple(shareData, localShareEntity, getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops only a listener this instance started, and clears the flag so it can register again.
     */
    public void stopScreenShotListen() {
        if (isScreenshotRegistered && screenshotObserver != null) {
            screenshotObserver.stopListen();
            isScreenshotRegistered = false;
        }
    }

    /**
     * Only the page whose pageKey matches saves the image and toasts the result.
     */
    public void onEvent(ImageSaveEvent event) {
        if (event != null && pageKey.equals(event.tag)) {
            SaveImageUtils.saveImage(event.imageUrl, new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String absolutePath) {
                    Toast.makeText(SystemPostActivity.contextForDialog(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(SystemPostActivity.contextForPost(SystemPostActivity.this), error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the cloud ad in this page, answering the stored inspire callback, and clears the
     * preload flag.
     */
    public void onEvent(CloudAdEvent event) {
        if (event != null && pageKey.equals(event.tag)) {
            hasPreload = false;
            CloudAdUtils.instance.showAdInWebView(getIWebview(), event.adUrl, event.adName, inspireCallbackName);
        }
    }

    /**
     * No tag check: every open post page reloads from page 1 after a login, saving scroll first,
     * and marks that video should resume on the next onResume.
     */
    public void onEvent(LoginEvent event) {
        LogUtil.info("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            prepareReload();
            saveScrollPosition();
            ensureSettingsAndLoad();
        }
        isReplySubmitting = true;

    }

    /**
     * String form; it always returns true, so the engine never loads the URL itself. Web addresses
     * open in SystemWebviewActivity as a new task; a custom scheme that no app handles is dropped.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.info("bbbbb", url + "");
        // http开头的网址，用自己的webview跳转，如果有打开外部浏览器的需求，添加相应跳转即可
        if (url.startsWith("tel:")) {
            // A Web Page using Intent to make phone calls in Android.
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            AppNavigator.openUrlWithLogin(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent i = new Intent(mContext, SystemWebviewActivity.class);
            i.putExtra("url", url);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        } else {
            // 自定义的scheme
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception ignored) {
            }

        }
        return true;
    }

    /**
     * Reports only a failed login, as state 0 with an error, and only when the page named a
     * callback.
     */
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        LogUtil.info("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {
            if (!account.UserSession.getInstance().isLogin() && !TextUtils.isEmpty(event.getCallbackName())) {
                JSON json = JsonPairHelper.singleEntry("error", "登录失败");
                String callback = "javascript:" + event.getCallbackName() + "(0," + json.toString() + ");";
                getIWebview().runJs(callback);
            }
        }
    }

    /**
     * Success sends uid, name, avatar, device id and phone as state 1 and reloads the thread;
     * failure sends state 0 with an error.
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!pageKey.equals(event.getTag())) return;
        JSONObject object = new JSONObject();
        if (event.isBindSuccess()) {
            LogUtil.info("QfH5_JumpBindMobileEvent", "bind success");
            String uid = UrlBuilder.appendUid(new StringBuilder(), "");
            String etUserName = account.UserSession.getInstance().getUserName() + "";
            String face = account.UserSession.getInstance().getFace() + "";
            String deviceid = AppNavigator.getEncodedId() + "";
            String phone = account.UserSession.getInstance().getPhone() + "";

            object.put("uid", uid);
            object.put("etUserName", etUserName);
            object.put("face", face);
            object.put("deviceid", deviceid);
            object.put("phone", phone);
            JsCallback.invoke(getIWebview(), 1, object.toString(), event.getFunctionName());
            ensureSettingsAndLoad();
        } else {
            object.put("error", "绑定手机失败");
            JsCallback.invoke(getIWebview(), 0, object.toString(), event.getFunctionName());
            LogUtil.info("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * A fixed content value marks a cancelled scan and goes back as state 2 with an error; any
     * other content goes back as state 1.
     */
    public void onEvent(CaptureEvent event) {
        LogUtil.info("onCaptureEvent", "收到了" + "onCaptureEvent" + event.getContent());
        if (!pageKey.equals(event.getTag())) return;
        if (!event.getContent().equals("qianfan##1024")) {
            // 把结果以json 字符串形式传给 h5页面
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getContent());
            JsCallback.invoke(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
        } else {
            JSON json = JsonPairHelper.singleEntry("error", "取消了扫一扫");
            JsCallback.invoke(getIWebview(), 2, json.toString(), event.getFunctionName());
        }
    }

    /**
     * Same checks as replyFloor without the double-tap guard, then a reply to the thread's author.
     */
    public void onEvent(ReplyClickEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        if (account.UserSession.getInstance().isLogin()) {
            allowReply = false;
            // 如果还没有加载完成
            if (fid == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.instance.isLimited(1)) {
                return;
            }
            //回复楼主
            showReplyView("0", "回复 ", getAuthorLabel(), authorId + "", null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!pageKey.equals(event.getTag())) return;
        JSONObject object = new JSONObject();
        object.put("id", event.getId());
        JsCallback.invoke(getIWebview(), 1, object.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        event.getTag().equals(pageKey);
    }

    /**
     * Marks the like as started by the page so toggleLike answers its callback; a null callback
     * name becomes the text "null".
     */
    public void onEvent(LikeEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        hasLoadedPage = true;
        toggleLike(event.getJsCallbackName() + "");
    }

    /**
     * No tag check; every open instance runs client_reward_jump.
     */
    public void onEvent(RewardPageEvent event) {
        jumpToRewardPage();
    }

    /**
     * followAction 1 unfollows and anything else follows. It shares the isLiking in-flight flag
     * with toggleLike, so a running like blocks a follow and the reverse; only ret 0 calls the
     * page back with the flag, and a follow also reports task progress 2.
     */
    public void onEvent(FollowEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        // followAction 为 1 时取消关注，否则关注
        int followFlag;
        if (event.getFollowAction() == 1) {
            followFlag = 0;
        } else {
            followFlag = 1;
        }
        if (isLiking) {
            return;
        }
        try {
            isLiking = true;
            if (followFlag == 1) {
                showProgress("正在关注用户...");
            } else if (followFlag == 0) {
                showProgress("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception ignored) {
        }
        ApiClient.getInstance().createService(UserService.class).followUser(authorId + "", followFlag).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                if (entity.getRet() == 0) {
                    JsInjector.inject(getWebViewOf(SystemPostActivity.this), event.getCallbackName() + "(" + followFlag + ");");
                    if (followFlag == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        TaskReporter.instance.reportTaskProgress(SystemPostActivity.contextForFollow(SystemPostActivity.this), 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int statusCode) {
            }

            @Override
            public void onAfter() {
                // The flag and the dialog are reset on the UI thread after any outcome.
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLiking(SystemPostActivity.this, false);
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Matched by threadId rather than pageKey, so every open page of this thread adds the reply.
     * Emoji codes become inline images, client_comment_user appends the reply, and the counts
     * grow.
     */
    public void onEvent(ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(threadId)) return;
            TaskReporter.instance.reportTaskProgress(mContext, 4);
            // replyPid when the reply answered a comment, "0" when it answered the thread.
            String replyType = allowReply ? replyPid : "0";
            // 帖子详情内的回复
            forumName = event.getReplyContent() + "";
            {
                // Codes such as [s:12] are looked up in every expression class; a match becomes a
                // 24 by 24 base64 PNG and newlines are removed, while a code without a match stays
                // as text.
                Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
                Matcher matcher = pattern.matcher(forumName);
                while (matcher.find()) {
                    String group = matcher.group();
                    List<ExpressionClassification> classifications = ExpressionDataManager.getInstance().getClassifications();
                    for (ExpressionClassification classification : classifications) {
                        for (EveryExpression expression : classification.allExpression) {
                            if (expression.getName().equals(group)) {
                                String localSmilePath = expression.getLocalSmilePath();
                                Bitmap bm;
                                if (localSmilePath.startsWith(ExpressionDataManager.smileDirPrefix)) {
                                    bm = BitmapFactory.decodeFile(localSmilePath);
                                } else {
                                    bm = BitmapLoader.load(mContext, localSmilePath);
                                }
                                String replacement = "<img src='data:image/png;base64," + Base64Helper.encode(bm) + "' width='24' height='24' />";
                                forumName = forumName.replace(group, replacement);
                                forumName = forumName.replace("\n", "");
                                forumName = forumName.replace("\r", "");
                            }
                        }
                    }
                }
            }

            // JSON.toJSONString quotes and escapes each argument, so quotes or backslashes in the
            // reply stay inside one JS string.
            String addHTML = "javascript:client_comment_user("
                    + JSON.toJSONString(replyType + "") + ","
                    + JSON.toJSONString(account.UserSession.getInstance().getFace() + "") + ","
                    + JSON.toJSONString(account.UserSession.getInstance().getUserName() + "") + ","
                    + JSON.toJSONString(forumName + "") + ","
                    + JSON.toJSONString(event.getReply_username() + "") + ","
                    + JSON.toJSONString(event.getReply_avatar() + "") + ","
                    + JSON.toJSONString(event.getPid() + "") + ")";
            LogUtil.info("ForumReplySuccessEvent", "url: " + addHTML);
            if (WebViewUtils.isX5Available(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(addHTML, new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogHelper.logMessage("s==>", s, "onReceiveValue");
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(addHTML, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogHelper.logMessage("s==>", s, "onReceiveValue");
                    }
                });
            }

            // totalReplies feeds the reply badge, while replyCount below counts floors for paging.
            totalReplies++;
            tv_reply_num.setText(formatCount(String.valueOf(totalReplies)));
            tv_reply_num.setVisibility(View.VISIBLE);
            addReplyLayoutListeners();
            // replyCount holds the floor count as a decimal string, for example "19" becomes 20. If
            // it does not parse, the outer catch skips the page count and the red-packet refresh,
            // but the reply counter above has already been updated.
            int floor = Integer.parseInt(replyCount) + 1;
            replyCount = floor + "";
            // Pages are recounted at 10 floors per page: 20 floors give 2 pages, 21 give 3.
            totalPages = pageCountFor(floor);
            setPageText(totalPages, pageNum);
            // The red-packet task refreshes after one second on the dispatcher.
            ThreadUtils.Dispatcher.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.setReplyTaskInfo(event.getTask_reply_info());
                        postBottomRedPacket.refreshTaskInfo(event.getTask_reply_info());
                    }
                }
            }, 1000);
        } catch (Exception ignored) {
        }
    }

    /**
     * Logged out opens login; otherwise the comment reply screen opens with thread, floor and pid
     * as integers.
     */
    public void onEvent(ReplyItemEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        if (!account.UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        ReportHelper.openCommentReply(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getFloor()), Integer.valueOf(event.getPid()));
    }

    /**
     * Takes the page number reported by the page while pageNum is within totalPages, then updates
     * the label: pageNum 1 of 3 with page 2 reported shows 2/3.
     */
    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(pageKey)) return;
            if (pageNum <= totalPages) {
                pageNum = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(pageNum + "/" + totalPages);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * The name gets (楼主) when the comment text mentions 楼主, the avatar goes in the extra slot, and
     * allowReply with replyPid makes the success event use this pid.
     */
    public void onEvent(ReplyToCommentEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        if (fid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.instance.isLimited(1)) {
            return;
        }
        String replyToName = event.getUsername();
        if (!TextUtils.isEmpty(event.getContent()) && event.getContent().contains("楼主")) {
            replyToName = event.getUsername() + "(楼主)";
        }
        showReplyView(event.getPid(), "回复", replyToName, event.getAvatar(), null, 1, null);
        allowReply = true;
        replyPid = event.getPid();
    }

    /**
     * Opens the ranking list with the thread id as an int (0 when threadId is empty), type 1 and
     * the event's header.
     */
    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        LogUtil.debug("liuxiao", "postActivity rewardlist");
        event.getPage();
        event.getTid();
        String typeHeader = event.getTypeHeader();
        Intent intent = new Intent(this, RankListActivity.class);
        int tid = 0;
        if (!StringUtils.isEmpty(threadId)) {
            tid = Integer.valueOf(threadId);
        }
        intent.putExtra("tid", tid);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", typeHeader);
        startActivity(intent);
    }


    /**
     * Reloads from page 1 without saving scroll.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        if (!pageKey.equals(event.getTag())) return;
        prepareReload();
        ensureSettingsAndLoad();
    }

    /**
     * No tag check; every open page reloads from page 1.
     */
    public void onEvent(DataRefreshEvent event) {
        prepareReload();
        ensureSettingsAndLoad();
    }

    /**
     * Platforms 1 to 5 each call one sharing method of ShareDialogHelper with the page bitmap, 6
     * shares a fresh ShareEntity through ShareHelper, and any other value answers
     * shareFunctionName with state 0 when one is set.
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        LogUtil.info("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareDialogHelper shareDialog = new ShareDialogHelper(mContext, getSupportFragmentManager(), threadId + "", getDisplayName() + "", shareLink + "", shareContent + "", shareImage + "", 0, shareType, wxParams, forumId);
        shareDialog.bitmap = getIWebview().getIView().getDrawingCache();

        switch (event.getPlatform()) {
            case 1:
                shareDialog.shareWechat();
                break;

            case 2:
                shareDialog.shareMoments();
                break;

            case 3:
                shareDialog.shareQq();
                break;

            case 4:
                shareDialog.shareQzone();
                break;

            case 5:
                shareDialog.shareWeibo();
                break;

            case 6:
                shareData = new ShareEntity(threadId + "",
                        getDisplayName() + "", shareLink + "", shareContent + "",
                        shareImage + "", 0, shareType, directUrl);
                ShareHelper.share(mContext, shareData);
                break;
            default:
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSON json = JsonPairHelper.singleEntry("error", "分享平台错误，platforum:0不存在");
                    JsCallback.invoke(getIWebview(), 0, json.toString(), shareFunctionName);
                }
                break;
        }
    }
    public ImageView imageView;
    public int statusValue;
    public int typeValue;

    /**
     * Replaces the share fields from the page; null values become the text "null" through
     * concatenation.
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        this.shareTitle = event.getTitle() + "";
        this.shareLink = event.getUrl() + "";
        this.shareImage = event.getImage() + "";
        this.shareContent = event.getDescription() + "";
        shareType = event.getShareType();
        directUrl = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        // Name of the JS function that the share success and failure handlers report to, for a
        // page on the new JS bridge (fromNewJs); while it is empty, those results are dropped.
        shareFunctionName = event.getFunctionName();
        LogUtil.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + shareTitle + "; shareLink : " + shareLink + ": sahreimg: " + shareImage + "; sharecontent: " + shareContent + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName);

    }

    /**
     * No tag check. After 500 ms on webContainer, pages on the new bridge get state 1 with the
     * platform type.
     */
    public void onEvent(final QfH5_ShareSuccessEvent event) { //分享成功
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject jo = new JSONObject();
                        jo.put("type", event.getPlatType());
                        if (fromNewJs) {
                            JsCallback.invoke(iWebviewOf(SystemPostActivity.this), 1, jo.toString(), shareFunctionName);
                        }
                    } catch (Exception ignored) {

                    }

                }
            }, 500);
        }

    }

    /**
     * Mirrors success with state 0 and the failure reason as error.
     */
    public void onEvent(final QfH5_ShareFailedEvent event) { //分享失败
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject jo = new JSONObject();
                    jo.put("error", event.getFailedReason() + "");
                    if (fromNewJs) {
                        JsCallback.invoke(iWebviewOf(SystemPostActivity.this), 0, jo.toString(), shareFunctionName);
                    }

                }
            }, 500);
        }

    }

    /**
     * Only type 2 acts: hideMenu 1 hides share and collect, any other value shows them.
     */
    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignored until the share sheet has been built.
     */
    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());

        if (event.getHide() == 1) {
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (loader != null)
                loader.setShareHidden(true);
        } else {
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (loader != null)
                loader.setShareHidden(false);
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (loader != null)
                loader.outOpenHidden = true;
        } else {
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (loader != null)
                loader.outOpenHidden = false;
        }
    }

    /**
     * Type 1 opens the main screen first; the page finishes in every case.
     */
    public void onEvent(CloseWebviewEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();

    }

    /**
     * Acts only for page type 1. Result 1 with reward type 4 answers the callback with gold and
     * description, reward type 3 keeps order id, gold and extra for PayResultEvent, and result 2
     * answers state 2 with the error.
     */
    public void onEvent(BannerBackViewEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        if (event.getPageType() != 1) {
            return;
        }

        int resultState = event.getResultState();
        String desc = "";
        if (resultState == 1) {

            if (event.getRewardType() == 4) {
                try {
                    String rewardHttpResult = event.getRewardResult().getContent();
                    // the content is read a second time when the first read is empty
                    if (!StringUtils.isEmpty(rewardHttpResult)
                            || !StringUtils.isEmpty(rewardHttpResult = event.getRewardResult().getContent())) {
                        desc = rewardHttpResult;
                    }
                    JSONObject jo = new JSONObject();
                    jo.put("order_id", 0);
                    jo.put("cash", 0);
                    jo.put("gold", event.getGold());
                    jo.put("desc", desc);
                    JsCallback.invoke(getIWebview(), 1, jo.toString(), event.getFunctionName());
                } catch (Exception ignored) {
                }
            } else if (event.getRewardType() == 3) {
                // Gold is kept in the float density, so 5 reaches client_reward_success as 5.0.
                pageCount = event.getOrderId();
                density = event.getGold();
                forumName2 = event.getExtra();
            }
        } else if (event.getResultState() == 2) {
            JSONObject jo = new JSONObject();
            jo.put("error", event.getError() + "");
            JsCallback.invoke(getIWebview(), 2, jo.toString(), event.getFunctionName());
        }

    }

    /**
     * No tag check. The event object becomes JSON, gets open and err added and is sent inside an
     * array; open also serves as the state.
     */
    public void onEvent(JsOpenRedPacketEvent event) {

        try {
            JSONArray ja = new JSONArray();

            Object source = event.object;
            JSONObject jo;
            if (source != null) {
                jo = (JSONObject) JSON.toJSON(source);
            } else {
                jo = new JSONObject();
            }
            jo.put("open", event.open);
            jo.put("err", event.err);
            ja.add(jo);
            JsCallback.invoke(getIWebview(), event.open, ja.toString(), event.getFunctionName());
        } catch (Exception ignored) {

        }
    }

    /**
     * No tag check; binds the circle task progress to this thread.
     */
    public void onEvent(AnswerRewardSuccessEvent event) {
        CircleTaskManager.getInstance().bindProgress(circle_task_progress, threadId);
    }

    /**
     * Code 9000 for the order kept from BannerBackViewEvent calls client_reward_success with
     * escaped name and face; 9000 for any other order answers its callback after 200 ms; every
     * other code answers with that code as the state.
     */
    public void onEvent(final PayResultEvent event) {
        if (!pageKey.equals(event.getTag())) {
            return;
        }
        if (event.getResultCode() == 9000 && pageCount == event.getOrderId()) {
            String callBackUrl = "javascript:client_reward_success(" + UserSession.getInstance().getUid() + "," + jsStringLiteral(UserSession.getInstance().getUserName()) + "," + jsStringLiteral(UserSession.getInstance().getFaceUrl()) + ",2," + density + "," + jsStringLiteral(forumName2) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(callBackUrl);
            }
        } else if (event.getResultCode() == 9000) {
            ThreadUtils.MainThread.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jo = new JSONObject();
                    jo.put("order_id", event.getOrderId());
                    JsCallback.invoke(iWebviewOf(SystemPostActivity.this), 1, jo.toString(), event.getFunctionName());
                }
            }, 200);
        } else {
            JSONObject jo = new JSONObject();
            jo.put("error", event.getResultText());
            JsCallback.invoke(getIWebview(), event.getResultCode(), jo.toString(), event.getFunctionName());
        }
    }

    private static String jsStringLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * Stores state, limit and type for showShareDialog.
     */
    public void onEvent(SetBottomRedPacketEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        bottomRedPacketState = event.getState();
        bottomRedPacketLimit = event.getLimit();
        bottomRedPacketType = event.getType();
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception ignored) {

        }

    }

    /**
     * No tag check; answers the function stored in dataUrl with sid and uid.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(dataUrl)) {
            return;
        }
        String sid = event.getSid() + "";
        String uid = UrlBuilder.appendUid(new StringBuilder(), "");
        JSONObject jo = new JSONObject();
        jo.put("sid", sid);
        jo.put("uid", uid);
        JsCallback.invoke(getIWebview(), 1, jo.toString(), dataUrl);
        LogUtil.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(dataUrl)) {
            return;
        }
        JSONObject jo = new JSONObject();
        String errorMsg = ConfigHelper.getPaiName(mContext) + "发布失败";
        jo.put("error", errorMsg + "");
        JsCallback.invoke(getIWebview(), 0, jo.toJSONString(), dataUrl);
        LogUtil.e("UploadPaiFailedEvent", "本地圈发布失败");

    }

    /**
     * Stores the page's callback name for pai uploads.
     */
    public void onEvent(PostSideEvent event) {
        if (!pageKey.equals(event.getTag())) {
            return;
        }
        dataUrl = event.getFunctionName();
    }

    /**
     * title holds the callback name from PostThreadEvent; without it the result is dropped. A
     * failure goes back as state 2.
     */
    public void onEvent(UploadForumFailedlEvent event) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        JSON single = JsonPairHelper.singleEntry("error", "帖子发布失败");
        JsCallback.invoke(getIWebview(), 2, single.toString(), title);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * Success sends tid, fid, title and uid as state 1.
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String name = event.getTitle() + "";
        String uid = UrlBuilder.appendUid(new StringBuilder(), "");
        JSONObject jo = new JSONObject();
        jo.put("tid", tid);
        jo.put("fid", fid);
        jo.put("title", name);
        jo.put("uid", uid);
        JsCallback.invoke(getIWebview(), 1, jo.toString(), title);
        LogUtil.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");

    }

    /**
     * A null name becomes "null" and passes the empty test; the callback fires only for the page
     * whose pageKey started the jump.
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtil.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty(event.getFunctionName() + ""))
            return;
        if (!pageKey.equals(event.getFromTag())) {
            return;
        }
        JsCallback.invoke(getIWebview(), 1, "", event.getFunctionName());
    }

    public void onEvent(PostThreadEvent event) {
        if (!pageKey.equals(event.getTag())) {
            return;
        }
        title = event.getFunctionName();
    }

    /**
     * Success sends order id, gift name and count as state 1; failure sends an empty object as
     * state 0.
     */
    public void onEvent(GiftResultEvent event) {

        if (!pageKey.equals(event.getTag())) {
            return;
        }

        JSONObject jo = new JSONObject();
        if (event.getIsSuccess() == 1) {
            jo.put("order_id", event.getOrderId());
            jo.put("name", event.getDisplayEntity().getGiftName());
            jo.put("num", event.getDisplayEntity().getGiftCount());
            JsCallback.invoke(getIWebview(), 1, jo.toString(), event.getJsCallbackName());
            LogUtil.d("赠送礼物成功");
        } else {
            JsCallback.invoke(getIWebview(), 0, jo.toString(), event.getJsCallbackName());
            LogUtil.d("赠送礼物失败");
        }
    }

    /**
     * Any post red packet for this thread reloads every page showing it.
     */
    public void onEvent(SendRedPacketSuccessEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST && threadId.equals(Integer.toString(event.getId()))) {
            ensureSettingsAndLoad();
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST && threadId.equals(Integer.toString(event.getId()))) {
            ensureSettingsAndLoad();
        }
    }

    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        LogUtil.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        JsCallback.invoke(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    /**
     * The share word is stored in forumId; an empty word answers state 2 with an error, anything
     * else state 1.
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        LogUtil.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        forumId = event.getWord();
        postTag = event.getJsCallbackName();
        if (!TextUtils.isEmpty(forumId)) {
            JsCallback.invoke(getIWebview(), 1, "", postTag);
        } else {
            JSON single = JsonPairHelper.singleEntry("error", "口令不能为空哦");
            JsCallback.invoke(getIWebview(), 2, single.toString(), postTag);
        }
    }

    /**
     * No tag check; answers order and package ids.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject jo = new JSONObject();
        jo.put("order_id", event.getOrder_id());
        jo.put("package_id", event.getPackage_id());
        JsCallback.invoke(getIWebview(), 1, jo.toString(), event.getFuncationName());
    }

    /**
     * The face-auth limit stops it; otherwise a type 2 reply opens with the request parameters for
     * the page, and the event's target id goes in the options slot, which showReplyView parses as
     * JSON when not empty.
     */
    public void onEvent(CommentPostEvent event) {
        if (pageKey.equals(event.getTag())) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }

            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("additionalParams", event.getAdditionalParams());
            paramMap.put("requestUrl", event.getRequestUrl());
            paramMap.put("callbackName", event.getJsCallbackName());
            paramMap.put("jsTag", pageKey);
            showReplyView("", "回复 ", getAuthorLabel(), "0", event.getTargetId(), 2, paramMap);
        }
    }


    public void onEvent(CustomForumReplyEvent event) {
        if (pageKey.equals(event.getTag())) {
            // The thread's reply count, raised by one for each reply event on this page before it
            // is shown.
            totalReplies++;
            tv_reply_num.setText(formatCount(String.valueOf(totalReplies)));
            // The page's callback parameters get is_anonymous added and are sent back.
            JSONObject jsonObject = JSON.parseObject(event.getCallbackParams());
            jsonObject.put("is_anonymous", event.getAnonymous());
            JsCallback.invokeWithData(getIWebview(), jsonObject.toString(), event.getCallbackName());
        }
    }

    public void onEvent(UpdateInsipreTask event) {
        if (pageKey.equals(event.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * No tag check; loader is used directly, so the sheet must have been built by an earlier
     * showShareDialog.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        loader.setCustomShareList(list);
        loader.customShareAdapter.webview = getIWebview();
    }

    /**
     * Reveals the video hidden by showCustomView and turns to landscape when width exceeds height;
     * only the system path sets customViewCallback, so X5 full screen never passes this check.
     */
    public void onEvent(FullVideoSizeEvent fullVideoSizeEvent) {
        LogUtil.e("Debug", "收到FullVideoSizeEvent==》width==>" + fullVideoSizeEvent.getWidth() + " height==>" + fullVideoSizeEvent.getHeight());
        if (customViewCallback != null && pageKey.equals(fullVideoSizeEvent.getTag())) {
            if (fullVideoView != null) {
                fullVideoView.setVisibility(View.VISIBLE);
            }
            if (fullVideoSizeEvent.getWidth() > fullVideoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Starts an ad preload for this page and remembers that it did.
     */
    public void onEvent(PreloadInspireEvent event) {

        LogUtil.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (pageKey.equals(event.getTag())) {

            hasPreload = true;
            CloudAdUtils.INSTANCE.preloadInspireAd(mContext, event.getType(), pageKey);
        }
    }

    /**
     * Stores the callback and opens the reward video with type, pageKey and preload flag.
     */
    public void onEvent(InspireVideoEvent event) {
        LogUtil.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (pageKey.equals(event.getTag())) {
            inspireCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", pageKey);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);
        }
    }

    /**
     * Finishes the circle task only for the page that sent the event.
     */
    public void onEvent(CircleTaskFinishEvent event) {
        if (event != null) {
            if (pageKey.equals(event.getTag())) {
                CircleTaskManager.getInstance().finishTask();
            }
        }

    }

    /**
     * Base settings are complete: the web view is set up once (initWebview adds it to
     * webContainer), then the thread's page is requested.
     */
    private void init() {
        if (webContainer != null && webContainer.getChildCount() == 0) {
            initWebview();
        }
        loadPostData();
    }

    /**
     * Reload paths call this so no request starts before base settings are complete.
     */
    public final void ensureSettingsAndLoad() {
        loadWithBaseSetting();
    }

    /**
     * A reload starts again from the first page.
     */
    public final void prepareReload() {
        resetPageState();
    }

    public final void saveScrollPosition() {
        saveScrollState();
    }

    /**
     * Requests directly, without the settings check or the loading view.
     */
    public final void loadThread() {
        loadPostData();
    }

    public final void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
    }

    /**
     * The counts beside the bottom buttons changed: the buttons share the width again.
     */
    public final void refreshUI() {
        adjustButtonWidths();
    }

    public final void bindActions() {
        initBottomListeners();
    }

    public final String getDisplayName() {
        return getThreadDetailTitle();
    }

    public final String getAuthorLabel() {
        return getAuthorState();
    }

    public final int pageCountFor(int count) {
        return getPageCount(count);
    }

    public final void jumpToRewardPage() {
        jumpToReward();
    }

    public final void reportContentStatistics() {
        reportUmengEvent();
    }

    /**
     * A link that opened this page first leaves to the main screen rather than out of the app.
     */
    public final void finishAndGoToMain() {
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }

    public final void initShareDialog() {
        // the sheet buildShareDialog builds, with its switches and the page's listener
        buildShareDialog();
        loader = shareDialog;
    }

    /**
     * Thread URL built from the intent tid.
     */
    public final String getPostUrl() {
        return UrlConfig.getUrl(UrlConfig.THREAD_PATH) + tid;
    }

    /**
     * A relative address is read against the web base of the settings.
     */
    public final String formatUrl(String url) {
        // Absolute http(s) and empty values come back as they are; others are appended to the base
        // with no separator, so base B and a/1 give Ba/1.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return BaseSettingUtils.getInstance().getWebBaseUrl() + url;
    }

    /**
     * Reloads from page 1 without saving scroll; refreshPage below saves scroll first.
     */
    public final void reloadPost() {
        prepareReload();
        ensureSettingsAndLoad();
    }

    public final void refreshPage() {
        prepareReload();
        saveScrollPosition();
        ensureSettingsAndLoad();
    }

    /**
     * Prefixes the command with javascript: and loads it.
     */
    public final void handleWebCommand(String command) {
        getIWebview().loadUrl("javascript:" + command);
    }

    public static ReplyConfig accessReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static Context accessContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context accessActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IWebView accessWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static void accessOnSettingReady(SystemPostActivity activity) {
        activity.loadWithBaseSetting();
    }

    public static int accessFid(SystemPostActivity activity) {
        return activity.fid;
    }

    public static int getEventFid(SystemPostActivity activity) {
        return activity.fid;
    }

    public static void runInit(SystemPostActivity activity) {
        activity.init();
    }

    /**
     * Every failed-state retry tap comes here.
     */
    public static void retryLoad(SystemPostActivity activity) {
        activity.showLoading();
        activity.ensureSettingsAndLoad();
    }

    public static void resetPaging(SystemPostActivity activity) {
        activity.resetPageState();
    }

    public static void resetPageStateOf(SystemPostActivity activity) {
        activity.resetPageState();
    }

    public static void exitFullScreen(SystemPostActivity activity) {
        activity.exitFullVideo();
    }

    public static void setCollectState(SystemPostActivity activity, int collectState) {
        activity.collectState = collectState;
    }

    public static int getCollectState(SystemPostActivity activity) {
        return activity.collectState;
    }

    public static int getLikedState(SystemPostActivity activity) {
        return activity.likedState;
    }

    public static void setFilterType(SystemPostActivity activity, int filterType) {
        activity.filterType = filterType;
    }

    public static void setOrderValue(SystemPostActivity activity, int orderType) {
        activity.orderType = orderType;
    }

    public static int getSortState(SystemPostActivity activity) {
        return activity.reverseState;
    }

    /**
     * The debug switch "poster fixed address" (isPosterFixedAddress) shares the fixed test page.
     */
    public static boolean isTestShare(SystemPostActivity activity) {
        return activity.isPosterFixedAddress;
    }

    public static boolean isPosterFixedAddressOf(SystemPostActivity activity) {
        return activity.isPosterFixedAddress;
    }

    public static boolean canLoadMoreOf(SystemPostActivity activity) {
        return activity.canLoadMore;
    }

    public static boolean isReplyMode(SystemPostActivity activity) {
        return activity.toComment;
    }

    /**
     * Pull-to-refresh works only while the page is scrolled to its top.
     */
    public static void setRefreshEnabledOf(SystemPostActivity activity, boolean atTop) {
        activity.setRefreshEnabled(atTop);
    }

    /**
     * Keeps the flag and the spinner in step; the layout may still be null before binding.
     */
    public static void setRefreshing(SystemPostActivity activity, boolean refreshing) {
        activity.isRefreshing = refreshing;
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * A tap on like hides the "like for a reward" tip.
     */
    public static void setPhotoShown(SystemPostActivity activity, boolean shown) {
        if (activity.praise_tip != null) {
            activity.praise_tip.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Pid of the comment being answered, set by ReplyToCommentEvent.
     */
    public static String getTargetPid(SystemPostActivity activity) {
        return activity.replyPid;
    }

    public static PageJumpDialog getPageJumpDialog(SystemPostActivity activity) {
        return activity.pageJumpDialog;
    }

    public static IWebView getIWebViewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebView getIWebviewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebView iWebviewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebView getWebView(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static LoadingView getLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewToDismiss(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewToFail(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewToRetry(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getFailLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getFailLoadingViewToHide(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getFailLoadingViewToShowError(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getFailLoadingViewForRetry(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getOtherRetLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getOtherRetLoadingViewToHide(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getOtherRetLoadingViewToShowError(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getOtherRetLoadingViewForRetry(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getSuccessLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getSuccessLoadingViewToHide(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Like the other contexts of this page, these all return mContext; the names mark the use.
     */
    public static Context getSelectedIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUnselectedIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getMainColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getGrayColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUncollectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUncollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getActivityContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDialogContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForPost(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForFollow(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForForum(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForLike(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForReply(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForComment(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForSslError(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForSystemSslError(SystemPostActivity activity) {
        return activity.mContext;
    }
}
