/*
 * Starts the tag detail screen for a tagFeed deep link, then returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.TagDetailActivity
import linkhandler.DeepLinkHandler

/**
 * 话题/标签 deeplink
 */
class TagFeedHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "tagFeed"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intentTa = Intent(context, TagDetailActivity::class.java)
        // Both values get a leading "0": tag_id=12 becomes "012", and a missing tag_id becomes
        // "0null".
        intentTa.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        intentTa.putExtra("type", "0" + uri.getQueryParameter("type"))
        context.startActivity(intentTa)
        return null
    }
}
