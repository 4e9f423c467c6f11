/*
 * Handles the takeout deep link through two chained network requests and returns no intent. The
 * platform query parameter becomes a numeric code, which is first used to fetch authorization
 * status. Only when that reports bind equal to 1 does TakeoutAuthCallback request the platform
 * link, and MiniProgramCallback then opens the returned mini-program address from the top
 * activity. Failures, other return codes and an unbound account all end the chain silently.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app130937.entity.WaiMaiLinkEntity
import com.pelmevex.app130937.util.AppNavigator
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.utilslibrary.LoginStateUtil
import app.api.WaiMaiApi
import retrofit2.Call
import linkhandler.DeepLinkHandler
import network.ApiClient
import callback.ApiCallback

class TakeoutLinkHandler : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        loadWaiMaiLink(uri)
        // Navigation happens later in the callbacks, so callers get null here.
        return null
    }

    override fun matchesHost(context: Context, host: String) =
        "tbk-takeout" == host

    fun loadWaiMaiLink(uri: Uri) {
        val platform = uri.getQueryParameter("platform")
        // "mt" gives 1 and "elm" gives 3; any other value, including a missing parameter, keeps
        // the default of 2.
        var takeout = 2
        if ("mt" == platform) {
            takeout = 1
        }
        if ("elm" == platform) {
            takeout = 3
        }
        ApiClient.getInstance().create(WaiMaiApi::class.java)
            .getAuthorization(takeout)
            .enqueue(TakeoutAuthCallback(takeout))
    }

    /**
     * The platform field holds the numeric code from loadWaiMaiLink and is reused for the link
     * request, so both calls target the same platform.
     */
    class TakeoutAuthCallback(private val platform: Int) :
        ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>?>() {
        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            if (response?.data?.bind == 1) {
                ApiClient.getInstance().create(WaiMaiApi::class.java).getLink(platform)
                    .enqueue(MiniProgramCallback())
            }
        }

        override fun onFail(
            call: Call<BaseEntity<WaiMaiAuthorizationEntity>?>?,
            tr: Throwable?,
            code: Int
        ) {
        }

        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {}

        override fun onAfter() {}

        class MiniProgramCallback : ApiCallback<BaseEntity<WaiMaiLinkEntity>?>() {
            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                // 打开微信小程序
                AppNavigator.openUrlWithLogin(
                    LoginStateUtil.getTopActivity(),
                    response?.data?.wechat?.mini_direct, true
                )
            }

            override fun onFail(
                call: Call<BaseEntity<WaiMaiLinkEntity>?>?,
                tr: Throwable?,
                code: Int
            ) {
            }

            override fun onOtherRet(response: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {}

            override fun onAfter() {}
        }
    }
}
