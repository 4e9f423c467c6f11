/*
 * Returns an intent for the article screen in its multi-tab form for the tabs_yun_info deep link;
 * the url and bundle are not read, and the caller starts the intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.pangolin.ArticleActivity
import linkhandler.DeepLinkHandler

/**
 * 资讯中心 deeplink
 */
class TabsYunInfoHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "tabs_yun_info"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }
}
