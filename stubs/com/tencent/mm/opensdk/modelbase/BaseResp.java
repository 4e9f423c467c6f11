package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK (the served jar fails bytecode verification; WeChat is a
 * sign-in/pay/share host that is not here): WeChat's answer to a request of the app.
 */
public abstract class BaseResp {

    /** Result codes of a response; 0 is success. */
    public interface ErrCode {
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    /** The transaction id the app gave its request. */
    public String transaction;

    /** The response's command type (2: share, 26: business view). */
    public abstract int getType();
}
