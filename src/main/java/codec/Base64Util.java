package codec;

import android.util.Base64;

/** Base64 text (a link's url_base64 parameter) to bytes; no text gives no bytes. */
public class Base64Util {

    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        return Base64.decode(text, Base64.DEFAULT);
    }
}
