/*
 * For the "create_live" host, shows a short toast saying live streaming cannot be started yet and
 * returns null, so no screen is opened.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import linkhandler.DeepLinkHandler

/**
 * 创建直播处理器
 */
class CreateLiveHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "create_live"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        Toast.makeText(context, "暂不支持开启直播功能", Toast.LENGTH_SHORT).show()
        return null
    }
}
