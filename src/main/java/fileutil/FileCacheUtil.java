package fileutil;

import java.io.File;

/** The app's file cache. */
public class FileCacheUtil {

    /** True when a file is kept at path. */
    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }
}
