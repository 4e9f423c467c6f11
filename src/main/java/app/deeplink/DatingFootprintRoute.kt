/*
 * Handles the "meet_visitor" host for logged-in users only. A guest is sent to login and gets
 * null; a logged-in user gets a DatingFootprintActivity intent carrying the url's "type" query
 * parameter.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.My.DatingFootprintActivity
import com.pelmevex.app130937.util.AppIntentHelper
import account.UserSession
import linkhandler.DeepLinkHandler

class DatingFootprintRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppIntentHelper.openLogin(context)
            return null
        }
        val uri = Uri.parse(url)
        val type = uri.getQueryParameter("type")
        val intent = Intent(context, DatingFootprintActivity::class.java)
        // type stays a String and is passed on without parsing. It is null when the url has no
        // type parameter.
        intent.putExtra("type", type)
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "meet_visitor" == host
    }
}
