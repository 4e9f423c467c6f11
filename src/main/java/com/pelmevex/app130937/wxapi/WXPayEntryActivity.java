/*
 * WeChat payment callback activity. It creates a WeChat API object in onCreate and hands each
 * incoming intent to it, including later ones arriving through onNewIntent, with this activity as
 * the event handler. Each payment response is wrapped in a WxPayResultEvent and posted on the
 * application bus, after which the activity finishes.
 */
package com.pelmevex.app130937.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.WxPayResultEvent;

/**
 * 微信支付回调Activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent to the newest intent, since onNewIntent alone leaves the old one in
        // place.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // 微信主动请求，本项目暂不处理
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The event is built with 0 and carries the raw response, so subscribers read the payment
        // result from it.
        WxPayResultEvent event = new WxPayResultEvent(0);
        event.resp = resp;
        MyApplication.getBus().post(event);
        // Closes the screen once the response has been posted.
        finish();
    }
}
