package com.pelmevex.app130937.callback;

/** What the WAP thread page sends about the app with its request, and adds to its web view's user agent. */
public class AppConfig {
    /** The app's part of the user agent (config.AppConfig.userAgent, as the start set it). */
    public static final String USER_AGENT = config.AppConfig.userAgent;
    /** The manifest meta-data key that names the channel the app came from. */
    public static final String META_KEY = "UMENG_CHANNEL";
    /** The kind of client the requests come from. */
    public static final String CLIENT_ID = "android";
}
