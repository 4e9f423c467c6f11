/*
 * Launches a mini program from a gominiprogram deep link. If the top activity is the push or start
 * screen, the url is stored in AppConfig under the gominiprogram flag and the miniprogram key, to
 * be handled later. Otherwise parseMiniProgram rebuilds the path and launches it at once.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.MiPushActivity
import com.pelmevex.app130937.activity.StartActivity
import com.cyrofen.base.util.MiniProgramLauncher
import com.wangjing.utilslibrary.LogUtil
import com.wangjing.utilslibrary.LoginStateUtil
import config.AppConfig
import linkhandler.DeepLinkHandler

/**
 * 微信小程序跳转 deeplink
 */
class MiniProgramHandler : DeepLinkHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = "gominiprogram" == host

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val topActivity: Activity = LoginStateUtil.getTopActivity()
        if (topActivity is MiPushActivity || topActivity is StartActivity) {
            // 启动流程未结束时先保存，稍后再跳转
            AppConfig.getInstance().putBoolean("gominiprogram", true)
            AppConfig.getInstance().putString("miniprogram", url)
        } else {
            parseMiniProgram(uri)
        }
        return null
    }

    /**
     * Appends every query parameter except pid, path and appid to path as &key=value without
     * re-encoding. For ?pid=a&path=pages/x?y=1&z=2, path reads "pages/x?y=1", so the launched path
     * is "pages/x?y=1&z=2".
     */
    fun parseMiniProgram(uri: Uri) {
        val keys = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        val realPath = StringBuilder(uri.getQueryParameter("path") ?: "")
        LogUtil.debug("parseMiniProgram", "path before-->$realPath")
        for (key in keys) {
            LogUtil.debug("parseMiniProgram", "params name:$key")
            if ("pid" == key || "path" == key || "appid" == key) continue
            realPath.append("&").append(key).append("=").append(uri.getQueryParameter(key))
        }
        LogUtil.debug("parseMiniProgram", "pid-->$pid")
        LogUtil.debug("parseMiniProgram", "path-->$realPath")
        MiniProgramLauncher.launch(pid, realPath.toString())
    }
}
