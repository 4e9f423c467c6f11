/*
 * Maps the "yun_info" host to an ArticleActivity intent. The url and extras are ignored, and the
 * only extra set is "type" = ArticleActivity.TabType.SINGLE_TAB.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.pangolin.ArticleActivity
import linkhandler.DeepLinkHandler

class ArticleRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "yun_info" == host
    }
}
