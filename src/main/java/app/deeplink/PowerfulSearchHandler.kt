package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.ActivityLauncher
import com.pelmevex.app130937.activity.Forum.ForumSearchActivity
import com.pelmevex.app130937.util.AppNavigator
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import router.Router
import linkhandler.DeepLinkHandler

/**
 * 不同设置不同的搜索跳转
 */
class PowerfulSearchHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "powerfulsearch"

    /**
     * Search type 1 opens forum search, and type 3 opens the configured search URL. Any other
     * value defers to the router, and its Intent is returned.
     */
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (BaseSettingUtils.getInstance().getSearchType() == 1) {
            ActivityLauncher.start(context, ForumSearchActivity::class.java)
        } else if (BaseSettingUtils.getInstance().getSearchType() == 3) {
            AppNavigator.openUrlWithLogin(context, BaseSettingUtils.getInstance().getSearchUrl(), false)
        } else {
            return Router.buildIntent(context, url, extras)
        }
        return null
    }
}
