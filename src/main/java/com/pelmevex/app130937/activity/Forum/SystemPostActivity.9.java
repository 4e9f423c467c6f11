package com.pelmevex.app130937.activity.Forum;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.UrlBuilder;
import com.pelmevex.app130937.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.wedgit.PostBottomRedPacket;
import com.pelmevex.app130937.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.base.BaseActivity;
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
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtils;
import java.util.HashMap;
import java.util.List;

import account.UserSession;
import circletask.AnswerRewardSuccessEvent;
import circletask.CircleTaskFinishEvent;
import circletask.CircleTaskManager;
import jsbridge.JsCallback;
import redpacket.SendRedPacketSuccessEvent;
import redpacket.SetBottomRedPacketEvent;
import reply.CommentPostEvent;
import reward.BannerBackViewEvent;
import share.PostDetailHolder;
import upload.UploadForumFailedlEvent;
import upload.UploadPaiFailedEvent;
import upload.UploadPaiSuccessEvent;
import upload.UploadPublishForumSuccessEvent;
import webevent.CloseWebviewEvent;
import webview.IWebView;

/**
 * Relays bus events into JavaScript callbacks on this page's web view. Most handlers drop events
 * whose tag differs from pageKey, so results meant for another web page are not sent here.
 */
public class SystemPostActivity extends BaseActivity {

    public int shareType;
    public String directUrl;
    public PostDetailHolder loader;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public View fullVideoView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int pageCount;
    public float density;
    public String forumName2;
    public int statusValue;
    public int typeValue;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareTitle;
    public String shareLink;
    public String shareImage;
    public String shareContent;
    /**
     * Defaults until a SetBottomRedPacketEvent for this page overwrites all three.
     */
    public int bottomRedPacketState = 0;
    public int bottomRedPacketLimit = 2;
    public int bottomRedPacketType = 0;

