package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Qiniu storage SDK (an upload host, not served, and no storage host is here).
 * An upload does its local part for real: on a worker thread it reads the whole file, then
 * reports through the handler, under the key it was given. A file that cannot be read ends the
 * upload with an error and no answer; one that was read is answered as the storage answers the
 * app, with its "name" (the key) and its "size".
 */
public class UploadManager {

    /** The status an unreadable file gets (as a request that never left the device). */
    private static final int FILE_ERROR = -3;

    private final Configuration configuration;

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler handler, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                try {
                    long size = readAll(filePath);
                    JSONObject answer = new JSONObject();
                    answer.put("name", key);
                    answer.put("size", size);
                    info = new ResponseInfo(200, null, answer);
                } catch (IOException | JSONException e) {
                    info = new ResponseInfo(FILE_ERROR, "file error: " + e.getMessage(), null);
                }
                handler.complete(key, info, info.response);
            }
        }, "qiniu-upload").start();
    }

    private static long readAll(String filePath) throws IOException {
        byte[] buffer = new byte[8192];
        long size = 0;
        try (InputStream in = new FileInputStream(filePath)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                size += n;
            }
        }
        return size;
    }
}
