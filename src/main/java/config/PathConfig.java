package config;

import com.pelmevex.app130937.MyApplication;

/** Where the app keeps its files: cacheDir holds downloaded pictures (named by their URL's hash). */
public class PathConfig {
    public static final String cacheDir = MyApplication.getInstance().getCacheDir().getAbsolutePath() + "/image/";
}
