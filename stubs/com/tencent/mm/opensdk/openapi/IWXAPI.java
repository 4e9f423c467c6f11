package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK (the served jar fails bytecode verification; WeChat is a
 * sign-in/pay/share host that is not here): the app's handle on WeChat.
 */
public interface IWXAPI {

    /**
     * Hands the requests and answers that an intent from WeChat carries to the handler; returns
     * false when the intent carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** Sends a request to WeChat (a mini program launch); false when WeChat did not take it. */
    boolean sendReq(BaseReq req);
}
