package com.pelmevex.app130937.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import config.AppConfig;
import appconfig.AppInfo;
import butterknife.BindView;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.js.WebAppInterface;
import com.pelmevex.app130937.js.system.SystemCookieUtil;
import com.pelmevex.app130937.util.AppLogger;
import com.pelmevex.app130937.webviewlibrary.LegacyPermissionRequest;
import com.pelmevex.app130937.webviewlibrary.PermissionRequestHelper;
import com.pelmevex.app130937.webviewlibrary.PermissionRequestWrapper;
import com.pelmevex.app130937.weboffonline.OfflineWebCache;
import com.pelmevex.app130937.wedgit.dialog.BottomActionDialog;
import com.pelmevex.app130937.wedgit.dialog.MoreActionDialog;
import com.pelmevex.app130937.wedgit.dialog.PagePopupDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.util.DeviceUtils;
import com.cyrofen.base.util.ThemeUtils;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.DimenUtils;
import com.wangjing.utilslibrary.LogUtil;

import com.wangjing.utilslibrary.LogUtil;

import tracking.PageTracker;

import webclient.FileChooserCallback;
import webclient.ResourceInterceptCallback;
import webclient.UrlOverrideCallback;
import webclient.WebChromeCallback;

import webcore.IWebView;
import webcore.WebviewBuilder;

import webutil.WebViewUtils;

import x5client.X5FileChooserCallback;
import x5client.X5ResourceInterceptCallback;
import x5client.X5UrlOverrideCallback;
import x5client.X5WebChromeCallback;

/**
 * Activity that hosts a web page in either an X5 or a system WebView. The static accessors at the
 * bottom let other classes read and write its fields and reach its private methods.
 */
