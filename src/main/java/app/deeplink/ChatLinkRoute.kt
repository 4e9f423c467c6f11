package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import com.pelmevex.app130937.activity.Chat.ChatActivity
import linkhandler.DeepLinkHandler

/**
 * The chat that a `chat` link names (ChatRoute hands the link on here once the user is signed in):
 * uid, nickname, headimagename and chatType (1 a user, the default; 2 a group) as ChatActivity's
 * extras.
 */
class ChatLinkRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val uid = uri.getQueryParameter("uid")
        if (uid.isNullOrEmpty()) {
            return null
        }
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("nickname", uri.getQueryParameter("nickname"))
        intent.putExtra("headimagename", uri.getQueryParameter("headimagename"))
        intent.putExtra("chatType", uri.getQueryParameter("chatType")?.toIntOrNull() ?: 1)
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "chat" == host
    }
}
