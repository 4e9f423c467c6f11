/*
 * Maps the "mini_video" host to a bare PangolinFullVideoActivity intent. The url, its parameters
 * and the extras are ignored, and no login check is made.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.pangolin.PangolinFullVideoActivity
import linkhandler.DeepLinkHandler

class FullVideoRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "mini_video" == host
    }
}
