/*
 * Maps a profile deep link to the dating home screen and carries the link's uid query parameter
 * through, with no login check.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.DatingHomeActivity
import linkhandler.DeepLinkHandler

class DatingProfileLinkHandler : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val uid = uri.getQueryParameter("uid")
        val intent = Intent(context, DatingHomeActivity::class.java)
        // Because of the string concatenation, a missing uid arrives as the text "null" and never
        // as a null extra.
        intent.putExtra("user_id", "" + uid)
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean =
        "meetprofile" == host
}
