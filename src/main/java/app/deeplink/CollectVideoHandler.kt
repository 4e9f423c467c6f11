/*
 * Maps the "collect_video" host straight to UserCollectVideoActivity and returns the Intent for
 * the caller instead of starting it; the URL and extras are ignored.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.pangolin.UserCollectVideoActivity
import linkhandler.DeepLinkHandler

/**
 * 收藏视频处理器
 */
class CollectVideoHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "collect_video"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? =
        Intent(context, UserCollectVideoActivity::class.java)
}
