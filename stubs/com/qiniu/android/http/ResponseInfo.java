package com.qiniu.android.http;

import org.json.JSONObject;

/**
 * Stand-in for the Qiniu storage SDK (an upload host, not served): how an upload ended, with
 * the storage's JSON answer when it succeeded.
 */
public class ResponseInfo {

    public final int statusCode;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
