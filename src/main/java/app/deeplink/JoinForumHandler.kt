/*
 * Starts the join board screen with the uid from a joinForum deep link, then returns null so the
 * caller has nothing to launch.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app130937.activity.My.JoinBoardActivity
import linkhandler.DeepLinkHandler

/**
 * 加入版块 deeplink
 */
class JoinForumHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "joinForum"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A link with no uid, or an empty one, is dropped silently.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
