/*
 * Shows one forum thread whose HTML is fetched from the server and rendered in a WebView, with a
 * native toolbar, bottom bar and dialogs for paging, liking, collecting, replying, sharing and
 * rewarding. init reads the thread id from a deep-link URI or from intent extras; initViews wires
 * the controls and registers with the application bus, and initWebView configures the page and
 * calls loadPostData. After a page finishes, script calls ask the page for its parameters, which
 * arrive as PostParamsEvent and fill forumId, authorId, title, like, collect and share fields;
 * several actions refuse work while forumId is still 0. The paging fields feed every loadPostData
 * request, and native results go back into the page through javascript: URLs or stored JS
 * callbacks.
 */
package com.pelmevex.app130937.activity.Forum;

import android.animation.Animator;
import account.UserSession;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.api.ForumFollowApi;
import com.pelmevex.app130937.api.PostDetailApi;
import com.pelmevex.app130937.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app130937.activity.Forum.adapter.PostPagerAdapter;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.Pai.RewardActivity;
import com.pelmevex.app130937.activity.ReportActivity;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.event.ChangeReadStatusEvent;
import com.pelmevex.app130937.event.RewardAskEvent;
import com.pelmevex.app130937.event.pay.RewardSuccessEvent;
import com.pelmevex.app130937.event.webview.CancelReplyEvent;
import com.pelmevex.app130937.event.webview.CloseEvent;
import com.pelmevex.app130937.event.webview.CommentUserEvent;
import com.pelmevex.app130937.event.webview.FollowUserEvent;
import com.pelmevex.app130937.event.webview.JumpForumCommentEvent;
import com.pelmevex.app130937.event.webview.LikeClickEvent;
import com.pelmevex.app130937.event.webview.PageChangeEvent;
import com.pelmevex.app130937.event.webview.PostParamsEvent;
import com.pelmevex.app130937.event.reply.ReplySuccessEvent;
import com.pelmevex.app130937.event.webview.ReportClickEvent;
import com.pelmevex.app130937.event.webview.RewardListEvent;
import com.pelmevex.app130937.event.webview.TotalPageEvent;
import com.pelmevex.app130937.event.reward.RewardClickEvent;
import com.pelmevex.app130937.event.reward.RewardResultEvent;
import com.pelmevex.app130937.event.webview.EmptyEvent;
import com.pelmevex.app130937.event.webview.JsCallbackEvent;
import com.pelmevex.app130937.event.webview.OutOpenEvent;
import com.pelmevex.app130937.event.webview.RefreshEvent;
import com.pelmevex.app130937.event.webview.SetShareInfoEvent;
import com.pelmevex.app130937.event.webview.ShareFailedEvent;
import com.pelmevex.app130937.event.webview.ShareOpenEvent;
import com.pelmevex.app130937.event.webview.ShareSuccessEvent;
import com.pelmevex.app130937.event.webview.SharableEvent;
import com.pelmevex.app130937.event.webview.TitleVisibilityEvent;
import com.pelmevex.app130937.event.webview.UserPageEvent;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.pelmevex.app130937.entity.forum.ForumShareEntity;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.pelmevex.app130937.entity.forum.PostStringEntity;
import com.pelmevex.app130937.entity.reward.RewardDataEntity;
import com.pelmevex.app130937.js.InjectedWapChromeClient;
import com.pelmevex.app130937.js.JsCallback;
import com.pelmevex.app130937.js.JsWapCallback;
import com.pelmevex.app130937.js.QfWapH5JsScope;
import com.pelmevex.app130937.js.QfWapJsScope;
import com.wangjing.utilslibrary.StringUtils;
import com.cyrofen.base.util.DrawableUtils;
import com.pelmevex.app130937.util.ResourceUtils;
import com.pelmevex.app130937.util.FileUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app130937.util.ShareUtils;
import com.pelmevex.app130937.util.PreferenceUtils;
import com.pelmevex.app130937.wedgit.share.ShareDialog;
import com.pelmevex.app130937.wedgit.dialog.PhotoDialog;
import com.pelmevex.app130937.wedgit.dialog.RewardDialog;
import com.pelmevex.app130937.wedgit.dialog.ReplyJumpDialog;
import com.pelmevex.app130937.wedgit.dialog.PageSelectDialog;
import com.pelmevex.app130937.wedgit.dialog.SaveImageDialog;
import com.pelmevex.app130937.callback.ApiUrls;
import com.pelmevex.app130937.callback.AppConfig;
import com.pelmevex.app130937.callback.HttpCallback;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.pelmevex.app130937.scanner.util.Base64Utils;
import com.pelmevex.app130937.service.ForumViewStateService;
import com.qianfan.DisplayRules;
import com.squareup.okhttp.Request;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 论坛详情页
 */
public class PostActivity extends BaseActivity {
    /**
     * Request code that onActivityResult answers by reloading the album adapter from the
     * application's selected-image list; request code 720 gets the same handling.
     */
    public static final int REQUEST_CODE_PHOTO = 520;

    /**
     * Set from PostParamsEvent. It stays 0 until the page has reported its parameters, and the
     * share, comment, like and reply handlers treat 0 as "still loading" and only show a toast.
     */
    private int forumId;
    /**
     * Thread author's id from PostParamsEvent; used as the like target, the follow target and the
     * default reply target.
     */
    private int authorId;

    private String threadTitle;

    /**
     * 1 disables the like button and shows the selected icon; 0 re-enables it with the unselected
     * icon; other values leave the button as it is.
     */
    private int likeStatus;
    /**
     * 1 means the thread is collected. Changed by collectTopic and by the share dialog, and copied
     * into shareEntity so both stay in step.
     */
    private int collectStatus;

