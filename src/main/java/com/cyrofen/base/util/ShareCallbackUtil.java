package com.cyrofen.base.util;

/**
 * Whether the share utility has already handled WeChat's answer to a share; the share platforms
 * are stand-ins here (share/ShareManager registers nothing), so none is handled before WeChat's
 * callback screen sees it.
 */
public class ShareCallbackUtil {

    public static boolean isShareHandled(int errCode, int platType) {
        return false;
    }
}
