package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK (the served jar fails bytecode verification; WeChat is a
 * host that is not here): the app's request to open a WeChat mini program.
 */
public class WXLaunchMiniProgram {

    public static class Req extends BaseReq {
        public static final int MINIPTOGRAM_TYPE_RELEASE = 0;

        /** The mini program's original id. */
        public String userName;
        /** The page to open in it, with its query. */
        public String path;
        public int miniprogramType = MINIPTOGRAM_TYPE_RELEASE;

        @Override
        public int getType() {
            return 19;
        }
    }
}
