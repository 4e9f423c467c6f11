package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.util.AppIntentHelper
import linkhandler.DeepLinkHandler

/**
 * 频道页: `<app_name_pinyin>://channel?cid=n`, where ChannelRoute sends `forum`, `localhome` and
 * `usercenter`, opens the channel page of cid n.
 */
class ChannelLinkHandler : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return AppIntentHelper.buildChannelIntent(context, Uri.parse(url).getQueryParameter("cid"), extras)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "channel" == host
    }
}
