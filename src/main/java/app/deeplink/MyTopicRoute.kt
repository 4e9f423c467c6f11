/*
 * Handles the "paimytopic" host by starting PaiMyTopicActivity itself, but only when the url has a
 * non-empty "uid" parameter. It returns null in every case.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app130937.activity.Pai.PaiMyTopicActivity
import linkhandler.DeepLinkHandler

class MyTopicRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            // toIntOrNull gives null for a non-numeric uid such as "abc", so the extra then holds
            // null rather than a number.
            intent.putExtra("uid", uri.getQueryParameter("uid")?.toIntOrNull())
            context.startActivity(intent)
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "paimytopic" == host
    }
}
