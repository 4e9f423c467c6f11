package config;

import com.pelmevex.app130937.base.retrofit.HostManager;

/**
 * Addresses of the site's pages: the base is the app's host setting (HostManager), the paths are
 * relative to it.
 */
public class UrlConfig {
    /** A thread's web page; the thread id follows. */
    public static final String THREAD_PATH = "wap/thread/view-thread/tid/";

    public static String getBaseUrl() {
        return HostManager.HOST;
    }

    public static String getUrl(String path) {
        return getBaseUrl() + path;
    }
}