    /**
     * Share link, image and description come first from PostParamsEvent and are overwritten
     * whenever the page sends SetShareInfoEvent.
     */
    private String shareLink;
    private String shareImageUrl;
    private String shareDescription;
    /**
     * Kept as text but parsed with Integer.parseInt when the page count is computed and when a
     * reply succeeds, so it must hold a number once set.
     */
    private String replyCount;
    /**
     * Created on the first showShareDialog call and then reused together with shareDialog, so
     * later calls keep the first snapshot of the share text and bitmap.
     */
    private ForumShareEntity shareEntity;
    private ShareDialog shareDialog;
    private ReplyJumpDialog replyJumpDialog;
    private ProgressDialog progressDialog;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    /**
     * Not bound by ButterKnife; initViews looks it up, so it stays null when the activity opens
     * with an empty tid.
     */
    WebView webView;
    private String commentHtml;
    /**
     * Four-column vertical grid created in initHeaderActions alongside the album adapter.
     */
    StaggeredGridLayoutManager layoutManager;
    /**
     * Holds photos picked for a reply; refreshed in onActivityResult and cleared after a reply
     * succeeds.
     */
    private PostAlbumAdapter albumAdapter;
    private RewardDialog rewardDialog;
    @BindView(R.id.tv_page)
    TextView tvPage;
    PostPagerAdapter pagerAdapter;
    private PageSelectDialog pageDialog;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.rlCollect)
    RelativeLayout rlCollect;
    @BindView(R.id.imvCollect)
    ImageView imvCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.imvLike)
    ImageView imvLike;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.img_write_comment)
    ImageView imgWriteComment;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private PhotoDialog photoDialog;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout rotate_header_web_view_frame;
    /**
     * Callback handed over by onShowFileChooser while the page waits for a file. It is answered
     * with null on cancel, on dismissal or when a new chooser replaces it, or with the picked URIs
     * in onActivityResult, and is cleared after each answer.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private SaveImageDialog saveImageDialog;
    /**
     * True when the intent carried a reply id other than "0"; onPageFinished then scrolls to the
     * bottom once and clears it.
     */
    private boolean scrollToReply = false;
    /**
     * Thread id as text. An empty value stops init from building the views; collect, report,
     * reward and view-state code parse it as an int.
     */
    private String tid = null;
    /**
     * "0" means no particular reply is targeted; any other value is sent to the server and changes
     * what the comment button does.
     */
    private String replyId = "0";
    /**
     * favoriteApi serves both likes and collects; followApi serves follow and unfollow.
     */
    private ForumFollowApi<SimpleReplyEntity> followApi = new ForumFollowApi<>();
    private EntityRequester<SimpleReplyEntity> favoriteApi = new EntityRequester<SimpleReplyEntity>();
    /**
     * Shared guard for requestLike and the follow handler: while either request is in flight, a
     * new like or follow call is skipped.
     */
    private boolean requesting = false;
    /**
     * Static, so one requester instance is shared by every PostActivity in the process and created
     * lazily by loadPostData.
     */
    private static PostDetailApi<PostStringEntity> postDetailApi;
    /**
     * False after the thread-level comment screen is opened, true after a reply to one floor;
     * ReplySuccessEvent then sends replyTargetId or "0" to the page.
     */
    private boolean replyToFlag = true;
    private String replyTargetId = "";
    private String replyPlaceholder = "";
    private boolean hasPendingChange = false;
    /**
     * When true, back and the close button open MainTabActivity before finishing, so the user does
     * not leave the app from a deep link.
     */
    private boolean fromExternalLink = false;
    /**
     * Set by the toComment extra or the comment button; makes the next finished page call
     * client_view_reply, and skips one reply-badge update in PostParamsEvent.
     */
    private boolean scrollToComment = false;
    /**
     * Only the first loadPostData call shows the full loading view; refreshes and page changes
     * rely on the progress bar.
     */
    private boolean firstLoad = true;
    /**
     * One-shot flag: only the first finished page restores the saved scroll offset.
     */
    private boolean restoreScroll = true;
    private boolean pageReady = false;
    /**
     * Looked up by id separately from imvLike; this is the view the like animation and like icon
     * changes act on.
     */
    ImageView likeImage;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    /**
     * Filter, sort and author-only options sent with each detail request; resetPaging restores
     * these defaults of 0, 2 and 0.
     */
    private int filterType = 0;
    private int sortType = 2;
    private int onlyAuthor = 0;

    /**
     * currentPage is 1-based and totalPages is never set below 1 by computePageCount; pointType
     * comes from the "point" extra and is only passed to the server.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private int pointType = 0;

    /**
     * When true, dismissing the photo dialog answers the pending file callback with null. The take
     * and pick buttons set it false so the callback waits for onActivityResult instead.
     */
    private boolean keepFileCallback = true;
    /**
     * Set by the comment button so the progress bar stays hidden while the page scrolls to the
     * replies; reset when a new page starts.
     */
    private boolean hideProgress = false;
    /**
     * Time of the last write-comment tap, used by isFastDoubleClick.
     */
    long lastClickTime;

    @Override
    public void setAppTheme() {
        // Translucent format, no title bar and, on API 11 and later, hardware acceleration for the
        // whole window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be inflated and bound before any of the init helpers below touch them.
        setContentView(R.layout.activity_post);
        ButterKnife.bind(this);
        rewardDialog = new RewardDialog();
        saveImageDialog = new SaveImageDialog(mContext);
        // Deep-link path: only the "tid" query parameter is read; a missing parameter or a parsing
        // failure gives an empty tid, and every other option keeps its default.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {//第三方过来的链接
            Uri mUri = getIntent().getData();
            try {
                if (mUri != null) {
                    fromExternalLink = true;
                    tid = mUri.getQueryParameter("tid") == null ? "" : mUri.getQueryParameter("tid");
                }
            } catch (Exception e) {
                e.printStackTrace();
                tid = "";
            }
        } else {
            try {
                // Normal path: all options come from the extras, with defaults of empty tid, reply
                // "0", page 1 and point 0; a missing extras bundle is caught and leaves those
                // defaults.
                tid = getIntent().getExtras().getString("tid", "");
                replyId = getIntent().getExtras().getString("reply_id", "0") + "";
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                pointType = getIntent().getExtras().getInt("point", 0);
                scrollToComment = getIntent().getExtras().getBoolean("toComment", false);

                LogUtil.debug("reply_id", replyId + "");
                // Any reply id other than empty or "0" turns on the jump to the bottom; for
                // example "123" sets scrollToReply, "0" clears it.
                if (!StringUtils.isEmpty(replyId) && !replyId.equals("0")) {
                    scrollToReply = true;
                } else {
                    scrollToReply = false;
                }

                LogUtil.debug("reply_id", "reply_id==>" + replyId);
                // The isGoToMain extra marks the screen as opened from outside, so back navigation
                // goes to the main tab.
                fromExternalLink = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //第三方过来的链接
        if (fromExternalLink) {
            // The share SDK is initialised here for deep-link launches; initViews initialises it
            // again for all launches with a tid.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareSDK.initSDK(PostActivity.this);
                }
            });
        }
        // With an empty tid only a toast is shown; the views and the WebView are never
        // initialised, but the photo dialog still is.
        if (StringUtils.isEmpty(tid)) {
            Toast.makeText(mContext, "tid不能为空或者null", Toast.LENGTH_SHORT).show();
        } else {
            initViews();
            initWebView();
        }

        initPhotoDialog();
    }

    /**
     * Builds the chooser shown when a page file input asks for an image, and routes its outcome to
     * fileChooserCallback.
     */
    private void initPhotoDialog() {
        photoDialog = new PhotoDialog(mContext);
        photoDialog.setOnPhotoClickListener(new PhotoDialog.OnPhotoClickListener() {
            @Override
            public void onTakePhoto(View v) {
                // Cleared before dismiss so the dismiss listener keeps the callback for
                // onActivityResult.
                keepFileCallback = false;
                Intent cIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                cIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // The temp path goes to preferences under "temppath" so onActivityResult can read
                // it back for request code 3 and turn it into a content URI.
                String path = FileUtil.createTempImageFile(PostActivity.this).getAbsolutePath();
                PreferenceUtils.putString("temppath", path);
                File temp = new File(path);
                cIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
                // Request code 3 is the camera path and 2 the gallery path; onActivityResult tells
                // them apart by these codes.
                PostActivity.this.startActivityForResult(
                        Intent.createChooser(cIntent, "File Chooser"), 3);
                photoDialog.dismiss();
            }

            @Override
            public void onPickPhoto(View v) {
                keepFileCallback = false;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                PostActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), 2);
                photoDialog.dismiss();
            }

            @Override
            public void onCancel(View v) {
                // Cancel answers the page directly with null, so the flag is cleared to stop the
                // dismiss listener from answering a second time.
                keepFileCallback = false;
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                photoDialog.dismiss();
            }
        });

        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e("setOnDismissListener", "isNeedToSetNull:" + keepFileCallback);
                if (fileChooserCallback != null && keepFileCallback) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
            }
        });
    }

    /**
     * Configures scripting, zoom, storage and caching, installs the URL, chrome and long-press
     * handlers, then starts the first detail request.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        LogUtil.debug("initWebview", "系统UA==》" + userAgent);
        LogUtil.debug("initWebview", "设置的UA==》" + AppConfig.USER_AGENT);
        // The app agent string is appended to the engine's own, separated by a semicolon, so the
        // server sees both.
        webSettings.setUserAgentString(userAgent + ";" + AppConfig.USER_AGENT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultFontSize(16);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);//多窗口
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Caching is turned off so every load, including refresh and page changes, asks the server
        // again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        Bundle data = new Bundle();
        // The drawing cache is kept so the share code can take a bitmap of the page.
        webView.getView().setDrawingCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                Uri target = Uri.parse(s);
                String baseHost = Uri.parse(ApiUrls.BASE_URL).getHost();
                if (target.getHost() != null && target.getHost().equalsIgnoreCase(baseHost)) {
                    view.loadUrl(s);
                } else {
                    try {
                        PostActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
            }

            @Override
            public void onDetectedBlankScreen(String s, int i) {
                super.onDetectedBlankScreen(s, i);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书无效时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                try {
                    pageReady = false;
                    hideProgress = false;
                    if (icon_share != null) {
                        icon_share.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String genHtml = "tell_client_params";
                            view.loadUrl("javascript:" + genHtml + "()");
                        }
                    }, 300);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String genHtml = "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}";
                            view.loadUrl("javascript:" + genHtml);
                        }
                    }, 300);
                    // Ends any pull-to-refresh still running, then marks the page ready and
                    // re-enables the share icon.
                    rotate_header_web_view_frame.refreshComplete();
                    pageReady = true;
                    icon_share.setEnabled(true);
                    if (scrollToReply) {
                        //滚动
                        try {
                            // A very large offset scrolls to the bottom of the content; the flag
                            // is cleared so later loads stay where they are.
                            view.getView().scrollBy(0, 1000000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        scrollToReply = false;
                    }
                    // The flag is cleared before the delayed script runs, so the jump to the
                    // replies happens once per request.
                    if (scrollToComment) {
                        scrollToComment = false;
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:client_view_reply();");
                            }
                        }, 300);
                    }
                    // The saved offset for this tid, or 0 if none, is applied only on the first
                    // finished page of this activity.
                    int scrollY = getSavedScrollY();
                    LogUtil.info("webview scrollY:" + scrollY);
                    if (restoreScroll) {
                        view.getView().scrollBy(0, scrollY);
                        restoreScroll = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The chrome client exposes two script interfaces, under the names "QFWap" and "QFH5".
        webView.setWebChromeClient(new PostChromeClient("QFWap", QfWapJsScope.class, "QFH5", QfWapH5JsScope.class));
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on an image offers to save it by the image URL in the hit result;
                // returning false leaves the default handling in place.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                LogUtil.info("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    saveImageDialog.showSaveImage(hitTestResult.getExtra());
                }
                return false;
            }
        });
        loadPostData();
    }

    /**
     * Requests the thread HTML for the current tid with the paging fields, session token, admin
     * flag and device details, and loads the result into the WebView.
     */
    private void loadPostData() {
        try {
            String token = "";
            // Guests send an empty token.
            if (UserSession.getInstance().isLogin()) {
                token = UserSession.getInstance().getUserDataEntity().getLogin_token();
            }
            if (postDetailApi == null) {
                postDetailApi = new PostDetailApi<>();
            }
            // The full loading view is shown only for the first request of this activity.
            if (firstLoad) {
                if (mLoadingView != null) mLoadingView.showLoading(true);
                firstLoad = false;
            }
            // Sent as the text 1 for administrators and 0 otherwise.
            int admin = 0;
            if (UserSession.getInstance().getIsAdmin()) {
                admin = 1;
            }
            // Every value is sent as text; the paging fields currentPage, filterType, sortType,
            // onlyAuthor and replyId decide which slice of the thread comes back.
            postDetailApi.requestPostDetail("" + tid, "" + UserSession.getInstance().getUid(),
                    token, MyApplication.getDeviceId_2(), "2",
                    "" + ResourceUtils.getMetaData(mContext, AppConfig.META_KEY),
                    AppConfig.USER_AGENT, "" + MyApplication.getNetworkType(),
                    "220", AppConfig.CLIENT_ID,
                    "" + filterType, "" + sortType, "" + onlyAuthor, "" + (replyId), "" + currentPage, "" + pointType, "" + admin, new HttpCallback<PostStringEntity>() {
                        @Override
                        public void onResponse(PostStringEntity response) {
                            handlePostDetail(response);
                        }

                        public void handlePostDetail(PostStringEntity response) {
                            if (mLoadingView != null) mLoadingView.dismissLoading();
                            // Only ret 0 with non-empty HTML loads anything; the base URL makes
                            // relative links resolve against BASE_URL and keeps them on the host
                            // that shouldOverrideUrlLoading loads in place. Other results just
                            // dismiss the loading view.
                            if (response.getRet() == 0) {
                                if (!TextUtils.isEmpty(response.getData().getData()))
                                    webView.loadDataWithBaseURL("" + ApiUrls.BASE_URL, "" + response.getData().getData(), "text/html", "utf-8", null);
                                LogUtil.debug("onResponse", "" + response.getData().getData());
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            super.onError(request, e);
                            // On a network failure the failed view offers a retry that repeats the
                            // same request with the current fields.
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoading();
                                mLoadingView.showFailed();
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadPostData();
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the WebView, toolbar, pull-to-refresh header, page dialogs and collect button,
     * registers with the bus and initialises sharing, then wires the header and bottom actions.
     */
    private void initViews() {
        setSlideBack();
        webView = (WebView) findViewById(R.id.webview);
        likeImage = (ImageView) findViewById(R.id.imv_like);
        setSupportActionBar(toolbar);
        pageDialog = new PageSelectDialog(mContext);
        replyJumpDialog = new ReplyJumpDialog(mContext);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        final StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, ResourceUtils.dp2px(this, 20), 0, ResourceUtils.dp2px(this, 20));
        header.initWithString(ResourceUtils.getString(R.string.post_string));
        rotate_header_web_view_frame.setDurationToCloseHeader(500);
        rotate_header_web_view_frame.setHeaderView(header);
        rotate_header_web_view_frame.addPtrUIHandler(header);
        rotate_header_web_view_frame.setLastUpdateTimeRelateObject(this);
        rotate_header_web_view_frame.setPtrHandler(new PtrHandler() {
            // Pull-to-refresh may start only when the page is at the top, with scrollY of 0 or 1.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return webView.getView().getScrollY() <= 1;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ll_bottom.setVisibility(View.VISIBLE);
                saveViewState();
                resetPaging();
                loadPostData();
            }
        });
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page picker with the current and total page counts, anchored to the
                // toolbar.
                pageDialog.showPages(totalPages, currentPage, toolbar);
            }
        });
        pageDialog.setOnPageSelectListener(new PageSelectDialog.OnPageSelectListener() {
            @Override
            public void onDismiss() {
                // The cover and arrow icon track the dialog state; setBounds is needed because
                // setCompoundDrawables uses the drawable's bounds as given.
                cover.startAnimation(pageDialog.getDismissAnimation(mContext));
                cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(pageDialog.getShowAnimation(mContext));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            // Choosing a page drops any target reply so the server returns that page rather than
            // the page holding the reply.
            @Override
            public void onPageSelected(int page) {
                currentPage = page;
                replyId = "0";
                loadPostData();
            }
        });
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle depends on collectStatus: 1 sends type 0 to uncollect and anything
                // else sends type 1; tid must parse as an int.
                if (collectStatus == 1) {
                    progressDialog.setMessage("正在取消收藏...");
                    collectTopic(Integer.parseInt(tid), 0);
                } else {
                    progressDialog.setMessage("正在收藏...");
                    collectTopic(Integer.parseInt(tid), 1);
                }
            }
        });
        pagerAdapter = new PostPagerAdapter(getSupportFragmentManager());
        // From here the onEvent methods receive bus events; onDestroy unregisters.
        MyApplication.getBus().register(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // If the share SDK cannot start, the activity closes.
        try {
            ShareSDK.initSDK(this);
        } catch (Exception e) {
            e.printStackTrace();
            this.finish();
        }
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        initHeaderActions();
        initBottomClicks();
    }

    /**
     * Refuses with a toast until the page has reported its forum id. The first successful call
     * snapshots the current share fields, collect state, author and page bitmap into shareEntity
     * and builds the dialog; later calls only show it again.
     */
    public void showShareDialog() {

        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
        } else {
            if (shareEntity == null) {
                shareEntity = new ForumShareEntity(tid, "" + threadTitle, "" + shareLink, "" + shareDescription, "" + shareImageUrl, 0);
                LogUtil.debug("PostActivity", "" + shareEntity);
                shareEntity.setBitmap(webView.getDrawingCache());
                shareEntity.setIsCollect(collectStatus);
                shareEntity.setAuthorId(authorId);
                shareDialog = new ShareDialog(mContext, shareEntity);
                shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {

                    @Override
                    public void onRefresh() {
                        //刷新数据
                        resetPaging();
                        //刷新时保存内容进度开关
                        saveViewState();
                        loadPostData();
                    }

                    @Override
                    public void onOrderChanged(int filterType) {
                        //切换排序方式
                        PostActivity.this.filterType = filterType;
                        currentPage = 1;
                        loadPostData();

                    }

                    @Override
                    public void onOnlyAuthorChanged(int onlyAuthor) {
                        //切换只看楼主
                        PostActivity.this.onlyAuthor = onlyAuthor;
                        if (PostActivity.this.onlyAuthor == 1) {
                            PostActivity.this.sortType = 2;
                        }
                        currentPage = 1;
                        loadPostData();
                    }

                    @Override
                    public void onJumpPage() {
                        //弹出页面跳转回复框
                        replyJumpDialog.getPageEdit().setText(null);
                        String str = "当前" + currentPage + "/" + totalPages + "页";
                        replyJumpDialog.getPageTip().setText(str);
                        replyJumpDialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        replyJumpDialog.show();
                    }

                    @Override
                    public void onCollectChanged(int isCollect) {
                        //收藏操作
                        collectStatus = isCollect;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(isCollect);
                        }
                        if (collectStatus == 1) {
                            imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                        } else {
                            imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                        }
                    }
                });
            }
            shareDialog.show();
        }
    }

    /**
     * Sets up the album grid and the share and comment buttons in the header area.
     */
    private void initHeaderActions() {
        layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        albumAdapter = new PostAlbumAdapter(this);
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no target reply the page is asked to scroll to its replies while the
                // progress bar stays hidden. When this screen was opened for a specific reply, a
                // new PostActivity for the same tid is started with toComment set, so it opens on
                // the replies instead.
                if (TextUtils.isEmpty(replyId) || replyId.equals("0")) {
                    if (webView != null) {
                        scrollToComment = true;
                        hideProgress = true;
                        webView.loadUrl("javascript:client_view_reply();");
                    }
                } else {
                    if (webView != null) {
                        Intent intent = new Intent(PostActivity.this, PostActivity.class);
                        intent.putExtra("tid", "" + tid);
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * 底部写评论按钮点击事件
     */
    private void initBottomClicks() {
        // The write-comment button ignores rapid repeat taps, sends guests to login and waits for
        // the forum id before opening the reply editor.
        imgWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastDoubleClick()) {
                } else {
                    if (UserSession.getInstance().isLogin()) {
                        if (forumId == 0) {
                            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        } else {
                            // Marks the next successful reply as a thread-level comment, so
                            // ReplySuccessEvent sends uid "0".
                            replyToFlag = false;
                            if (ResourceUtils.canPublish(mContext, 3)) {
                                Intent cIntent = new Intent(PostActivity.this, PostPublicActivity.class);
                                cIntent.putExtra("t_id", tid);
                                cIntent.putExtra("p_id", "0");
                                cIntent.putExtra("fid", forumId + "");
                                // For a thread-level comment the reply target is the author,
                                // passed both as replyId and r_Id.
                                cIntent.putExtra("replyId", Integer.toString(authorId));  //被回复人ID
                                cIntent.putExtra("r_Id", Integer.toString(authorId));
                                cIntent.putExtra("r_Name", "楼主"); //被回复人名字
                                cIntent.putExtra("threadtitle", threadTitle + "");  //帖子标题
                                startActivity(cIntent);
                            }
                        }
                    } else {
                        startActivity(new Intent(PostActivity.this, LoginActivity.class));
                    }
                }
            }
        });

        rl_forum_detail_like.setOnClickListener(new View.OnClickListener() {
            // Clicks from the button report success through client_ping_thread rather than a JS
            // callback.
            @Override
            public void onClick(View view) {
                likeFromEvent = false;
                if (UserSession.getInstance().isLogin()) {
                    if (forumId == 0) {
                        Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                    } else {
                        // The button is disabled while the animation runs; at its end the selected
                        // icon is shown before the request, and requestLike restores the
                        // unselected icon if the server refuses.
                        AnimatorSet likeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                        likeAnimator.setTarget(likeImage);
                        likeAnimator.start();
                        likeAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                rl_forum_detail_like.setEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                try {
                                    rl_forum_detail_like.setEnabled(true);
                                    likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                                    requestLike(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    Intent cactIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(cactIntent);
                }
            }
        });

        // Input is parsed as an int; non-numeric input falls back to 0 and is rejected. Only
        // 1..totalPages is accepted, so with 5 pages "7" shows an error and "3" loads page 3.
        replyJumpDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jumpPageNum = replyJumpDialog.getPageEdit().getText().toString();
                if (StringUtils.isEmpty(jumpPageNum.trim())) {
                    Toast.makeText(PostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                } else {
                    int toPage = 0;
                    try {
                        toPage = Integer.valueOf(jumpPageNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (toPage >= 1 && toPage <= totalPages) {
                        currentPage = toPage;
                        hideKeyboard();
                        replyJumpDialog.dismiss();
                        loadPostData();
                    } else {
                        Toast.makeText(PostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        replyJumpDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the dialog closes so its focused field can still
                // supply a window token.
                hideKeyboard();
                replyJumpDialog.dismiss();
            }
        });
    }

    /**
     * Places the reply and like count badges over the corner of their icons once layout has
     * measured them; each listener removes itself, so it runs once per call.
     */
    private void initCountLayout() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // x is the icon's right edge minus the badge width divided by 2.2; a 22 px badge
                // next to an icon ending at 300 lands at 290.
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });

        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtil.info("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                // The like badge is aligned vertically with the reply badge.
                post_zan_num.setY(tv_reply_num.getY());
            }
        });
    }

    /**
     * Returns the read options and page counters to their defaults and tells the share dialog;
     * replyId is left as it is.
     */
    private void resetPaging() {
        currentPage = 1;
        filterType = 0;
        sortType = 2;
        onlyAuthor = 0;
        currentPage = 1;
        totalPages = 1;
        if (shareDialog != null) {
            shareDialog.setReadStatus(filterType, onlyAuthor);
        }
    }

    /**
     * Treats a tap within 1000 ms of the previous one as a repeat. lastClickTime is updated even
     * for rejected taps, so taps at 0, 800 and 1600 ms reject the second and third.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                albumAdapter.replacePhotos(MyApplication.getmSeletedImg());
                break;
            case 720:
                albumAdapter.replacePhotos(MyApplication.getmSeletedImg());
                break;
            default:
                break;
        }
        if (fileChooserCallback == null) {
            return;
        }
        Uri[] us = null;
        // Only RESULT_OK can produce URIs: request 3 turns the saved camera path into a content
        // URI, request 2 uses the returned data string. Any other outcome delivers null, and the
        // callback is always answered and cleared.
        if (resultCode == Activity.RESULT_OK) {
            //相机返回了
            if (requestCode == 3) {
                String path = PreferenceUtils.getString("temppath", "");
                if (!path.equals("")) {
                    File pf = new File(path);
                    us = new Uri[]{getImageContentUri(mContext, pf)};
                }
            } else if (requestCode == 2 && data != null) {
                String picPath = data.getDataString();
                if (!picPath.equals("")) {
                    us = new Uri[]{Uri.parse(picPath)};
                }
            }

        }
        fileChooserCallback.onReceiveValue(us);
        fileChooserCallback = null;
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            // The cursor is closed on both branches before returning.
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private void hideKeyboard() {
        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window when there is one, and falls back to the page-jump
        // field's window otherwise.
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(replyJumpDialog.getPageEdit().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @OnClick
    public void onClick(View v) {
        // The close button finishes the screen and, for deep-link launches, first opens the main
        // tab in a new task.
        switch (v.getId()) {
            case R.id.rl_finish:
                if (fromExternalLink) {
                    Intent intent = new Intent(this, MainTabActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same flow as the write-comment button but started from the page: guests go to login, and the
     * editor opens only when the forum id is known and publishing is allowed.
     */
    public void onEvent(JumpForumCommentEvent event) {
        if (UserSession.getInstance().isLogin()) {
            replyToFlag = false;
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            } else {
                if (ResourceUtils.canPublish(mContext, 3)) {
                    Intent intent = new Intent(this, PostPublicActivity.class);
                    intent.putExtra("t_id", tid);
                    intent.putExtra("p_id", "0");
                    intent.putExtra("fid", forumId + "");
                    intent.putExtra("replyId", Integer.toString(authorId));  //被回复人ID
                    intent.putExtra("r_Id", Integer.toString(authorId));
                    intent.putExtra("r_Name", "楼主"); //被回复人名字
                    intent.putExtra("threadtitle", threadTitle + "");  //帖子标题
                    startActivity(intent);
                }
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Ignored unless the event's tid matches this screen's tid as text. It fills the thread
     * fields, records the view in history, updates reply, page, like and collect UI, and shows the
     * collect button.
     */
    public void onEvent(PostParamsEvent event) {
        LogUtil.debug("onEvent", "收到了Client_get_paramsEvent");
        if (tid.equals("" + event.getTid())) {
            tid = "" + event.getTid();
            forumId = event.getFid();
            authorId = event.getAuthorId();
            threadTitle = event.getTitle();
            likeStatus = event.getLikeStatus();
            collectStatus = event.getCollectStatus();
            shareLink = event.getShareLink();
            shareImageUrl = event.getShareImage();
            shareDescription = event.getShareContent();
            replyCount = event.getReplyNum() + "";
            saveViewHistory(event);
            // A pending jump to the comments consumes the flag and skips the reply badge update
            // this time.
            if (scrollToComment) {
                scrollToComment = false;
            } else {
                if (!TextUtils.isEmpty(replyCount) && !replyCount.equals("0")) {
                    tv_reply_num.setVisibility(View.VISIBLE);
                    tv_reply_num.setText("" + replyCount);
                    initCountLayout();
                } else {
                    tv_reply_num.setVisibility(View.INVISIBLE);
                }
            }

            // Pages are derived from the reply count at 10 per page; a later TotalPageEvent can
            // override this.
            totalPages = computePageCount(Integer.parseInt(replyCount));
            LogUtil.debug("Client_get_paramsEvent", "totalPages==>" + totalPages);
            if (likeStatus == 1) {
                rl_forum_detail_like.setEnabled(false);
                likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
            } else if (likeStatus == 0) {
                rl_forum_detail_like.setEnabled(true);
                likeImage.setImageResource(R.mipmap.ic_forum_like_unselected);
            }
            showPageIndicator(totalPages, currentPage);
            rlCollect.setVisibility(View.VISIBLE);
            if (collectStatus == 1) {
                imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
            } else {
                imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
            }

        }
    }

    /**
     * Rounds up at 10 replies per page with at least one page: 0 gives 1, 20 gives 2, 25 gives 2 +
     * 1 = 3.
     */
    private int computePageCount(int totalReplyCount) {
        int totalCount = 1;
        if (totalReplyCount != 0) {
            totalCount = totalReplyCount / 10 + ((totalReplyCount % 10 > 0) ? 1 : 0);
        }
        return totalCount;
    }

    /**
     * Shows the position as "current/max", for example "2/5".
     */
    private void showPageIndicator(int maxPage, int currentPage) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(currentPage + "/" + maxPage);
        tvPage.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the user id to the callback stored from JsCallbackEvent with code 1.
     */
    public void onEvent(UserPageEvent event) {
        JSONObject obj = new JSONObject();
        obj.put("id", event.getId());
        try {
            jsCallback.apply(1, obj);
        } catch (JsWapCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the page count reported by the page itself and shows the like badge only when the
     * count is not 0.
     */
    public void onEvent(TotalPageEvent event) {
        try {
            totalPages = event.getTotalPage();
            LogUtil.info("Client_get_totalpageEvent========>totalPages:" + event.getTotalPage());
            if (event.getLikeNum() == 0) {
                post_zan_num.setVisibility(View.GONE);
            } else {
                post_zan_num.setVisibility(View.VISIBLE);
                post_zan_num.setText("" + event.getLikeNum());
                initCountLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(EmptyEvent event) {
    }

    /**
     * Set by JsCallbackEvent; used for user pages and reward errors.
     */
    private JsWapCallback jsCallback;

    /**
     * Asks the page script to start its reward flow.
     */
    private void triggerRewardJump() {
        //打赏
        webView.loadUrl("javascript:client_reward_jump()");
    }

    /**
     * Records this thread as type 1 for the current uid, with the title and reply count; the like
     * count is stored as -1 and the reply count must parse as an int.
     */
    private void saveViewHistory(PostParamsEvent event) {
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        entity.setUid(UserSession.getInstance().getUid());
        entity.setSide_id(event.getTid());
        entity.setContent(event.getTitle());
        entity.setNum_replay(Integer.parseInt(event.getReplyNum()));
        entity.setType(1);
        entity.setNum_like(-1);
        entity.save();
    }

    /**
     * True when the like came from the page, which then gets the result through its JS callback;
     * false when it came from the native button.
     */
    private boolean likeFromEvent = false;

    public void onEvent(LikeClickEvent event) {
        /**
         * 捕获点赞事件
         */
        likeFromEvent = true;
        // The page's callback is passed along so the result can be returned to it.
        requestLike(event.getCallback());
    }

    public void onEvent(RewardAskEvent event) {
        triggerRewardJump();
    }

    /**
     * Sends a like unless another like or follow request is in flight. On ret 0 the button stays
     * disabled and the badge goes up by one from its shown text, with empty text counting as 0, so
     * "4" becomes "5". The page is told through the callback or client_ping_thread depending on
     * likeFromEvent.
     */
    private void requestLike(final JsCallback callback) {
        if (!requesting) {
            favoriteApi.pingThread("" + authorId, "" + tid, threadTitle, 3, new HttpCallback<SimpleReplyEntity>() {

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    try {
                        requesting = true;
                        rl_forum_detail_like.setEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    try {
                        requesting = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponse(SimpleReplyEntity response) {
                    super.onResponse(response);

                    try {
                        if (response.getRet() == 0) {
                            rl_forum_detail_like.setEnabled(false);
                            String userId = UserSession.getInstance().getUid() + "";
                            String userName = UserSession.getInstance().getUserName() + "";
                            String faceUrl = UserSession.getInstance().getUserDataEntity().getFaceurl() + "";
                            int num = StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                            num += 1;
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(num + "");
                            initCountLayout();
                            if (likeFromEvent) {
                                try {
                                    likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                                    callback.apply(userId, userName, faceUrl);
                                } catch (JsCallback.JsCallbackException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Name and face URL are quoted with toJsString; the uid is
                                // inserted as a bare number.
                                webView.loadUrl("javascript:client_ping_thread(" + userId + "," + toJsString(userName) + "," + toJsString(faceUrl) + ")");
                            }
                        } else {
                            // A refused like restores the unselected icon, shows the server text
                            // and re-enables the button.
                            likeImage.setImageResource(R.mipmap.ic_forum_like_unselected);
                            String text = response.getText();
                            Toast.makeText(PostActivity.this, "" + text, Toast.LENGTH_SHORT).show();
                            rl_forum_detail_like.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.debug("requestPingForum", "点赞：" + e.toString());
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    super.onError(request, e);

                    try {
                        // Network errors only re-enable the button; the icon is left as it was.
                        if (rl_forum_detail_like != null) {
                            rl_forum_detail_like.setEnabled(true);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 关注或取消关注楼主
     */
    public void onEvent(FollowUserEvent event) {
        // The action is the opposite of the reported status: status 1 sends 0 to unfollow,
        // anything else sends 1 to follow.
        final int action = event.getFollowStatus() == 1 ? 0 : 1;
        // Shares the requesting guard with likes, so a follow is dropped while a like is in
        // flight.
        if (!requesting) {
            followApi.followUser("" + authorId, action, new HttpCallback<SimpleReplyEntity>() {

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    try {
                        requesting = true;
                        if (action == 1) {
                            progressDialog.setMessage("正在关注用户...");
                        } else if (action == 0) {
                            progressDialog.setMessage("正在取消关注用户...");
                        }
                        progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    try {
                        requesting = false;
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    super.onError(request, e);
                }

                @Override
                public void onResponse(SimpleReplyEntity response) {
                    super.onResponse(response);
                    if (response.getRet() == 0) {
                        try {
                            // The page callback receives the new action value, 1 for followed or 0
                            // for unfollowed.
                            event.getCallback().apply(action);
                        } catch (JsCallback.JsCallbackException e) {
                            e.printStackTrace();
                        }
                        if (action == 1) {
                            Toast.makeText(PostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String text = response.getText();
                        Toast.makeText(PostActivity.this, "" + text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 处理回帖成功js
     */
    public void onEvent(ReplySuccessEvent event) {

        // Inserts the new reply into the page without a reload: the content is prepared as HTML,
        // the reply count and page indicator go up, and client_comment_user is evaluated with the
        // author's avatar and name.
        try {
            // A reply to a floor sends that floor's id; a thread-level comment sends "0".
            String uid = replyToFlag ? replyTargetId : "0";
            // Single quotes are escaped first because the content is placed into the script text
            // as is, not through toJsString.
            commentHtml = (event.getContent() + "").replace("'", "\\'");
            // Each [s:N] code with a known emoji becomes an inline 24 by 24 base64 PNG image; line
            // breaks are stripped only when at least one emoji is replaced.
            Pattern pattern = Pattern.compile("\\[s:([0-9]+)\\]");
            Matcher matcher = pattern.matcher(commentHtml);
            while (matcher.find()) {
                String emojiName = matcher.group();
                Emojicon emojiItem = DisplayRules.getEmojiFromName(emojiName);
                if (emojiItem != null) {
                    int emojiId = emojiItem.getResId();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), emojiId);
                    String base64 = Base64Utils.bitmapToBase64(bitmap);
                    String emojiTag = "<img src='data:image/png;base64," + base64 + "' width='24' height='24' />";
                    commentHtml = commentHtml.replace(emojiName, emojiTag).replace("\n", "").replace("\r", "");
                }
            }

            String url = "javascript:client_comment_user(" + toJsString(uid) + ","
                    + toJsString(UserSession.getInstance().getUserDataEntity().getFaceurl())
                    + "," + toJsString(UserSession.getInstance().getUserName()) + "," + commentHtml + ")";
            LogUtil.debug("ForumReplySuccessEvent", "url: " + url);
            // Counts go up by one and pages are recomputed, so 10 replies become 11 and the
            // indicator shows 2 pages.
            int replyCountInt = Integer.parseInt(replyCount);
            replyCountInt++;
            replyCount = "" + replyCountInt;
            tv_reply_num.setText(String.valueOf(replyCountInt));
            tv_reply_num.setVisibility(View.VISIBLE);
            initCountLayout();
            totalPages = computePageCount(replyCountInt);
            showPageIndicator(totalPages, currentPage);
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil.debug("onReceiveValue", "s==>" + s);
                }
            });
            // Only type 0 shows the success toast; the picked images are cleared in every
            // successful case.
            if (event.getType() == 0) {
                Toast.makeText(mContext, "回帖成功", Toast.LENGTH_LONG).show();
            }
            MyApplication.getmSeletedImg().clear();
            albumAdapter.clearPhotos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guests go to login; others open the report screen with the user, thread and reply ids, all
     * parsed as ints.
     */
    public void onEvent(ReportClickEvent event) {

        if (!UserSession.getInstance().isLogin()) {
            Intent it = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(it);
        } else {
            Intent it = new Intent(PostActivity.this, ReportActivity.class);
            it.putExtra("user_id", Integer.valueOf(event.getUserId()));
            it.putExtra("belong_type", 1);
            it.putExtra("type", 2);
            it.putExtra("belong_id", Integer.valueOf(tid));
            it.putExtra("extend_id", Integer.valueOf(event.getReplyId()));
            startActivity(it);
        }
    }

    /**
     * Pages beyond totalPages are ignored, but the indicator is redrawn either way; with 3 pages,
     * a report of page 5 keeps the old page.
     */
    public void onEvent(PageChangeEvent event) {
        if (event.getPage() <= totalPages) {
            currentPage = event.getPage();
        }
        tvPage.setText(currentPage + "/" + totalPages);
    }

    /**
     * Opens the editor for a reply to one floor. The reply target is recorded only when publishing
     * is allowed, so ReplySuccessEvent can send that floor's id.
     */
    public void onEvent(CommentUserEvent event) {
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
        } else {
            if (ResourceUtils.canPublish(mContext, 3)) {
                Intent intent = new Intent(this, PostPublicActivity.class);
                intent.putExtra("t_id", tid);
                intent.putExtra("p_id", "" + event.getPid());
                intent.putExtra("fid", forumId + "");
                intent.putExtra("replyId", Integer.toString(authorId));  //被回复人ID
                intent.putExtra("r_Id", event.getReplyUserId());
                intent.putExtra("r_Name", event.getReplyName()); //被回复人名字
                intent.putExtra("r_hint_Name", event.getHintName());
                intent.putExtra("threadtitle", threadTitle);  //帖子标题
                startActivity(intent);

                replyToFlag = true;
                replyTargetId = event.getPid();
            }
        }
    }

    /**
     * Opens the rank list for this thread with type 1 and the page's header text; an empty tid is
     * sent as 0.
     */
    public void onEvent(RewardListEvent event) {
        LogUtil.error("janedoe", "postActivity rewardlist");
        event.getPage();
        event.getTid();
        String grabText = event.getHeaderText();
        Intent rankIntent = new Intent(this, RankListActivity.class);
        int topicId = 0;
        if (!StringUtils.isEmpty(tid)) {
            topicId = Integer.valueOf(tid);
        }
        rankIntent.putExtra("tid", topicId);
        rankIntent.putExtra("type", 1);
        rankIntent.putExtra("type_header", grabText);
        startActivity(rankIntent);
    }

    /**
     * A page-requested refresh resets paging and reloads page 1 without saving the scroll offset.
     */
    public void onEvent(RefreshEvent event) {

        resetPaging();
        loadPostData();
    }

    /**
     * Shares the current thread fields with the page bitmap to the platform coded 1 to 5; any
     * other code reports an error through shareCallback with status "0".
     */
    public void onEvent(ShareOpenEvent event) {
        LogUtil.debug("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());

        ShareSDK.initSDK(mContext);
        ShareUtils shareUtils = new ShareUtils(mContext, "" + tid, "" + threadTitle, "" + shareLink, "" + shareDescription, "" + shareImageUrl, 3);
        shareUtils.setBitmap(webView.getDrawingCache());
        switch (event.getPlatform()) {
            case 1:
                shareUtils.shareWechat();
                break;
            case 2:
                shareUtils.shareWechatMoments();
                break;
            case 3:
                shareUtils.shareQQ();
                break;
            case 4:
                shareUtils.shareQZone();
                break;
            case 5:
                shareUtils.shareSina();
                break;
            default:
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("error", "" + "分享平台错误，platforum:0不存在");
                    shareCallback.apply("0", obj);
                } catch (JsWapCallback.JsCallbackException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Set from SetShareInfoEvent; when true, share results go to shareCallback, otherwise success
     * is reported through QF.shareCallback in the page.
     */
    private boolean shareReady = false;

    /**
     * Replaces the share fields with the page's values; each is joined to "" so a null becomes the
     * text "null".
     */
    public void onEvent(SetShareInfoEvent event) {
        //设置分享内容
        shareCallback = event.getCallback();
        threadTitle = "" + event.getTitle();
        shareLink = "" + event.getLink();
        shareImageUrl = "" + event.getImage();
        shareDescription = "" + event.getContent();
        shareReady = event.isNeedCallback();
        LogUtil.debug("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + threadTitle + "; shareLink : " + shareLink + ": sahreimg: " + shareImageUrl + "; sharecontent: " + shareDescription);

    }

    private JsWapCallback shareCallback;

    public void onEvent(ShareSuccessEvent event) {
        //分享成功
        try {
            LogUtil.debug("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getType());
            JSONObject obj = new JSONObject();
            obj.put("type", event.getType());
            // The stored callback receives "1" with the share type; without a callback the page's
            // QF.shareCallback gets the type.
            if (shareReady) {
                shareCallback.apply("1", obj);
            } else {
                webView.loadUrl("javascript:QF.shareCallback(" + event.getType() + ")");
            }
        } catch (JsWapCallback.JsCallbackException e) {
            e.printStackTrace();
        }

    }

    public void onEvent(ShareFailedEvent event) {
        //分享失败
        try {
            LogUtil.debug("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getReason());
            JSONObject obj = new JSONObject();
            obj.put("error", "" + event.getReason());
            // Failures are reported only when the page asked for a callback.
            if (shareReady) {
                shareCallback.apply("0", obj);
            }
        } catch (JsWapCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public void onEvent(TitleVisibilityEvent event) {
        //全局控制分享
        if (event.getMark() == 2) {
            if (event.getValue() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(SharableEvent event) {

        //控制分享, 内容页控制 隐藏分享
        LogUtil.debug("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // Does nothing until the share dialog exists, which happens on the first showShareDialog
        // call.
        if (shareDialog == null) {
            return;
        }
        if (event.getHide() == 1) {
            LogUtil.debug("webviewActivity", "QfH5_SetSharableEvent===>hide");
            shareDialog.hideShare();
        } else {
            LogUtil.debug("webviewActivity", "QfH5_SetSharableEvent===>show");
            shareDialog.showShare();
        }
    }

    public void onEvent(OutOpenEvent event) {

        //控制外部打开选项
        LogUtil.debug("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHide());
        // Same rule as SharableEvent: ignored before the share dialog exists; 1 hides the
        // open-outside option, other values show it.
        if (shareDialog == null) {
            return;
        }
        if (event.getHide() == 1) {
            LogUtil.debug("webviewActivity", "QfH5_SetOutOpenEvent===>hide");

            shareDialog.hideOutOpen();
        } else {
            LogUtil.debug("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            shareDialog.showOutOpen();
        }
    }

    public void onEvent(CancelReplyEvent event) {
        // Hides the share, collect and bottom reply controls.
        icon_share.setVisibility(View.GONE);
        rlCollect.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
    }

    /**
     * 类型为1时返回首页，然后关闭页面
     */
    public void onEvent(CloseEvent event) {
        // Type 1 first opens the main tab in a new task; every type then closes this screen.
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Chrome client that exposes the two script scopes and handles window creation, alerts, custom
     * views, file choosing and load progress for this screen.
     */
    public class PostChromeClient extends InjectedWapChromeClient {

        public PostChromeClient(String interfaceName, Class interfaceClass, String interfaceName2, Class interfaceClass2) {
            super(interfaceName, interfaceClass, interfaceName2, interfaceClass2);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            LogUtil.debug("onCreateWindow", "执行了onCreateWindow");
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setSupportMultipleWindows(false);
            view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            LogUtil.debug("onJsAlert", "onJsAlert");
            AlertDialog.Builder b2 = new AlertDialog.Builder(PostActivity.this).setTitle("提示").setMessage(s1)
                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            jsResult.confirm();
                        }
                    });
            b2.setCancelable(false);
            b2.create();
            b2.show();
            return true;
        }

        /**
         * Hold the custom view, the WebView it replaced and the engine callback while a custom
         * view is shown.
         */
        View customViewParent;
        View customView;
        IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            WebView eweb = (WebView) findViewById(R.id.webview);
            ViewGroup vp = (ViewGroup) eweb.getParent();
            vp.removeView(eweb);
            vp.addView(view);
            customView = view;
            customViewParent = eweb;
            this.customViewCallback = customViewCallback;
        }

        @Override
        public void onHideCustomView() {
            // The engine is told first, then the WebView goes back into the parent that held the
            // custom view.
            if (this.customViewCallback != null) {
                this.customViewCallback.onCustomViewHidden();
                this.customViewCallback = null;
            }
            if (customView != null) {
                ViewGroup vp = (ViewGroup) customView.getParent();
                vp.removeView(customView);
                vp.addView(customViewParent);
            }
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            Log.i("ChromeClient", "openFileChooser enter");
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            PostActivity.this.startActivityForResult(Intent.createChooser(i, "choose files"), 0);
            super.openFileChooser(valueCallback, s, s1);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // The bar moves in three steps: progress up to 80 shows 80, up to 90 shows 90,
                // anything higher shows 100, so 45 shows 80 and 95 shows 100. At 100 the bar
                // hides, the bottom bar appears and refresh ends.
                if (!hideProgress) {
                    if (progressbar != null) {
                        if (newProgress <= 80) {
                            progressbar.setProgress(80);
                        } else if (newProgress <= 90) {
                            progressbar.setProgress(90);
                        } else {
                            progressbar.setProgress(100);
                        }
                    }
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                        linBottom.setVisibility(View.VISIBLE);
                        rotate_header_web_view_frame.refreshComplete();
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                }
                // At exactly 50 the page parameters are also requested after 300 ms, so the native
                // bar can fill before the page finishes.
                if (newProgress == 50) {
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String genHtml = "tell_client_params";
                            webView.loadUrl("javascript:" + genHtml + "()");
                        }
                    }, 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtil.debug("onShowFileChooser==>", "执行了");
            if (PostActivity.this.fileChooserCallback != null) {
                PostActivity.this.fileChooserCallback.onReceiveValue(null);
            }
            PostActivity.this.fileChooserCallback = filePathCallback;
            keepFileCallback = true;
            PostActivity.this.photoDialog.show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsBeforeUnload(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }
    }

    /**
     * Keeps the page's latest callback for user pages and reward errors.
     */
    public void onEvent(JsCallbackEvent event) {
        jsCallback = event.getCallback();
    }

    /**
     * Only status 1 is handled. For type 1, pay type 4 reports the reward to the page at once with
     * method 1, while pay type 3 stores the order id, amount and description until
     * RewardSuccessEvent. Type 2 sends the error text to jsCallback with code 2.
     */
    public void onEvent(RewardResultEvent event) {
        //打赏结果
        if (event.getStatus() == 1) {
            if (event.getType() == 1) {
                if (event.getPayType() == 4) {
                    try {
                        String content = event.getData().getContent();
                        if (StringUtils.isEmpty(content)) {
                            content = event.getData().getContent();
                            if (StringUtils.isEmpty(content)) {
                                content = "";
                            }
                        }
                        String jsUrl = "javascript:client_reward_success(" + UserSession.getInstance().getUid() + "," + toJsString(UserSession.getInstance().getUserName()) + "," + toJsString(UserSession.getInstance().getUserDataEntity().getFaceurl()) + ",1," + event.getAmount() + "," + toJsString(content) + ")";
                        LogUtil.debug("rewardSuccess", "url===>" + jsUrl);
                        if (webView != null)
                            webView.loadUrl(jsUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (event.getPayType() == 3) {
                    rewardId = event.getOrderId();
                    rewardAmount = event.getAmount();
                    rewardDescription = event.getDescription();
                }

            } else if (event.getType() == 2) {
                try {
                    JSONObject beforeObj = new JSONObject();
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("error", "" + event.getError());
                    beforeObj.put("data", dataObj);
                    jsCallback.apply(2, dataObj);
                } catch (JsWapCallback.JsCallbackException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Rewarding yourself is refused before the login check. Otherwise the reward screen gets the
     * event's amounts and options, with target type 1, this tid, which must parse as an int, and
     * the forum id as source.
     */
    public void onEvent(RewardClickEvent event) {
        if (event.getToUid() == UserSession.getInstance().getUid()) {
            Toast.makeText(this, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
        } else {
            if (UserSession.getInstance().isLogin()) {
                RewardDataEntity rewardData = new RewardDataEntity();
                rewardData.setFaceUrl(event.getFaceUrl());
                rewardData.setDesc(event.getDesc());
                rewardData.setToUid(event.getToUid());
                rewardData.setTargetLink("");
                rewardData.setUserName(event.getUserName());
                rewardData.setTargetType(1);
                rewardData.setTargetTid(Integer.parseInt(tid));
                rewardData.setGoldStep(event.getGoldStep());
                rewardData.setCashStep(event.getCashStep());
                rewardData.setDefaultReply(event.getDefaultReply());
                rewardData.setTargetSource(forumId);
                rewardData.setOpenGold(event.getOpenGold() == 1);
                rewardData.setOpenCash(event.getOpenCash() == 1);
                Intent intent = new Intent(mContext, RewardActivity.class);
                intent.putExtra("data", rewardData);
                mContext.startActivity(intent);
            } else {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    /**
     * Type 1 collects and 0 uncollects. On ret 0 the local state flips from its current value
     * rather than from type, and the share entity, dialog and icon are updated to match.
     */
    private void collectTopic(int tid, int type) {
        favoriteApi.collectThread(tid, type, new HttpCallback<SimpleReplyEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The progress dialog must already exist; initViews creates it before any collect
                // click can happen.
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                progressDialog.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);

            }

            @Override
            public void onResponse(SimpleReplyEntity response) {
                super.onResponse(response);
                if (response.getRet() == 0) {
                    if (collectStatus == 0) {
                        collectStatus = 1;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(1);
                        }
                        if (shareDialog != null) {
                            shareDialog.updateCollect();
                        }
                        imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                        Toast.makeText(PostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        collectStatus = 0;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(0);
                        }
                        if (shareDialog != null) {
                            shareDialog.updateCollect();
                        }
                        imvCollect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                        Toast.makeText(PostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PostActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            // Scripting is turned back on when the screen returns, undoing onStop.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (webView != null) {
            // Scripting is turned off while the screen is not visible.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // The scroll offset is saved first, while the WebView is still alive. The bus
            // registration is removed, then the WebView is hidden, cleared, destroyed and taken
            // out of the root.
            saveViewState();

            MyApplication.removemSeletedImg();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
            }
            if (webView != null) {
                webView.destroy();
            }
            if (webView != null) {
                rel_root.removeView(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Stores the current page offset under this tid, creating the record with a third value of 1
     * when none exists and updating the scroll value otherwise.
     */
    private void saveViewState() {
        ForumViewStateEntity entity = ForumViewStateService.getState(Integer.parseInt(tid));
        if (entity == null) {
            ForumViewStateService.saveState(Integer.parseInt(tid), webView.getWebScrollY(), 1);
        } else {
            entity.setScrollY(webView.getWebScrollY());
            entity.save();
        }
    }

    /**
     * Returns the stored offset for this tid, or 0 when the thread has no record.
     */
    private int getSavedScrollY() {
        ForumViewStateEntity entity = ForumViewStateService.getState(Integer.parseInt(tid));
        if (entity == null) {
            return 0;
        } else {
            return entity.getScrollY();
        }
    }

    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * Stored by RewardResultEvent for pay type 3 and read when the matching RewardSuccessEvent
     * arrives.
     */
    private float rewardAmount;
    private String rewardDescription;
    private int rewardId;

    public void onEvent(RewardSuccessEvent event) {
        // Only code 9000 with an order id equal to the stored rewardId is reported, with method 2
        // and the stored amount and description.
        if (event.getCode() == 9000) {
            if (rewardId == event.getOrderId()) {
                String jsUrl = "javascript:client_reward_success(" + UserSession.getInstance().getUid() + "," + toJsString(UserSession.getInstance().getUserName()) + "," + toJsString(UserSession.getInstance().getUserDataEntity().getFaceurl()) + ",2," + rewardAmount + "," + toJsString(rewardDescription) + ")";
                if (webView != null) {
                    webView.loadUrl(jsUrl);
                }
            }
        }
    }


    public void onEvent(ChangeReadStatusEvent event) {
        // Updates the read options and the share dialog; no reload is started here.
        filterType = event.getFilterType();
        sortType = event.getSortType();
        onlyAuthor = event.getOnlyAuthor();
        shareDialog.setReadStatus(filterType, onlyAuthor);
    }

    @Override
    public void onBackPressed() {
        // Deep-link launches return to the main tab before finishing; normal launches just finish.
        if (fromExternalLink) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
