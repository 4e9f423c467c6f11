/*
 * Builds the launch intent for the charm-ranking list deep link; a logged-out user is sent to the
 * login screen and no intent is returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.DatingCharmListActivity
import com.pelmevex.app130937.util.AppIntentHelper
import account.UserSession
import linkhandler.DeepLinkHandler

class CharmRankLinkHandler : DeepLinkHandler() {

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin) {
            AppIntentHelper.openLogin(context)
            return null
        }
        val intent = Intent(context, DatingCharmListActivity::class.java)
        // The signed-in user's own id is passed as a string under "uid", and nothing is read from
        // the URL.
        intent.putExtra("uid", UserSession.getInstance().userId.toString())
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean =
        "meetcharmrank" == host
}
