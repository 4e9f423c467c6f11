/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): the callbacks of
 * a message file's download.
 */
package com.qianfan.qfim.http.download;

public interface DownloadListener {
    void onSuccess(String filePath);

    void onFailure(String msg);

    void onStart();

    void onProgress(int progress);
}
