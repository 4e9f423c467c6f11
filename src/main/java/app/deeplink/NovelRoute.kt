/*
 * Maps the "novel" host to a bare NovelActivity intent. The url, its parameters and the extras are
 * ignored, and no login check is made.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.pangolin.NovelActivity
import linkhandler.DeepLinkHandler

class NovelRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "novel" == host
    }
}
