/*
 * Reads sid, reply_id, scenario, pagettitle and toComment from a side deep link and returns the
 * detail intent that AppIntentHelper builds from them.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.util.AppIntentHelper
import com.wangjing.utilslibrary.LogUtil
import linkhandler.DeepLinkHandler

/**
 * side deeplink 处理器。
 */
class SideHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "side"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtil.error("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val replyId = uri.getQueryParameter("reply_id")
        val queryParameterNames = uri.queryParameterNames
        // hasScenario is true whenever the key is present, even for ?scenario= with an empty
        // value.
        val hasScenario = queryParameterNames.isNotEmpty() && queryParameterNames.contains("scenario")
        val scenario = uri.getQueryParameter("scenario")
        // The key is spelled pagettitle, so a link that uses pagetitle yields null here.
        val pageTitle = uri.getQueryParameter("pagettitle")
        val toComment = uri.getQueryParameter("toComment")

        return AppIntentHelper.buildPaiDetailIntent(sid, replyId, scenario, hasScenario, pageTitle, toComment)
    }
}
