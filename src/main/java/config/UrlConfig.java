package config;

import com.pelmevex.app130937.base.retrofit.HostManager;

/**
 * Addresses of the site's pages: the base is the app's host setting (HostManager), the paths are
 * relative to it.
 */
public class UrlConfig {
    /** A thread's web page; the thread id follows. */
    public static final String THREAD_PATH = "wap/thread/view-thread/tid/";

    /** A thread's manage page (its tid and its author's uid follow as the query). */
    public static final String FORUM_MANAGE_KEY = "wap/thread/manage";
    /** A pai's page (its id follows as the query). */
    public static final String PAI_KEY = "wap/side/view";

    public static String getBaseUrl() {
        return HostManager.HOST;
    }

    public static String getUrl(String path) {
        return getBaseUrl() + path;
    }
}
