package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat open SDK (the served jar fails bytecode verification; WeChat is a
 * host that is not here): the answer of a WeChat business view.
 */
public class WXOpenBusinessView {

    public static class Resp extends BaseResp {

        /** The business view's JSON result. */
        public String extMsg;

        @Override
        public int getType() {
            return 26;
        }
    }
}
