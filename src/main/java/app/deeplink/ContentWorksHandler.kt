/*
 * For the "contentWorks" host, starts PersonArticleActivity itself with the link's uid query
 * parameter as the "uid" extra, and always returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.My.PersonArticleActivity
import linkhandler.DeepLinkHandler

class ContentWorksHandler : DeepLinkHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or empty uid, such as "?uid=", opens nothing.
        uri.getQueryParameter("uid")?.takeIf { it.isNotEmpty() }?.let { uid ->
            val workIntent = Intent(context, PersonArticleActivity::class.java)
            workIntent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(workIntent)
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "contentWorks" == host
    }
}
