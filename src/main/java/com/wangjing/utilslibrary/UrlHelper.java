package com.wangjing.utilslibrary;

import android.net.Uri;

import java.util.Map;

/**
 * Links and addresses: builds an app link {@code scheme://host?key=value&...} (Companion.buildUrl,
 * as callers written for the Kotlin helper call it) and tidies an address the server sends
 * (format).
 */
public class UrlHelper {
    public static final Companion Companion = new Companion();

    /** An address from the server, trimmed; one without a scheme ("//host/path") gets https. */
    public static String format(String url) {
        return Companion.format(url);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The link scheme://host with each parameter as an encoded query value; null values are left out. */
        public String buildUrl(String scheme, String host, Map<?, ?> params) {
            Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(host);
            if (params != null) {
                for (Map.Entry<?, ?> param : params.entrySet()) {
                    if (param.getValue() != null) {
                        builder.appendQueryParameter(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
                    }
                }
            }
            return builder.build().toString();
        }

        public String format(String url) {
            if (url == null) {
                return null;
            }
            url = url.trim();
            return url.startsWith("//") ? "https:" + url : url;
        }
    }
}
