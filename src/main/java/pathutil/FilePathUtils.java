package pathutil;

/** A local file's path without a "file://" scheme. */
public class FilePathUtils {

    public static String toLocalPath(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }
}