public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    public FrameLayout webContainer;
    /**
     * Stays null until assigned. Its value at the time initWebview runs is what the JS bridges
     * receive.
     */
    public String threadId = null;
    public String threadTitle;
    /**
     * "0" is the default reply id until another one is assigned.
     */
    public String replyId = "0";
    public int authorId;
    public String extraData;
    public float density;
    public boolean isHotPings = false;
    public int bottomRedPacketState = 0;
    public int bottomRedPacketType = 0;
    public ImageView likeIcon;

    public MoreActionDialog moreDialog;
    public PagePopupDialog shareDialog2;
    public ProgressDialog progressDialog;
    public int hotPingsCount;
    public String sessionKey;
    public ReplyConfig replyConfig;

    public long lastAutoLoadTime = 0L;
    public String allowEditUrl;
    public int likedState;
    public boolean allowReply = true;
    public String emptyTextR = "";
    public String emptyTextS = "";
    public int collectState;
    public boolean isRefreshing = false;
    public int hidePoster;

    public boolean isVideoPlaying;
    public boolean isFirstShow = true;

    public int floorIndex = 0;
    public String forumName;
    public int fid;
    public boolean isImmersive = false;
    public int forumId2;
    public String forumName2;

    public String pageKey;
    public String dataUrl;
    public String directUrl;

    public WapAppInterface wapInterface;

    public int anonymousFlag;
    public BottomActionDialog bottomDialog;
    public boolean isFirstLoad = false;

    public View fullVideoView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;

    /**
     * Sets up the web view once, fills the container with it, and syncs cookies. It then
     * configures one of two parallel branches (X5 or system) with the same builder fields and JS
     * bridges, installs long-press handling, and loads last. Both branches must be kept in step: a
     * bridge or callback added to one only exists on that engine.
     */
    private void initWebview() {
        // -1 is MATCH_PARENT for both width and height, so the web view fills webContainer. Adding
        // the same view again would throw, because it already has a parent.
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        webContainer.setVisibility(View.VISIBLE);
        // Third-party cookies are accepted before the sync below so that the synced cookies can
        // apply to cross-site requests too.
        getIWebview().setAcceptThirdPartyCookies(true);
        // The leading dot makes the cookie domain cover the site domain and its subdomains.
        SystemCookieUtil.syncBBSCookie(this, "." + DimenUtils.getString(R.string.site_domain));
        // The user agent keeps the engine's own string and appends the app suffix after "; ". For
        // example, a base "Mozilla/5.0 (...)" becomes "Mozilla/5.0 (...); " followed by
        // AppConfig.userAgent.
        String suffix2 = getIWebview().getUserAgentString() + "; " + AppConfig.userAgent;
        // One WapAppInterface instance is built before the branch and kept in the field, so both
        // engines register the same object under "QFNewPost".
        wapInterface = new WapAppInterface(this, getIWebview(), pageKey);
        // The engine is chosen here by whether X5 is available. Every later call must use the
        // matching getX5WebView() or getWebView() accessor for that engine.
        if (WebViewUtils.isX5Available(getIWebview())) {
            ThemeUtils.applyX5Settings(getIWebview().getX5WebView());
            // The X5 extension can be null, and the video parameters are only sent when it exists.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                // These keys are passed by name to invokeMiscMethod("setVideoParams"). They must
                // match the names X5 reads exactly.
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
            webviewBuilder.deviceId = DeviceUtils.getDeviceId();
            webviewBuilder.pageKey = pageKey;
            webviewBuilder.noValue = getNoValue();
            webviewBuilder.fullscreenEnabled = true;
            webviewBuilder.cacheEnabled = true;
            webviewBuilder.debugEnabled = AppLogger.isEnabled();
            // "QFNew", "QFH5" and "QFNewPost" are the names page scripts call, so renaming one
            // breaks those scripts. The two WebAppInterface objects are separate instances built
            // with the same arguments. threadId is captured at this moment, so a later change to
            // the field is not seen by them.
            iWebview.setWebviewBuilderWithBuild(webviewBuilder
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DimenUtils.dp2px(mContext, 50.0F)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DimenUtils.dp2px(mContext, 50.0F)), "QFH5")
                    .addJsInterface(wapInterface, "QFNewPost")
                    .setScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // A scroll offset of 0 or 1 px counts as being at the top and sets the
                        // fullscreen state to true. Any larger offset sets it to false. Every
                        // scroll event is also reported to PageTracker.
                        if (scrollY <= 1) {
                            setFullscreenState(SystemPostActivity.this, true);
                        } else {
                            setFullscreenState(SystemPostActivity.this, false);
                        }
                        PageTracker.getInstance().trackScroll();
                    })
                    .setX5FileChooserCallback(new X5FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
                            return invokeFileChooserX5(SystemPostActivity.this, callback, params);
                        }
                    })
                    .setX5UrlOverrideCallback(new X5UrlOverrideCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                            return handleUrlOverride(SystemPostActivity.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                            return handleWebResourceRequest(SystemPostActivity.this, request);
                        }
                    })
                    .setX5WebChromeCallback(new X5WebChromeCallback() {
                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            PermissionRequestHelper.requestPermission(getRootContext(SystemPostActivity.this), new PermissionRequestWrapper(request));
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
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
                            if (getCustomViewCallback(SystemPostActivity.this) != null) {
                                // The callback is cleared after notifying it, so a second hide
                                // does not call it again.
                                customViewCallback2.onCustomViewHidden();
                                customViewCallback2 = null;
                            }
                            // Restores the normal layout and empties the video container, undoing
                            // every step of onShowCustomView.
                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        // The page's alert waits until the JsResult is answered. Making the dialog
                        // non-cancelable means it can only close through a button, so every path
                        // calls either cancel() or confirm().
                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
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
                            // Page-level setup runs only after the page finishes loading, for
                            // every page load.
                            initWebPage(SystemPostActivity.this);
                        }
                        @Override
                        public void onProgressChanged(int progress) {
                            super.onProgressChanged(progress);
                            refreshProgress(SystemPostActivity.this, progress);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            // cancel() refuses the connection that has the certificate error. The
                            // dialog below only informs the user and offers no way to proceed.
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
                            // This callback can run off the UI thread, so the cookie sync is
                            // posted to the UI thread. The response is returned without waiting,
                            // which means the sync may complete after this request has already
                            // gone out.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.logError("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String Url = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, Url);
                                }
                            });
                            // The offline cache decides the response for this request.
                            return OfflineWebCache.instance.getX5OfflineResponse(request);
                        }


                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    })
            );

            // Downloads are handed to whichever app handles ACTION_VIEW for the URL. The
            // resolveActivity check means nothing happens when no app can handle it, instead of
            // throwing ActivityNotFoundException.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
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
        } else {
            // System WebView branch. The builder fields match the X5 branch one for one.
            ThemeUtils.applyWebSettings(getIWebview().getWebView());
            IWebView iWebview = getIWebview();
            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.appInfo = AppInfo.get();
            webviewBuilder.userAgent = suffix2;
            webviewBuilder.deviceId = DeviceUtils.getDeviceId();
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
                            setFullscreenState(SystemPostActivity.this, true);
                        } else {
                            setFullscreenState(SystemPostActivity.this, false);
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
                            // In this branch the request form of the override goes to
                            // handleShouldOverrideUrl. The X5 branch uses handleWebResourceRequest
                            // instead.
                            return handleShouldOverrideUrl(SystemPostActivity.this, request);
                        }
                    })
                    .setWebChromeCallback(new WebChromeCallback() {
                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            // The platform PermissionRequest is wrapped in
                            // LegacyPermissionRequest, so PermissionRequestHelper handles both
                            // engines through one type. The X5 branch wraps its request in
                            // PermissionRequestWrapper.
                            PermissionRequestHelper.requestPermission(contextForPermission(SystemPostActivity.this), new LegacyPermissionRequest(request));
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);
                            LogUtil.logError("Debug", "onShowCustomView");
                            // The callback is stored before entering fullscreen so that
                            // exitFullVideo can later undo it.
                            setCustomViewCallback(SystemPostActivity.this, callback);
                            enterFullscreenVideo(view);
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
                            // As in the X5 branch, the load is refused first and the user is only
                            // informed.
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

                            // Same cookie sync as in the X5 branch, posted to the UI thread from
                            // the intercept thread and not awaited.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String Url = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, Url);
                                }
                            });
                            // The offline cache decides the response. For the platform WebView,
                            // null means it loads from the network.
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
                    // Only start the viewer when some app resolves the intent. Otherwise the
                    // download is dropped silently.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        // Long-press handling. The engine is checked again at press time so that the matching
        // hit-test type is used. For image and image-link hits, the dialog gets the share data and
        // the image URL. bottomDialog must be set before an image long-press arrives here.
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
                // Returning false leaves the event unconsumed, so the web view's default
                // long-press handling still runs.
                return false;
            }
        });
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // Loading starts last, after all bridges and callbacks are registered, so the first page
        // already sees them.
        ensureSettingsAndLoad();
    }

    /**
     * The static helpers below each forward to the given activity's field or method. They give
     * outside code access to private members such as initWebview.
     */
    public static void setLastAutoLoadTime(SystemPostActivity activity, long lastAutoLoadTime) {
        activity.lastAutoLoadTime = lastAutoLoadTime;
    }

    /**
     * Call this at most once per web view, because initWebview adds the view to webContainer.
     */
    public static void initWebviewOf(SystemPostActivity activity) {
        activity.initWebview();
    }

    /**
     * All the contextFor* helpers return the same mContext. The different names only mark where
     * each one is used.
     */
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

    /**
     * Exits fullscreen video, which the system branch's onHideCustomView relies on to restore the
     * layout.
     */
    public static void exitFullVideoOf(SystemPostActivity activity) {
        activity.exitFullVideo();
    }

    public static Context contextForPermission(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getFid(SystemPostActivity activity) {
        return activity.fid;
    }

    public static void setImmersive(SystemPostActivity activity, boolean immersive) {
        activity.isImmersive = immersive;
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
}
