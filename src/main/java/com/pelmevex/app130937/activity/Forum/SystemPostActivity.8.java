package com.pelmevex.app130937.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.UrlBuilder;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.ThreadTracker;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app130937.wedgit.PostBottomRedPacket;
import com.pelmevex.app130937.wedgit.dialog.PhotoDialog;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.ReportHelper;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.ShareDialogHelper;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.TaskReporter;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtils;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import appevent.CaptureEvent;
import appevent.DataRefreshEvent;
import appevent.RewardPageEvent;
import appevent.WebviewLoginEvent;

import callback.ApiCallback;

import cloudad.CloudAdEvent;

import config.UrlConfig;

import imageload.BitmapLoader;

import imagesave.ImageSaveEvent;

import imageutil.Base64Helper;

import jsbridge.JsCallbackHelper;
import jsbridge.X5Detector;

import network.ApiClient;

import postevent.FollowEvent;
import postevent.LegacyEvent;
import postevent.LikeEvent;
import postevent.PageChangeEvent;
import postevent.ReplyClickEvent;
import postevent.ReplyItemEvent;
import postevent.ReplyToCommentEvent;
import postevent.RewardListEvent;

import retrofit2.Call;

import screenshot.ScreenshotHelper;

import account.UserSession;

import share.PostDetailHolder;

import tracking.AppLoginTracker;

import video.VideoPlayerManager;

import webview.WebViewBridge;

