/*
 * Opens the video detail screen for a smallvideos deep link. mode, target_type, target_id,
 * relate_id and scenario are copied from the query into extras, and defaults are filled in when a
 * value is absent. The target class is saved through LoginStateUtil before the intent is built.
 * The activity is started here, so the method always returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.pelmevex.app130937.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.LoginStateUtil
import linkhandler.DeepLinkHandler

/**
 * 小视频 deeplink
 */
class SmallVideoHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "smallvideos"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Any exception, including a non-numeric mode, target_type or relate_id, is caught and logged, and
        // nothing opens.
        try {
            // This runs before any parsing, so the saved class stays set even when a later
            // conversion throws and nothing opens.
            LoginStateUtil.saveTargetClass(VideoDetailActivity::class.java)
            val videoDetailIntent = Intent(context, VideoDetailActivity::class.java)
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                videoDetailIntent.putExtra("mode", uri.getQueryParameter("mode")?.toInt())
            } else {
                // With ?mode=5 the extra is 5; without a mode it is 3.
                videoDetailIntent.putExtra("mode", 3)//默认是 3
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                videoDetailIntent.putExtra("first_target_type", uri.getQueryParameter("target_type")?.toInt())
            } else {
                videoDetailIntent.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // A given target_id is kept as the String from the link, while the absent case
                // stores the Int 0.
                videoDetailIntent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                videoDetailIntent.putExtra("first_target_id", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                videoDetailIntent.putExtra("first_relate_id", uri.getQueryParameter("relate_id")?.toInt())
            } else {
                videoDetailIntent.putExtra("first_relate_id", 0)
            }
            videoDetailIntent.putExtra("mCursor", "0")
            // scenario is copied as it stands and is null when the link has none.
            videoDetailIntent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(videoDetailIntent)
        } catch (e: Exception) {
            Log.e("SmallVideoHandler", "failed to open small video link: $url", e)
        }
        return null
    }
}
