package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK (the served jar fails bytecode verification; WeChat is a
 * sign-in/pay/share host that is not here): a request that WeChat sends to the app.
 */
public abstract class BaseReq {

    /** The request's command type (4: a message opened from WeChat). */
    public abstract int getType();
}
