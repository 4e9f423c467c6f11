/*
 * Handles the "chatgrouplist" host. A guest is sent to login; a logged-in user has MyGroupActivity
 * started directly through ActivityLauncher. The url and extras are never read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.ActivityLauncher
import com.pelmevex.app130937.activity.Chat.MyGroupActivity
import com.pelmevex.app130937.util.AppIntentHelper
import account.UserSession
import linkhandler.DeepLinkHandler

class MyGroupRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppIntentHelper.openLogin(context)
        } else {
            ActivityLauncher.start(context, MyGroupActivity::class.java)
        }
        // Both branches reach this null return, because any navigation has already happened inside
        // the method.
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "chatgrouplist" == host
    }
}
