/*
 * Handles the "videoDetail" host by reading the "videoId" query parameter and passing it, possibly
 * null, to PayContentVideoDetailActivity.naveToActivity. That method does the navigation, so null
 * is returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.fragment.video.PayContentVideoDetailActivity
import linkhandler.DeepLinkHandler

class VideoDetailRoute : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val videoId = uri.getQueryParameter("videoId")
        PayContentVideoDetailActivity.naveToActivity(context,videoId)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "videoDetail" == host
    }
}
