package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Decides, for the system WebView, whether a link is handled by the app (true) or loaded.
 */
public interface UrlOverrideCallback {
    boolean shouldOverrideUrlLoading(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
}