    public boolean fromNewJs = false;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public String shareFunctionName;

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        // Appending "" turns a null field into the text "null" rather than leaving it null.
        this.shareTitle = event.getTitle() + "";
        this.shareLink = event.getUrl() + "";
        this.shareImage = event.getImage() + "";
        this.shareContent = event.getDescription() + "";
        shareType = event.getShareType();
        directUrl = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        // Name of the JS function that the share success and failure handlers report to; while it
        // is empty, those results are dropped.
        shareFunctionName = event.getFunctionName();
        LogUtil.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + shareTitle + "; shareLink : " + shareLink + ": sahreimg: " + shareImage + "; sharecontent: " + shareContent + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName);

    }

    public void onEvent(final QfH5_ShareSuccessEvent event) { //分享成功
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            // The result is sent 500 ms later on the container's queue; with no container it is
            // not sent at all.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject jo = new JSONObject();
                        jo.put("type", event.getPlatType());
                        if (isVideoFullscreen(SystemPostActivity.this)) {
                            JsCallback.invoke(iWebviewOf(SystemPostActivity.this), 1, jo.toString(), shareFunctionName);
                        }
                    } catch (Exception ignored) {

                    }

                }
            }, 500);
        }

    }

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
                    if (isVideoFullscreen(SystemPostActivity.this)) {
                        JsCallback.invoke(iWebviewOf(SystemPostActivity.this), 0, jo.toString(), shareFunctionName);
                    }

                }
            }, 500);
        }

    }

    public String forumId;
    public String postTag;

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        // Only type 2 is handled. hideMenu 1 hides share and collect, and any other value shows
        // them.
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

    public void onEvent(CloseWebviewEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        // Type 1 opens the main tab before this page closes; every type closes the page.
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();

    }

    public String pageKey;

    public void onEvent(BannerBackViewEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        // Only page type 1 is handled here.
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
                    // order_id and cash are always 0 for reward type 4; only gold and desc carry
                    // values.
                    jo.put("order_id", 0);
                    jo.put("cash", 0);
                    jo.put("gold", event.getGold());
                    jo.put("desc", desc);
                    JsCallback.invoke(getIWebview(), 1, jo.toString(), event.getFunctionName());
                } catch (Exception ignored) {
                }
            } else if (event.getRewardType() == 3) {
                // Reward type 3 only stores order id, gold and extra. PayResultEvent compares
                // pageCount with its order id to decide whether to call client_reward_success with
                // density and forumName2.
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

    public void onEvent(JsOpenRedPacketEvent event) {

        try {
            // The result goes to JS as a one-element array. With no source object the element
            // holds only open and err, and event.open doubles as the status code.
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

    public void onEvent(AnswerRewardSuccessEvent event) {
        CircleTaskManager.getInstance().bindProgress(circle_task_progress, threadId);
    }

    public void onEvent(final PayResultEvent event) {
        if (!pageKey.equals(event.getTag())) {
            return;
        }
        // Code 9000 is success. If the order matches the stored reward order, the page's own
        // client_reward_success function is called. Otherwise the named callback gets the order
        // id.
        if (event.getResultCode() == 9000 && pageCount == event.getOrderId()) {
            // Numbers are inserted raw, so density as a float reads like 5.0. Strings go through
            // jsStringLiteral so they cannot end the JS literal.
            String callBackUrl = "javascript:client_reward_success(" + UserSession.getInstance().getUid() + "," + jsStringLiteral(UserSession.getInstance().getUserName()) + "," + jsStringLiteral(UserSession.getInstance().getFaceUrl()) + ",2," + density + "," + jsStringLiteral(forumName2) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(callBackUrl);
            }
        } else if (event.getResultCode() == 9000) {
            // Delayed 200 ms on the main handler before calling back.
            ThreadUtils.MainThread.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jo = new JSONObject();
                    jo.put("order_id", event.getOrderId());
                    JsCallback.invoke(iWebviewOf(SystemPostActivity.this), 1, jo.toString(), event.getFunctionName());
                }
            }, 200);
        } else {
            // On failure the result code itself is passed as the JS status, with the result text
            // as error.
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

    public void onEvent(UploadPaiSuccessEvent event) {
        // dataUrl holds the callback name from PostSideEvent; while it is empty no upload result
        // is sent. This handler does not check tags.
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
        // Failure here is reported with status 0, unlike the forum upload failure, which uses 2.
        JsCallback.invoke(getIWebview(), 0, jo.toJSONString(), dataUrl);
        LogUtil.e("UploadPaiFailedEvent", "本地圈发布失败");

    }

    public String dataUrl;

    public void onEvent(PostSideEvent event) {
        if (!pageKey.equals(event.getTag())) {
            return;
        }
        // Stores the JS callback name used by the UploadPai success and failure handlers.
        dataUrl = event.getFunctionName();
    }

    public String title;

    public void onEvent(UploadForumFailedlEvent event) {
        // title holds a callback name set by PostThreadEvent, not a post title; while it is empty,
        // forum upload results are dropped.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        JSON single = JsonPairHelper.singleEntry("error", "帖子发布失败");
        JsCallback.invoke(getIWebview(), 2, single.toString(), title);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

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
        // Callback name for the UploadForumFailedlEvent and UploadPublishForumSuccessEvent
        // handlers.
        title = event.getFunctionName();
    }

    public void onEvent(GiftResultEvent event) {

        if (!pageKey.equals(event.getTag())) {
            return;
        }

        JSONObject jo = new JSONObject();
        // 1 means the gift was sent. On failure an empty object goes back with status 0.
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

    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    public String threadId = null;

    public void onEvent(SendRedPacketSuccessEvent event) {
        // Reloads only for red packets on a post whose id matches threadId as text.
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

    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(pageKey)) {
            return;
        }
        LogUtil.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        // forumId holds the share word and postTag holds the callback name. An empty word is
        // answered with status 2 and an error message instead of 1.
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
     * Not filtered by tag; every instance answers this event.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject jo = new JSONObject();
        jo.put("order_id", event.getOrder_id());
        jo.put("package_id", event.getPackage_id());
        JsCallback.invoke(getIWebview(), 1, jo.toString(), event.getFuncationName());
    }

    public void onEvent(CommentPostEvent event) {
        if (pageKey.equals(event.getTag())) {
            // While face-auth limit 1 applies, the reply input is not opened.
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }

            HashMap<String, String> paramMap = new HashMap<>();
            // jsTag records pageKey alongside the JS callback data.
            paramMap.put("additionalParams", event.getAdditionalParams());
            paramMap.put("requestUrl", event.getRequestUrl());
            paramMap.put("callbackName", event.getJsCallbackName());
            paramMap.put("jsTag", pageKey);
            requestReplyConfig("", "回复 ", getAuthorLabel(), "0", event.getTargetId(), 2, paramMap);
        }
    }

    public int forumId2;


    public void onEvent(CustomForumReplyEvent event) {
        if (pageKey.equals(event.getTag())) {
            // Local reply count, raised by one for each reply event on this page before it is
            // shown.
            forumId2++;
            tv_reply_num.setText(formatCount(String.valueOf(forumId2)));
            JSONObject jsonObject = JSON.parseObject(event.getCallbackParams());
            // The reply's anonymous flag is added to the page-supplied callback params before they
            // are returned to JS.
            jsonObject.put("is_anonymous", event.getAnonymous());
            JsCallback.invokeWithData(getIWebview(), jsonObject.toString(), event.getCallbackName());
        }
    }

    public void onEvent(UpdateInsipreTask event) {
        if (pageKey.equals(event.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        // Uses loader and its customShareAdapter without a null check, so loader must already be
        // set.
        loader.setCustomShareList(list);
        loader.customShareAdapter.webview = getIWebview();
    }

    public void onEvent(FullVideoSizeEvent fullVideoSizeEvent) {
        LogUtil.e("Debug", "收到FullVideoSizeEvent==》width==>" + fullVideoSizeEvent.getWidth() + " height==>" + fullVideoSizeEvent.getHeight());
        // Acts only while a custom full-screen view is showing. Landscape is requested only when
        // the video is wider than tall; equal or taller sizes keep the current orientation.
        if (customViewCallback != null && pageKey.equals(fullVideoSizeEvent.getTag())) {
            if (fullVideoView != null) {
                fullVideoView.setVisibility(View.VISIBLE);
            }
            if (fullVideoSizeEvent.getWidth() > fullVideoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    public String inspireCallbackName;

    public boolean hasPreload = false;

    public void onEvent(PreloadInspireEvent event) {

        LogUtil.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (pageKey.equals(event.getTag())) {

            // Once set this stays true and is passed to RewardVideoActivity as has_preload.
            hasPreload = true;
            CloudAdUtils.INSTANCE.preloadInspireAd(mContext, event.getType(), pageKey);
        }
    }

    public void onEvent(InspireVideoEvent event) {
        LogUtil.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (pageKey.equals(event.getTag())) {
            // Kept so the result of the reward video can later be reported to this JS function.
            inspireCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            // wap_tag carries pageKey so results from the video screen can be matched to this
            // page.
            intent.putExtra("wap_tag", pageKey);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(CircleTaskFinishEvent event) {
        if (event != null) {
            if (pageKey.equals(event.getTag())) {
                CircleTaskManager.getInstance().finishTask();
            }
        }

    }
}
