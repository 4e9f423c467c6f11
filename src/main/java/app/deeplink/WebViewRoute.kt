/*
 * Handles the "webview" host, including "webview/" with a trailing slash, by parsing the url. It
 * returns whatever intent AppIntentHelper.buildWebviewIntentFromUri builds from that Uri.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.util.AppIntentHelper
import linkhandler.DeepLinkHandler

class WebViewRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        return AppIntentHelper.buildWebviewIntentFromUri(uri)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "webview" == host || "webview/" == host
    }
}
