package imageurl;

/** An image address as it can be loaded: a scheme-relative "//host/..." gets https. */
public class ImageUrlUtil {

    public static String fixUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("//") ? "https:" + url : url;
    }
}
