/*
 * WeChat callback activity. onReq takes messages from WeChat that carry app-extension data, brings
 * the app up if its main tab screen is not running, and navigates using the extension info. onResp
 * passes business-view results to a shared static callback. It also turns share results whose
 * transaction starts with qfimg into success or failure events on the default bus. Both hand the
 * request or response to the superclass as well: onReq after its own handling, onResp before it.
 */
package com.pelmevex.app130937.wxapi;

import android.content.Intent;

import callback.BusinessViewCallbackHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.util.AppNavigator;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.ShareCallbackUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.LogUtil;


/**
 * 微信分享回调
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.d("onReq");
        //下面是点击后跳转使用的点击事件
        //type 4：微信传来的消息
        if (baseReq.getType() == 4) {
            // The cast depends on the type check above; only show-message requests reach it.
            ShowMessageFromWX.Req showMessageReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = showMessageReq.message;
            if (wxMsg != null) {
                WXMediaMessage.IMediaObject mediaObject = wxMsg.mediaObject;
                if (mediaObject != null && mediaObject instanceof WXAppExtendObject) {
                    WXAppExtendObject obj = (WXAppExtendObject) mediaObject;
                    LogUtil.d("obj.extInfo : " + (obj.extInfo));
                    // When the main tab activity is not running, the package's launch intent is
                    // started first, so the app is up before navigation.
                    if (!LoginStateUtil.isActivityRunning(MainTabActivity.class)) {
                        //先启动activity
                        Intent lInt = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        startActivity(lInt);
                    }
                    // Navigation starts from whatever activity is current at this moment, with the
                    // extension info as the target.
                    AppNavigator.navigate(LoginStateUtil.getCurrentActivity(), obj.extInfo, false);
                    MyApplication.showAd = false;
                }
            }
        }
        super.onReq(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d("onResp");
        // The superclass sees every response first, including qfimg shares that return early
        // below.
        super.onResp(baseResp);
        if (baseResp.getType() == 26) {
            // Type 26 is read as a business-view response; extMsg is parsed as JSON, and its
            // result string, or null when parsing gives null, is what the callback receives.
            WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) baseResp;
            JSONObject extJson = JSON.parseObject(launchMiniProgramResp.extMsg);
            String text = extJson == null ? null : extJson.getString("result");
            LogUtil.log("businessView result:" + text);
            // The callback is a static field that may be unset; in that case the result is only
            // logged.
            if (BusinessViewCallbackHolder.callback != null) {
                BusinessViewCallbackHolder.callback.invoke(text);
            }
        } else if(baseResp.getType() == 2){
            //检查是否是 qfimg 封面图分享
            if (baseResp.transaction != null && baseResp.transaction.startsWith("qfimg")) {
                // Transactions beginning with qfimgTimeline map to platform 1 and every other
                // qfimg transaction to 2; for example, a transaction of qfimg123 gives 2.
                int platType = baseResp.transaction.startsWith("qfimgTimeline") ? 1 : 2;
                //检查是否已由 ShareUtil 处理过了
                if(ShareCallbackUtil.isShareHandled(baseResp.errCode, platType)){
                    LogUtil.log("qfimg share handled by ShareUtil, platType=" + platType);
                    return;
                }
                // Code 0 posts a success event carrying the platform type; user cancel and every
                // other code post a failure event with different text.
                if (baseResp.errCode == 0) {
                    //分享成功走h5回调
                    DefaultBus.post(new QfH5_ShareSuccessEvent(platType));
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    DefaultBus.post(new QfH5_ShareFailedEvent("取消分享"));
                } else {
                    DefaultBus.post(new QfH5_ShareFailedEvent("分享失败"));
                }
                return;
            }
        }
    }
}
