/*
 * Builds the intent for a live-stream deep link and passes the id and live_id query parameters to
 * the viewer. If a floating-window player is already running, it shows a toast and returns null
 * instead.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app130937.activity.live.LookLiveActivity
import com.pelmevex.app130937.service.FloatViewService
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.LoginStateUtil
import linkhandler.DeepLinkHandler

class LiveLinkHandler : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        if (!FloatViewService.isFloatViewPlaying) {
            val intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            // A missing live_id is sent as "-1", while a missing id is put as a null roomId extra.
            intent.putExtra("liveId", liveId ?: "-1")
            // When the top activity is a web view whose URL ends with the live-list path, the
            // viewer is flagged as opened from the live list.
            if (LoginStateUtil.getTopActivity() is SystemWebviewActivity) {
                val webViewActivity =
                    LoginStateUtil.activityHolder.activity as SystemWebviewActivity
                if (webViewActivity.url.endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }
            }
            return intent
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean =
        "live" == host
}
