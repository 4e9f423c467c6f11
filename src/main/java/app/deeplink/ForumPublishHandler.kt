/*
 * Turns a forumpublish deep link into the forum post editor. The user must first be logged in and
 * pass the bind-phone check; otherwise login opens or nothing happens. Numeric query values fall
 * back to 0 when they are missing or malformed. A positive tid opens the editor for that tid.
 * Otherwise a fid chooses the screen by is_sort and the publish mode setting, and a link without a
 * fid opens the checked publish entry with sid.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app130937.activity.Forum.ForumPublishActivity
import com.pelmevex.app130937.activity.Forum.SelectTypeActivity
import com.pelmevex.app130937.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app130937.util.AppIntentHelper
import com.pelmevex.app130937.util.AppNavigator
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.StringUtils
import linkhandler.DeepLinkHandler
import router.Router
import account.UserSession

class ForumPublishHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = "forumpublish" == host

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        var fid: String?
        val is_sort: Int
        var tid: Int
        var sid: Int
        var ext: String?

        if (!UserSession.getInstance().isLoggedIn) {
            AppIntentHelper.openLogin(context)
            return null
        }
        if (!BindPhoneUtils.checkBindPhone(context, 1)) {
            return null
        }
        fid = uri.getQueryParameter("fid")
        // A non-numeric is_sort such as "abc" counts as 0, which leads to the plain publish path.
        is_sort = if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
            try {
                Integer.parseInt(uri.getQueryParameter("is_sort"))
            } catch (e: NumberFormatException) {
                0
            }

        } else {
            0
        }
        tid = if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                uri.getQueryParameter("tid")!!.toInt()
            } catch (e: Exception) {
                0
            }

        } else {
            0
        }
        ext = ""
        try {
            ext = uri.getQueryParameter("ext")

        } catch (e: Exception) {
        }
        sid = if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                uri.getQueryParameter("sid")!!.toInt()
            } catch (e: Exception) {
                0
            }

        } else {
            0
        }
        // tid wins over fid: ?tid=5&fid=2 opens the editor for tid 5, and fid is never looked at.
        if (tid > 0) {

            NewForumPublish2Activity.navToActivityWithTid(context, tid)
            return null
        }
        if (!TextUtils.isEmpty(fid)) {
            if (is_sort == 0) {
                // publishMode 0 returns an intent for the caller to start, 1 navigates directly,
                // and any other value falls back to the router with the original url.
                if (BaseSettingUtils.getInstance().publishMode == 0) {
                    val intent = Intent(context, ForumPublishActivity::class.java)
                    intent.putExtra("fid", fid)
                    return intent
                } else if (BaseSettingUtils.getInstance().publishMode == 1) {
                    // A fid that is not an integer, such as "abc", makes the method return null
                    // without opening anything.
                    NewForumPublish2Activity.navToActivityWithFid(context, fid!!.toIntOrNull() ?: return null, ext, sid)
                    return null
                } else {
                    return Router.buildIntent(context, url, bundle)
                }
            } else {
                // Any non-zero is_sort starts the type selection screen here, passing sortid
                // through unparsed, then reaches the final return null.
                val intent = Intent(context, SelectTypeActivity::class.java)
                intent.putExtra("fid", fid)
                intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                context.startActivity(intent)
            }

        } else {
            AppNavigator.openPublishChecked(context, sid)
        }
        return null
    }
}
