package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK (the served jar fails bytecode verification; WeChat is a
 * sign-in/pay/share host that is not here). WeChat is not installed next to this app, so no
 * intent ever comes from it: handleIntent finds nothing to deliver, and a pay screen that waits
 * for WeChat's answer gets none (it stays unpaid). A request sent to WeChat (a mini program
 * launch) is taken and kept as the last one sent, and never answered.
 */
public class WXAPIFactory {

    /** The last request the app sent to WeChat. */
    public static BaseReq lastSent;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastSent = req;
                return true;
            }
        };
    }
}
