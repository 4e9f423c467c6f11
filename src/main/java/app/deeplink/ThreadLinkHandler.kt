/*
 * Opens a post from a thread deep link, choosing between two post screens by a feature flag.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app130937.util.AppIntentHelper
import config.FeatureConfig
import com.wangjing.utilslibrary.LogUtil
import linkhandler.DeepLinkHandler

class ThreadLinkHandler : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // With the new-post flag on, only tid is forwarded, stringified so that a missing value
        // becomes "null". Otherwise tid, replyid and toComment, each possibly null, are handed to
        // AppIntentHelper, which builds the intent.
        return if (FeatureConfig.isNewPostEnabled) {
            val intent = Intent(context, BaseFunctionPostActivity::class.java)
            intent.putExtra("tid", "" + uri.getQueryParameter("tid"))
            intent
        } else {
            LogUtil.e("UtilsUtils", "执行了thread")
            AppIntentHelper.buildSystemPostIntent(
                uri.getQueryParameter("tid"),
                uri.getQueryParameter("replyid"),
                uri.getQueryParameter("toComment")
            )
        }

    }

    override fun matchesHost(context: Context, host: String): Boolean =
        "thread" == host
}
