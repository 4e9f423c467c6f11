/*
 * Handles the "blackList" host by starting BlackListActivity directly through ActivityLauncher and
 * returning null, so the caller gets no intent to launch.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.ActivityLauncher
import com.pelmevex.app130937.activity.My.BlackListActivity
import linkhandler.DeepLinkHandler

class BlackListRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        ActivityLauncher.start(context, BlackListActivity::class.java)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        // The string comparison is case-sensitive, so only "blackList" with a capital L matches.
        return "blackList" == host
    }
}
