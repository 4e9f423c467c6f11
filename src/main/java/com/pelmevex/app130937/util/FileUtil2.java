package com.pelmevex.app130937.util;

/** File path helpers of the feeds. */
public class FileUtil2 {

    /** The last part of a path or address (after its last '/'). */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
