/*
 * Handles the face-authentication deep link without returning an intent. For a logged-in user it
 * queries the face-verification result, and FaceAuthCallback picks the next screen once the
 * response arrives. Logged-out users are sent to login instead. The callback keeps the Context
 * given to createIntent and uses it to start activities, while the dialog branch attaches to the
 * top activity. Failures and other return codes are ignored, so nothing visible happens in those
 * cases.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app130937.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app130937.util.AppIntentHelper
import dialog.CommonDialog
import com.pelmevex.app130937.R
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.LoginStateUtil
import account.UserSession
import retrofit2.Call
import linkhandler.DeepLinkHandler
import network.ApiClient
import callback.ApiCallback

class FaceAuthLinkHandler : DeepLinkHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin) {
            AppIntentHelper.openLogin(context)
            return null
        }
        // The request is asynchronous and this method returns null at once, so navigation only
        // happens from the callback.
        ApiClient.getInstance().create(UserService::class.java).faceResult(0)
            .enqueue(FaceAuthCallback(context))
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean =
        "user_face_authentication" == host

    class FaceAuthCallback(private val context: Context) :
        ApiCallback<BaseEntity<FaceAuthResultEntity>?>() {
        override fun onSuc(baseEntity: BaseEntity<FaceAuthResultEntity>?) {
            // Status -1 opens the identification-info form and status 1 shows an informational
            // dialog. Any other value, including a null body or null data, opens the
            // verification-result screen.
            if (baseEntity?.data?.status == -1) {
                context.startActivity(
                    Intent(
                        context,
                        IdentificationInfoActivity::class.java
                    )
                )
            } else if (baseEntity?.data?.status == 1) {
                val alertDialog =
                    CommonDialog.create(LoginStateUtil.getTopActivity())
                alertDialog.setTitle("提醒")
                    .setContent("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                    .setConfirmText("好的")
                    .setButtonColor(context.resources.getColor(R.color.color_4B8DFF))
                    .setListener { alertDialog.dismiss() }
                alertDialog.show()
            } else {
                context.startActivity(
                    Intent(
                        context,
                        VerifiedResultActivity::class.java
                    )
                )
            }
        }

        override fun onFail(
            call: Call<BaseEntity<FaceAuthResultEntity>?>?,
            tr: Throwable?,
            code: Int
        ) {
        }

        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {}

        override fun onAfter() {}
    }
}
