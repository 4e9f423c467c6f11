/*
 * For the "videoList" host, calls PayVideoListActivity.naveToActivity to open the screen itself
 * and returns null; the URL and extras are not read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.PayVideoListActivity
import linkhandler.DeepLinkHandler

/**
 * 视频列表处理器
 */
class VideoListHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "videoList"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
