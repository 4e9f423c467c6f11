/*
 * Small string helpers for web pages: the host part of an address, and a user agent extended with
 * the app's configured suffix.
 */
package com.pelmevex.app130937.util;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

import config.AppConfig;

public class WebUtils {

    /**
     * Returns "" for null, empty or malformed input, and an empty host for addresses that have
     * none.
     */
    public synchronized static String extractHost(String url) {
        if(TextUtils.isEmpty(url))
            return "";
        URL urlObject = null;
        String host ="";
        try {
            urlObject = new URL(url);
            host = urlObject.getHost();
        } catch (MalformedURLException e) {
        }
        return host;
    }

    /**
     * The result is the given agent, then "; ", then AppConfig.userAgent, e.g. "A" becomes "A; "
     * followed by that suffix.
     */
    public synchronized static String buildUserAgent(String url, String userAgent) {
        return userAgent + "; " + AppConfig.userAgent;
    }
}
