/*
 * Handles the "ccb_route" host by switching tabs in a running MainTabActivity instead of building
 * an intent. It parses the "type" parameter into a tab index and always returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app130937.MainTabActivity
import com.pelmevex.app130937.util.MainTabHelper
import com.wangjing.utilslibrary.LoginStateUtil
import linkhandler.DeepLinkHandler

class MainTabRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // The default tab is 1. A missing type keeps it, and a non-numeric one such as "abc"
        // throws NumberFormatException, which the empty catch swallows, so the tab also stays 1.
        var type = 1
        try {
            val typeString = uri.getQueryParameter("type")
            type = typeString?.toInt() ?: type
        } catch (e: Exception) {
        }
        val activity = LoginStateUtil.getActivity(MainTabActivity::class.java)
        // With no live MainTabActivity no tab is switched, and only a short toast on the app
        // context is shown.
        if (activity != null)
            MainTabHelper.switchTab(activity, type)
        else
            Toast.makeText(LoginStateUtil.getAppContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT)
                .show()
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "ccb_route" == host
    }
}
