package util;

/** Image addresses as the app's server writes them. */
public class UrlUtils {

    /** The address with each "#" (井号) written as %23, so that it is not read as a fragment; null stays null. */
    public static String relpaceJING(String url) {
        return url == null ? null : url.replace("#", "%23");
    }
}
