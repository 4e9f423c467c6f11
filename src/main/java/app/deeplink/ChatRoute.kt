package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.util.AppIntentHelper
import account.UserSession
import linkhandler.DeepLinkHandler
import router.Router

class ChatRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppIntentHelper.openLogin(context)
            return null
        }
        // Once the user is logged in, the unchanged url goes back to the router, which builds the
        // chat intent.
        return Router.buildIntent(context, url, extras)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "chat" == host
    }
}
