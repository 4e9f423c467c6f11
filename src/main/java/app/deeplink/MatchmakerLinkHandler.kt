/*
 * Picks the destination for the matchmaker deep link from a base setting. Open type 1 goes to the
 * matchmaker screen without a login check. Any other value opens a chat with the configured
 * matchmaker account, which requires the user to be logged in.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.Chat.ChatActivity
import com.pelmevex.app130937.activity.MatchmakerActivity
import com.pelmevex.app130937.util.AppIntentHelper
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import account.UserSession
import linkhandler.DeepLinkHandler

class MatchmakerLinkHandler : DeepLinkHandler() {

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent: Intent
        if (BaseSettingUtils.getInstance().getMatchmakerOpenType() == 1) {
            intent = Intent(context, MatchmakerActivity::class.java)
        } else {
            if (!UserSession.getInstance().isLogin) {
                AppIntentHelper.openLogin(context)
                return null
            }
            intent = Intent(context, ChatActivity::class.java)
            // The uid, nickname and avatar all come from base settings rather than the URL, and
            // the uid is turned into a string by concatenation.
            intent.putExtra("uid", "" + BaseSettingUtils.getInstance().getMatchmakerUid())
            intent.putExtra("nickname", BaseSettingUtils.getInstance().getMatchmakerNickname())
            intent.putExtra("headimagename", BaseSettingUtils.getInstance().getMatchmakerAvatar())
        }
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean =
        "meetmatchmaker" == host
}
