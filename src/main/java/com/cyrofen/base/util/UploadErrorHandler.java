package com.cyrofen.base.util;

import com.qiniu.android.http.ResponseInfo;
import com.wangjing.utilslibrary.LogUtil;

/** Reports a failed file upload (the Qiniu answer) to the log. */
public class UploadErrorHandler {

    private static final UploadErrorHandler INSTANCE = new UploadErrorHandler();

    public static UploadErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handle(ResponseInfo info) {
        LogUtil.e("UploadErrorHandler", "upload failed: " + info.statusCode + " " + info.error);
    }
}