public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public ShareEntity shareData;
    public String threadId = null;
    public String replyId = "0";
    public boolean isFirstLoad = false;
    public int likeNum = 0;
    public int errorCount = 0;
    public String shareImage;
    public String shareLink;
    public String shareContent;
    public String allowEditUrl;
    public String shareFunctionName;
    public String directUrl;
    public String extraData;
    public int shareType;
    public String inspireCallbackName;
    public int fid;
    public int authorId;
    public int forumId2;
    public PostDetailHolder loader;
    public String forumName;
    public String forumName2;
    public String forumId;
    public ImageView likeIcon;
    public boolean allowReply = true;
    public String replyPid = "";
    public PhotoDialog photoDialog;
    public int bottomRedPacketState = 0;
    public int bottomRedPacketType = 0;
    public int likedState;

    public int collectState;
    public String threadTitle;
    public String title;

    // 网页类
    public WebView webView;
    public FrameLayout webContainer;
    // js 交互类
    public WebViewBridge jsBridge;
    public WapAppInterface wapInterface;

    public int hidePosterContent;
    public String dataUrl;

    /**
     * pageNum and totalPages are 1-based; both start at 1 until the page reports otherwise.
     */
    public int pageNum = 1; // 当前页
    public int totalPages = 1; // 总页数
    public Handler handler = new Handler();

    public ProgressDialog progressDialog;
    // 关注请求进行中
    public boolean isLiking = false;

    // 当前页面的唯一pageKey 用于跨页面通信过程中的事件识别
    public String pageKey;
    public boolean isReplySubmitting = false;

    // 截屏功能
    public ScreenshotHelper screenshotHelper;
    public boolean hasLoadedPage = false;

    public boolean isNetworkAvailable = true;

    public boolean hasPreload = false;

    public WxParams wxParams;
    public boolean isSearchShown = false;
    public long lastClickTime;//记录帖子页面停留的时间


    @Override
    public void onDestroy() {
        // Everything here is in one try block, so the first exception skips the remaining cleanup.
        // super.onDestroy() still always runs.
        try {
            // readTime is the whole number of seconds since lastClickTime, so 95,500 ms gives 95.
            int readTime = (int) ((System.currentTimeMillis() - lastClickTime) / 1000);
            AppLoginTracker.getInstance().newsInfoVisitV2(String.valueOf(UserSession.getInstance().getUserId()), threadId, threadTitle, "", "1",
                    AppNavigator.getChannel() + "", readTime, "4",
                    System.currentTimeMillis() / 1000 + "", "", "");
            saveScrollPosition();
            // The bus is unregistered before the WebView is torn down, so no event handler can
            // reach a destroyed WebView.
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            // The WebView and bridge are released only while both containers still exist;
            // webContainer is then nulled, so event handlers that check it stop touching the page.
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().release();
                jsBridge = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            handler.removeCallbacksAndMessages(null);
            reportContentStatistics();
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
        // isNetworkAvailable works here as a first-resume flag. The first onResume only clears it,
        // and every later resume refetches the red-packet task state.
        if (isNetworkAvailable) {
            isNetworkAvailable = false;
        } else {
            //从其他页面回来后需要去获取下红包状态
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        // isReplySubmitting is set by LoginEvent. The video is resumed and kept alive once, and
        // then the flag is cleared.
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
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature only works before the content view is set, so this must run before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Deprecated
    public void onEvent(LegacyEvent object) {
    }


    public void showShareDialog() {
        // fid stays 0 until the post data has loaded; sharing before that would build entities
        // without a forum.
        if (fid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // 初始化
            if (loader == null) {
                initShareDialog();
            }

            // String + "" turns null fields into the text "null" rather than passing null on to
            // ShareEntity.
            shareData = new ShareEntity(threadId + "",
                    getDisplayName() + "", shareLink + "", shareContent + "",
                    shareImage + "", 0, likeNum, errorCount, shareType,
                    directUrl + "", UrlConfig.get(UrlConfig.POST_URL) + threadId, forumId, wxParams);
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

    public void stopScreenShotListen() {
        if (isSearchShown && screenshotHelper != null) {
            screenshotHelper.stop();
            isSearchShown = false;
        }
    }

    public void onEvent(ImageSaveEvent event) {
        // pageKey must be set before any tagged event arrives, because it is the receiver of
        // equals().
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

    public void onEvent(CloudAdEvent event) {
        if (event != null && pageKey.equals(event.tag)) {
            // hasPreload is cleared before the ad is shown in the page; inspireCallbackName is the
            // JS function that receives the result.
            hasPreload = false;
            CloudAdUtils.instance.showAdInWebView(getIWebview(), event.adUrl, event.adName, inspireCallbackName);
        }
    }

    /**
     * There is no tag check here, so a login anywhere reloads every open post page. The scroll
     * position is saved between prepareReload and the reload so it can be restored afterwards.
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
     * Always returns true, so the WebView itself never navigates; every URL is handed to another
     * screen or app. The checks run in order: tel:, then the app's own pinyin scheme, then
     * http(s), then any other scheme.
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
            // NEW_TASK is added because the start goes through mContext, which may not be an
            // Activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        } else {
            // 自定义的scheme
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The intent is started only when some installed app resolves it, so an
                    // unknown scheme is silently ignored instead of throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception ignored) {
            }

        }
        return true;
    }

    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        LogUtil.info("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {
            // Only a failed login is reported to the page, with status 0 and an error object. A
            // successful login is left to the reload that LoginEvent triggers.
            if (!UserSession.getInstance().isLogin() && !TextUtils.isEmpty(event.getCallbackName())) {
                JSON json = JsonPairHelper.singleEntry("error", "登录失败");
                String callback = "javascript:" + event.getCallbackName() + "(0," + json.toString() + ");";
                getIWebview().runJs(callback);
            }
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!pageKey.equals(event.getTag())) return;
        JSONObject object = new JSONObject();
        // JS callback status is 1 on success with the user fields, and 0 on failure. Only a
        // successful bind reloads the page.
        if (event.isBindSuccess()) {
            LogUtil.info("QfH5_JumpBindMobileEvent", "bind success");
            String uid = UrlBuilder.buildUrl(new StringBuilder(), "");
            String etUserName = UserSession.getInstance().getUserName() + "";
            String face = UserSession.getInstance().getFace() + "";
            String deviceid = AppNavigator.getEncodedId() + "";
            String phone = UserSession.getInstance().getPhone() + "";

            object.put("uid", uid);
            object.put("etUserName", etUserName);
            object.put("face", face);
            object.put("deviceid", deviceid);
            object.put("phone", phone);
            JsCallbackHelper.callback(getIWebview(), 1, object.toString(), event.getFunctionName());
            ensureSettingsAndLoad();
        } else {
            object.put("error", "绑定手机失败");
            JsCallbackHelper.callback(getIWebview(), 0, object.toString(), event.getFunctionName());
            LogUtil.info("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    public void onEvent(CaptureEvent event) {
        LogUtil.info("onCaptureEvent", "收到了" + "onCaptureEvent" + event.getContent());
        if (!pageKey.equals(event.getTag())) return;
        // The content "qianfan##1024" marks a cancelled scan and is reported with status 2; any
        // other content is returned as the scan result with status 1.
        if (!event.getContent().equals("qianfan##1024")) {
            // 把结果以json 字符串形式传给 h5页面
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getContent());
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
        } else {
            JSON json = JsonPairHelper.singleEntry("error", "取消了扫一扫");
            JsCallbackHelper.callback(getIWebview(), 2, json.toString(), event.getFunctionName());
        }
    }

    public void onEvent(ReplyClickEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        if (UserSession.getInstance().isLogin()) {
            // Replying to the thread owner clears allowReply, so the next reply success reports
            // reply type "0".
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
            requestReplyConfig("0", "回复 ", getAuthorLabel(), authorId + "", null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!pageKey.equals(event.getTag())) return;
        JSONObject object = new JSONObject();
        object.put("id", event.getId());
        JsCallbackHelper.callback(getIWebview(), 1, object.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        event.getTag().equals(pageKey);
    }

    public void onEvent(LikeEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        hasLoadedPage = true;
        toggleLike(event.getJsCallbackName() + "");
    }

    public void onEvent(RewardPageEvent event) {
        jumpToRewardPage();
    }

    public void onEvent(FollowEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        // followAction 为 1 时取消关注，否则关注
        int followFlag;
        // followAction 1 means unfollow (flag 0); any other value means follow (flag 1). The same
        // flag is sent to the server and passed back to the page callback.
        if (event.getFollowAction() == 1) {
            followFlag = 0;
        } else {
            followFlag = 1;
        }
        // While isLiking is true, further follow taps are dropped, so only one follow request is
        // in flight at a time.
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
                // The page callback and toast fire only for ret 0; other results and failures
                // leave the page unchanged.
                if (entity.getRet() == 0) {
                    JsCallbackHelper.evaluate(getWebViewOf(SystemPostActivity.this), event.getCallbackName() + "(" + followFlag + ");");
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
                try {
                    // Dismissal is posted to the UI thread and skipped once the activity is
                    // finishing, so it cannot touch a dismissed window.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLoadFinish(SystemPostActivity.this, false);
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

    public void onEvent(ForumReplySuccessEvent event) {
        try {
            // This handler is matched on threadId rather than pageKey, so every open page showing
            // the same thread appends the reply.
            if (!event.getTag().equals(threadId)) return;
            TaskReporter.instance.reportTaskProgress(mContext, 4);
            // allowReply is false after replying to the thread owner and true after replying to a
            // comment. That choice decides whether the page gets the comment pid or "0".
            String replyType = allowReply ? replyPid : "0";
            // 帖子详情内的回复
            forumName = event.getReplyContent() + "";
            {
                // Each "[s:N]" token is swapped for an inline base64 PNG <img> of 24x24.
                // String.replace swaps every copy of the token at once, so "[s:3]hi[s:3]" needs
                // only one match to rewrite both.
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
                                // Paths under smileDirPrefix are decoded straight from disk with
                                // BitmapFactory; any other path goes through BitmapLoader.
                                if (localSmilePath.startsWith(ExpressionDataManager.smileDirPrefix)) {
                                    bm = BitmapFactory.decodeFile(localSmilePath);
                                } else {
                                    bm = BitmapLoader.load(mContext, localSmilePath);
                                }
                                String replacement = "<img src='data:image/png;base64," + Base64Helper.encode(bm) + "' width='24' height='24' />";
                                forumName = forumName.replace(group, replacement);
                                // Line breaks are stripped only when at least one expression was
                                // replaced, so plain-text replies keep their newlines.
                                forumName = forumName.replace("\n", "");
                                forumName = forumName.replace("\r", "");
                            }
                        }
                    }
                }
            }

            // Each argument passes through JSON.toJSONString, which turns it into a quoted,
            // escaped JS string literal. Quotes or backslashes in the reply text therefore cannot
            // break the call. A null value reaches the page as the text "null" because of the +
            // "".
            String addHTML = "javascript:client_comment_user("
                    + JSON.toJSONString(replyType + "") + ","
                    + JSON.toJSONString(UserSession.getInstance().getFace() + "") + ","
                    + JSON.toJSONString(UserSession.getInstance().getUserName() + "") + ","
                    + JSON.toJSONString(forumName + "") + ","
                    + JSON.toJSONString(event.getReply_username() + "") + ","
                    + JSON.toJSONString(event.getReply_avatar() + "") + ","
                    + JSON.toJSONString(event.getPid() + "") + ")";
            LogUtil.info("ForumReplySuccessEvent", "url: " + addHTML);
            if (X5Detector.isX5(getIWebview())) {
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

            forumId2++;
            tv_reply_num.setText(formatCount(String.valueOf(forumId2)));
            tv_reply_num.setVisibility(View.VISIBLE);
            addReplyLayoutListeners();
            // extraData holds the floor count as a decimal string, for example "19" becomes 20. If
            // it does not parse, the outer catch skips the page count and the red-packet refresh,
            // but the reply counter above has already been updated.
            int floor = Integer.parseInt(extraData) + 1;
            extraData = floor + "";
            totalPages = pageCountFor(floor);
            setPageText(totalPages, pageNum);
            // The red-packet task info is applied one second later on the dispatcher thread, and
            // only when the event carries it.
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

    public void onEvent(ReplyItemEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        if (!UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        ReportHelper.openCommentReply(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getFloor()), Integer.valueOf(event.getPid()));
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(pageKey)) return;
            // The page index is taken from the event only while pageNum has not passed totalPages.
            // The label then shows current over total, for example "3/7".
            if (pageNum <= totalPages) {
                pageNum = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(pageNum + "/" + totalPages);
            }
        } catch (Exception ignored) {
        }

    }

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
        // A comment whose content mentions "楼主" gets that marker appended to the reply target's
        // name.
        if (!TextUtils.isEmpty(event.getContent()) && event.getContent().contains("楼主")) {
            replyToName = event.getUsername() + "(楼主)";
        }
        requestReplyConfig(event.getPid(), "回复", replyToName, event.getAvatar(), null, 1, null);
        // These are stored after the reply dialog is requested, so the success handler can send
        // replyPid as the reply type.
        allowReply = true;
        replyPid = event.getPid();
    }

    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        LogUtil.debug("liuxiao", "postActivity rewardlist");
        event.prepare();
        event.reset();
        String typeHeader = event.getTypeHeader();
        Intent intent = new Intent(this, RankListActivity.class);
        int tid = 0;
        // With no threadId, the rank list is opened with tid 0.
        if (!StringUtils.isEmpty(threadId)) {
            tid = Integer.valueOf(threadId);
        }
        intent.putExtra("tid", tid);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", typeHeader);
        startActivity(intent);
    }


    public void onEvent(QfH5_RefreshEvent event) {
        if (!pageKey.equals(event.getTag())) return;
        prepareReload();
        ensureSettingsAndLoad();
    }

    /**
     * There is no tag check here, so every open post page reloads.
     */
    public void onEvent(DataRefreshEvent event) {
        prepareReload();
        ensureSettingsAndLoad();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(pageKey)) return;
        LogUtil.info("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareDialogHelper shareDialog = new ShareDialogHelper(mContext, getSupportFragmentManager(), threadId + "", getDisplayName() + "", shareLink + "", shareContent + "", shareImage + "", 0, shareType, wxParams, forumId);
        shareDialog.bitmap = getIWebview().getIView().getDrawingCache();

        // Platforms 1 to 5 are WeChat, Moments, QQ, Qzone and Weibo through the dialog helper. 6
        // builds a fresh ShareEntity for ShareHelper and also replaces shareData.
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
                // An unknown platform is reported as error status 0, but only when
                // shareFunctionName has been set; the event's own callback is not used.
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSON json = JsonPairHelper.singleEntry("error", "分享平台错误，platforum:0不存在");
                    JsCallbackHelper.callback(getIWebview(), 0, json.toString(), shareFunctionName);
                }
                break;
        }
    }

}
