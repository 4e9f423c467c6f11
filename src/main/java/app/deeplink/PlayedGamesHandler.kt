/*
 * For the "played_games" host, builds a CloudGameActivity Intent with a "history" extra of 1 and
 * returns it unstarted, leaving the launch to the caller; the URL and extras are unused.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.pangolin.CloudGameActivity
import linkhandler.DeepLinkHandler

/**
 * 云游戏处理器
 */
class PlayedGamesHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "played_games"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 1)
        return intent
    }
}
