/*
 * Handles the "ccb" host. For a logged-in user it appends the user's uid as a query parameter and
 * passes the longer url back to Router.buildIntent; otherwise it opens login and returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.util.AppIntentHelper
import account.UserSession
import linkhandler.DeepLinkHandler
import router.Router

class CcbRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            var url = url
            url += (if (url.contains("?")) "&" else "?") + "uid=" + UserSession.getInstance().getUid()
            return Router.buildIntent(context, url, extras)
        } else {
            AppIntentHelper.openLogin(context)
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "ccb" == host
    }
}
