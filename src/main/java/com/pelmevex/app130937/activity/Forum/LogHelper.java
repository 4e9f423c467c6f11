/*
 * Writes an error-level log line under the given tag, with the two message strings joined in
 * order.
 */
package com.pelmevex.app130937.activity.Forum;

import com.wangjing.utilslibrary.LogUtil;

public final class LogHelper {

    /**
     * 打印日志
     */
    public static void logMessage(String messageTmp, String message, String tagTmp) {
        LogUtil.e(tagTmp, messageTmp + message);
    }
}
