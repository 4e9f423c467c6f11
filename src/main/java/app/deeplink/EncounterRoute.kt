package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.NewFriendMeetActivity
import linkhandler.DeepLinkHandler

/** The encounter links (`encounter`, `friend`) that EncounterHandler hands back once its check passes: the meet screen. */
class EncounterRoute : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "encounter" == host || "friend" == host
    }

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, NewFriendMeetActivity::class.java)
    }
}
