/*
 * Handles the "mymeetgift" host. A guest is sent to login; a logged-in user has DatingGiftActivity
 * started directly through ActivityLauncher. In both cases null is returned, so the caller never
 * gets an intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.ActivityLauncher
import com.pelmevex.app130937.activity.DatingGiftActivity
import com.pelmevex.app130937.util.AppIntentHelper
import account.UserSession
import linkhandler.DeepLinkHandler

class MeetGiftRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppIntentHelper.openLogin(context)
            return null
        }
        // The activity is started here rather than returned, which is why the following return is
        // null even on success.
        ActivityLauncher.start(context, DatingGiftActivity::class.java)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "mymeetgift" == host
    }
}
