/*
 * Handles the "paipublish" host by starting a publish flow for a logged-in user who passes the
 * phone-binding and face-auth checks. A text-only link opens PaiPublishActivity directly with the
 * content parameter. Otherwise the picture picker runs, and its result goes through
 * onImagesSelected to openPublishWithImages, which opens the same screen with the chosen files.
 * The method always returns null, since each path starts its own screen.
 */
package app.deeplink

import account.UserSession
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity
import com.pelmevex.app130937.util.AppIntentHelper
import com.cyrofen.base.QfConstant
import com.cyrofen.base.business.photo.CameraConfig
import com.cyrofen.base.business.photo.PictureSelector
import com.cyrofen.base.entity.photo.FileEntity
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.CameraUtil
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.wangjing.utilslibrary.LoginStateUtil
import java.io.Serializable
import linkhandler.DeepLinkHandler

/**
 * 发布处理器
 */
class PaiPublishHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "paipublish"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserSession.getInstance().isLogin()) {
            AppIntentHelper.openLogin(context)
            return null
        }
        // Both checks must pass. If either fails, or getLoginState returns null, nothing further
        // happens.
        if (BindPhoneUtils.checkBindPhone(context, 2) && !FaceAuthLimitUtil.isLimited(2)) {
            if (LoginStateUtil.getLoginState() != null) {
                // Android's Uri query accessors throw UnsupportedOperationException on opaque
                // URIs, so isHierarchical is tested first. getBooleanQueryParameter treats "false"
                // and "0" as false and any other present value as true, so is_text_only=1 selects
                // this branch.
                if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
                    val intent = Intent(context, PaiPublishActivity::class.java)
                    intent.putExtra("long_click_publish_text", true)
                    intent.putExtra("content", uri.getQueryParameter("content"))
                    context.startActivity(intent)
                } else {
                    // This defaults to true when the parameter is absent; show_take_photo=0 passes
                    // false to setShowTakePhoto.
                    val isShowTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
                    // The flag is -1 when CameraUtil reports the camera open for the PAI mode, and
                    // 0 otherwise.
                    val cameraModeFlag = if (CameraUtil.isOpenCamera(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
                    PictureSelector.getInstance()
                        .setCameraMode(cameraModeFlag)
                        .setMaxSelectCount(9)
                        .setCrop(false)
                        .setScene(QfConstant.Picker.Scene.PUBLISH)
                        .setStyle(QfConstant.Picker.Style.PUBLISH)
                        .setMode(QfConstant.Picker.Mode.PUBLISH)
                        .setShowTakePhoto(isShowTakePhoto)
                        .start { result ->
                            onImagesSelected(context, uri, result)
                        }
                }
            }
        }
        return null
    }

    private fun onImagesSelected(context: Context, uri: Uri, result: List<FileEntity>) {
        openPublishWithImages(context, uri, result)
    }

    private fun openPublishWithImages(context: Context, uri: Uri, result: List<FileEntity>) {
        // An empty selection opens nothing.
        if (result.size > 0) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("content", uri.getQueryParameter("content"))
            // The chosen files travel under the "BEFORESELECTLIST" key together with the link's
            // content parameter.
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }
    }
}
