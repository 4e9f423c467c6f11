/*
 * Maps each request's host and path onto a file below web_offline in the app's files folder and
 * streams it back, with a type guessed from the URL's extension. The same lookup serves both the
 * platform WebView and the X5 engine, which differ only in their response types.
 */
package com.pelmevex.app130937.weboffonline;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.wangjing.utilslibrary.LoginStateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Answers web requests from the offline package (files/web_offline/&lt;host&gt;/&lt;path&gt;, the folder
 * WebOfflineManager creates). A request with no stored file gets null and loads from the network.
 */
public class OfflineWebCache {
    public static final OfflineWebCache instance = new OfflineWebCache();

    private InputStream open(Uri uri) {
        // Without a host or a path there is no file to map the request to.
        if (uri == null || uri.getHost() == null || uri.getPath() == null) {
            return null;
        }
        File root = new File(LoginStateUtil.getAppContext().getFilesDir(), "web_offline");
        File file = new File(new File(root, uri.getHost()), uri.getPath());
        try {
            // Comparing canonical paths refuses a path that resolves outside the root, such as one
            // that climbs out through "..", as well as folders and files that are absent.
            if (file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                return new FileInputStream(file);
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    private static String mimeType(Uri uri) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        // An unknown or missing extension, as for a path ending in "/", is served as HTML.
        return type == null ? "text/html" : type;
    }

    public android.webkit.WebResourceResponse getOfflineResponse(android.webkit.WebResourceRequest request) {
        InputStream in = open(request.getUrl());
        return in == null ? null : new android.webkit.WebResourceResponse(mimeType(request.getUrl()), "UTF-8", in);
    }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse getX5OfflineResponse(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        InputStream in = open(request.getUrl());
        return in == null ? null : new com.tencent.smtt.export.external.interfaces.WebResourceResponse(mimeType(request.getUrl()), "UTF-8", in);
    }
}
