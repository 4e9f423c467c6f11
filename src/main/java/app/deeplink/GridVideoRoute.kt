/*
 * Maps the "video_list" host to a bare PangolinGridVideoActivity intent. The url, its parameters
 * and the extras are ignored, and no login check is made.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.pangolin.PangolinGridVideoActivity
import linkhandler.DeepLinkHandler

class GridVideoRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "video_list" == host
    }
}
