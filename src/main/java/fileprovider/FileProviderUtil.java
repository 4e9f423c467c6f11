package fileprovider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** A Uri for a local file to load or hand on. */
public class FileProviderUtil {

    public static Uri getUriForFile(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
