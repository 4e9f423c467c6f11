package com.pelmevex.app130937.activity.Forum;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import account.UserSession;
import callback.ApiCallback;
import capture.CaptureCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app130937.wedgit.dialog.BottomActionDialog;
import com.pelmevex.app130937.wedgit.postview.NewSharePosterView;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.ShareViewWidget;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import config.UrlConfig;
import history.ViewHistoryManager;
import java.util.HashMap;
import java.util.Map;
import jsbridge.JsCallbackSender;
import com.wangjing.utilslibrary.LogUtil;
import network.ApiClient;
import retrofit2.Call;
import screenshot.ScreenshotObserver;
import tracker.ReadTracker;
import webview.IWebView;

import poster.PosterBuilder;

public class SystemPostActivity extends BaseActivity {
    public int shareOptionFlag;
    public String shareExtraText;
    public ScreenshotObserver screenshotObserver;
    public String shareExtraUrl;
    public String sessionKey;
    public ShareViewWidget shareWidget;
    public ShareEntity shareEntity;
    public ImageView likeIcon;
    public FrameLayout webLayout;
    public WapAppInterface wapAppInterface;
    public BottomActionDialog bottomActionDialog;
    public String pageUrl;
    public long enterTime;
    public String pageData;
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View fullVideoView;
    public JsReplyView jsReplyView;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    public int pageIndex;
    public ReplyConfig replyConfig;
    public float density;
    public String extraInfo;
    public int fid;
    public PosterBuilder posterBuilder;
    public int replyNum;
    public int authorId;
    public PaiPublishZhuanFaEntity repostEntity;
    public String threadTitle;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    public int postType;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public int bottomPadding;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String shareText;
    public boolean fitsSystemWindows;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareImage;
    public int posterType;
    public String shareContent;
    public WxParams wxParams;
    public String tid = null;
    public String replyId = "0";
    public int shareFlag = 0;
    public int shareExtraFlag = 0;
    public String pendingText = "";
    public String pendingExtra = "";
    public boolean isCollected = false;
    public boolean toComment = false;
    public int pageNum = 1;
    public int point = 0;
    public long lastClickTime = 0L;
    public boolean isScreenshotRegistered = false;

