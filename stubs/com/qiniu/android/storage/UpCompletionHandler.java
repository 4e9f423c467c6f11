package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Stand-in for the Qiniu storage SDK (an upload host, not served): told when an upload ends. */
public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
