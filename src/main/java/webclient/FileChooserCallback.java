package webclient;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The page asks for files (an input of type file) in the system WebView; true when the callback
 * will be answered.
 */
public interface FileChooserCallback {
    boolean onShowFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params);
}
