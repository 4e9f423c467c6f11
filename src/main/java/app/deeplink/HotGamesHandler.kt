/*
 * Builds an intent for the cloud game screen from a hot_games deep link, with history 0 and a
 * show_type taken from the type query parameter.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app130937.activity.pangolin.CloudGameActivity
import linkhandler.DeepLinkHandler

/**
 * 游戏中心 deeplink
 */
class HotGamesHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "hot_games"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 0)
        val uri = Uri.parse(url)
        // A missing type makes !! throw and becomes "0". An empty or non-numeric type gives 1, so
        // ?type=x yields show_type 1, while no type yields 0.
        val cloudType: String = try {
            uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            "0"
        }
        intent.putExtra("show_type", if (!TextUtils.isEmpty(cloudType)) cloudType.toIntOrNull() ?: 1 else 1)
        return intent
    }
}
