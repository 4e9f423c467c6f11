/*
 * Opens forum search for the forumsearch host in the way the search mode setting chooses. Mode 2
 * starts the powerful search screen with the link's keyword, mode 3 opens the configured search
 * url, and any other mode goes through the router.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app130937.util.AppNavigator
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import linkhandler.DeepLinkHandler
import router.Router

/**
 * 论坛搜索 deeplink（含多种搜索模式分支）
 */
class ForumSearchHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "forumsearch"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (BaseSettingUtils.getInstance().searchMode == 2) {
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
            return null
        }
        if (BaseSettingUtils.getInstance().searchMode == 3) {
            // The link's own query, keyword included, is not used here; only the configured search
            // url is opened.
            AppNavigator.openUrlWithLogin(context, BaseSettingUtils.getInstance().searchUrl, false)
            return null
        }
        return Router.buildIntent(context, url, bundle)
    }
}
