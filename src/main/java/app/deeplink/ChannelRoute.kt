/*
 * Turns the "forum", "localhome" and "usercenter" hosts into a channel id. It then opens a
 * "<app_name_pinyin>://channel?cid=<id>" url through AppNavigator.openUrlWithLogin and returns
 * null, so no intent goes back to the caller.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.R
import com.pelmevex.app130937.util.AppNavigator
import linkhandler.DeepLinkHandler

/**
 * 论坛频道事件路由
 */
class ChannelRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val host = uri.host
        var channelId = 0
        // forum gives 5, localhome 1 and usercenter 4. The else branch gives 0 for any host that
        // matchesHost would reject.
        channelId = when (host) {
            "forum" -> {
                5
            }
            "localhome" -> {
                1
            }
            "usercenter" -> {
                4
            }
            else -> {
                0
            }
        }
        AppNavigator.openUrlWithLogin(
            context,
            context.getString(R.string.app_name_pinyin) + "://channel" + "?cid=" + channelId,
            false
        )
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return ("forum" == host
                || "localhome" == host
                || "usercenter" == host)
    }
}
