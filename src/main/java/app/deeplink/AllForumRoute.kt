/*
 * Handles links whose host is exactly "allforum": the url's "pagettitle" query parameter is handed
 * to AppIntentHelper, and the intent it builds is returned unchanged.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.util.AppIntentHelper
import com.wangjing.utilslibrary.LogUtil
import linkhandler.DeepLinkHandler

class AllForumRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        LogUtil.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        val uri = Uri.parse(url)
        // getQueryParameter returns null when the url lacks this key, so a null title can reach
        // buildForumAllIntent.
        val pagetitle = uri.getQueryParameter("pagettitle")
        return AppIntentHelper.buildForumAllIntent(pagetitle)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "allforum" == host
    }
}
