/*
 * Maps the "meetradar" host to a bare DatingRadarActivity intent. The url, its parameters and the
 * extras are ignored, and no login check is made.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.DatingRadarActivity
import linkhandler.DeepLinkHandler

class DatingRadarRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, DatingRadarActivity::class.java)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "meetradar" == host
    }
}