    /**
     * The custom view callback is notified and then cleared, so a second exit does not notify it
     * again.
     */
    public final void exitFullVideo() {
        if (this.customViewCallback != null) {
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        this.fullVideoView = null;
        // The fitsSystemWindows and bottom padding values are put back on the root layout on
        // leaving full screen.
        this.rel_root.setFitsSystemWindows(fitsSystemWindows);
        this.rel_root.setPadding(0, 0, 0, bottomPadding);

        // Leaving full screen always forces portrait and restores the window's non-fullscreen
        // flags.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        fl_all.setVisibility(View.VISIBLE);
    }


    public final void saveReadHistory(Params params) {
        // When the "not_save_read_history" setting is true, no history entry is written.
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
     * Badge sizes are known only after layout, so each badge is placed in a one-shot global layout
     * listener that removes itself first. Without that, it would be placed again on every layout
     * pass.
     */
    public final void addReplyLayoutListeners() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tv_reply_num.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        // The badge sits across the icon's right edge; e.g. icon right 100 and
                        // badge width 22 give x = 100 - 10 = 90.
                        tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                        // The height is divided as an int before negation, so a height of 18 lifts
                        // the badge by 4 px, not 4.5.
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

    public final void setPageText(int totalPage, int page) {
        tvPage.setVisibility(View.VISIBLE);
        // Shown as "current/total", e.g. page 2 of 5 reads "2/5".
        tvPage.setText(page + "/" + totalPage);
        tvPage.setVisibility(View.VISIBLE);

    }
    public final void setRefreshEnabled(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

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
                // With no options JSON, emoji and @ are enabled and attach gets its default of 3.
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
                    // A non-empty placeholder overrides both title parts set above, with the word
                    // "回复" stripped from the suffix.
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        config.page_title_pre = "回复给";
                        config.page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                config.filter_type = 0;
                config.callBackName = "";
                config.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                config.position = 1;
                // The request is asynchronous, and the activity may already be gone when it
                // returns. Showing the reply view on a destroyed fragment manager would throw.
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
                SystemPostActivity.accessReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> entity, int code) {
                SystemPostActivity.accessReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> entity) {
                // hideUser is 2 when anonymous replies are allowed and the anonymous button starts
                // selected, 1 when allowed but not preselected, and 0 when not allowed or when the
                // check fails.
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

    @Override
    public void init(Bundle bundle) {
        // setContentView must run before ButterKnife.bind, because binding looks up the @BindView
        // fields in the inflated layout.
        enterTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        bottomActionDialog = new BottomActionDialog(mContext);
        // A deep link carries tid and replyid as query parameters, while an in-app launch passes
        // them as intent extras.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                try {
                    // When the link opened this page as the first screen of its task, or no main
                    // screen exists, back is routed to the main screen instead of simply
                    // finishing.
                    if (isTaskRoot()) {
                        isCollected = true;
                    } else if (ActivityUtils.isMainActivityMissing()) {
                        isCollected = true;
                    } else {
                        isCollected = false;
                    }
                    // A query parameter that is absent makes this the literal text "null", not an
                    // empty string.
                    tid = "" + data.getQueryParameter("tid");
                    replyId = "" + data.getQueryParameter("replyid");
                } catch (Exception e) {
                    tid = "";
                }
            }
        } else {
            try {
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
        webLayout = (FrameLayout) findViewById(R.id.web_layout);
        if (!StringUtils.isEmpty(tid)) {
            // The key is the start time with the tid appended, so opening the same post twice
            // gives different keys; e.g. time 1000 and tid "55" give "100055".
            sessionKey = System.currentTimeMillis() + tid;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // Page setup continues once base settings arrive, through the observer callback.
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean received) {
                    SystemPostActivity.accessOnSettingReady(SystemPostActivity.this);
                }
            });
        }
        ReadTracker.record(Integer.parseInt(tid));
    }

    /**
     * Every call updates lastClickTime, including calls that return true. Taps 900 ms apart
     * therefore keep counting as double clicks, and only a gap over 1000 ms passes.
     */
    public boolean isFastDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long interval = currentTimeMillis - lastClickTime;
        lastClickTime = currentTimeMillis;
        return interval <= 1000L;
    }

    public final void showShareDialog() {
        // fid stays 0 until the post details are loaded, so sharing is refused until then.
        if (fid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (shareWidget == null) {
                shareWidget = new ShareViewWidget(mContext, 1);
            }
            // The entity is also kept in shareEntity, which loadShareWeb later passes to the
            // poster view.
            ShareEntity entity = shareEntity = new ShareEntity("" + tid, "" + threadTitle, "" + shareText,
                    "" + shareContent, "" + shareImage, 0, shareFlag, shareExtraFlag, shareOptionFlag,
                    "" + shareExtraText, UrlConfig.getUrl(UrlConfig.THREAD_PATH) + tid, shareExtraUrl, wxParams);
            shareWidget.showShare(entity, repostEntity);
        } catch (Exception e) {}
    }

    public final void capturePoster(WebView webView) {
        // The builder is made once, and its callback keeps the WebView from that first call. Later
        // calls reuse it and ignore their own webView argument.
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
                    // Scroll capture moves the page, so it is returned to the top once the image
                    // is ready.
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

    public final void registerScreenshotListener() {
        ScreenshotObserver observer = ScreenshotObserver.getInstance(mContext);
        screenshotObserver = observer;
        // The flag prevents the listener from being set and startListen from being called more
        // than once.
        if (!isScreenshotRegistered && observer != null) {
            observer.setListener(new ScreenshotObserver.Listener() {
                @Override
                public void onShot(String path) {
                    // As with the share button, a screenshot taken before the post details load
                    // (fid still 0) only shows a toast.
                    if (SystemPostActivity.accessFid(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.accessActivityContext(SystemPostActivity.this),
                                "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SystemPostActivity activity = SystemPostActivity.this;
                    ShareEntity entity = new ShareEntity("" + activity.tid, "" + activity.getShareTitle(),
                            "" + activity.shareText, "" + activity.shareContent, "" + activity.shareImage, 0,
                            activity.shareFlag, activity.shareExtraFlag, activity.shareOptionFlag,
                            "" + activity.shareExtraText,
                            UrlConfig.getUrl(UrlConfig.THREAD_PATH) + activity.tid + "", activity.shareExtraUrl,
                            activity.wxParams);
                    // The crop dialog is attached to whatever activity is on top when the
                    // screenshot happens.
                    new CropScreenShareDialog().show((BaseActivity) ActivityUtils.getTopActivity(), path, entity);
                }
            });
            screenshotObserver.startListen();
            isScreenshotRegistered = true;
        }
    }

    public void loadShareWeb(String url) {
        NewSharePosterView view = new NewSharePosterView();
        view.setData(url, shareEntity, posterType == 1);
        view.show(this);
    }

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
        // The watch length is in milliseconds and the hold duration in whole seconds; e.g. 65,400
        // ms gives 65.
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - enterTime);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - enterTime) / 1000L);
        UserDataSaver.reportContentDetail(mContext, entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 564: only a successful result opens the gift dialog for the post author.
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
                    // This label comes back when no place was picked, so the page gets result code
                    // 2 with an error; a real pick is sent with code 1.
                    if (poiName.equals("显示位置")) {
                        JSONObject errorJson = new JSONObject();
                        errorJson.put("error", "未选择位置");
                        JsCallbackSender.send(getIWebview(), 2, errorJson.toString(), jsCallbackName);
                    } else {
                        JSONObject successJson = new JSONObject();
                        successJson.put("address", poiName);
                        successJson.put("latitude", latitude);
                        successJson.put("lontitude", lontitude);
                        JsCallbackSender.send(getIWebview(), 1, successJson.toString(), jsCallbackName);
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
        // While a full-screen video is showing, back closes the video instead of leaving the page.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null)
                customViewCallback.onCustomViewHidden();
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);

        } else {
            // isCollected is set in init, either from the deep-link task check or from the
            // "isGoToMain" extra.
            if (isCollected) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }
}
