package com.qiniu.android.storage;

/**
 * Stand-in for the Qiniu storage SDK (an upload host, not served): extra options of one upload;
 * the app passes none.
 */
public class UploadOptions {
}
