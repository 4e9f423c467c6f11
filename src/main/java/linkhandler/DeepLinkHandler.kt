package linkhandler

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * A handler of the app's links `<app_name_pinyin>://host?...`: router.Router asks each handler in
 * turn whether it claims the link's host, and the first that does builds the intent (or opens its
 * screen itself and returns null).
 */
abstract class DeepLinkHandler {
    abstract fun matchesHost(context: Context, host: String): Boolean

    abstract fun createIntent(context: Context, url: String, extras: Bundle?): Intent?
}
