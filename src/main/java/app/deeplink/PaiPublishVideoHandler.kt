/*
 * Handles the "paipublishvideo" host for logged-in users who pass the phone-binding and face-auth
 * checks. If the link carries an images JSON array or a video value, PaiPublishActivity opens with
 * them as network files, but only when type is 0. Otherwise the picture picker is configured from
 * the type, album and photo_first parameters. The picker's result goes through handleSelectedFiles
 * to navigateToPublish, which chooses PaiPublishActivity, NewForumPublish2Activity or
 * navigateToForumPublish from type and the forum settings.
 */
package app.deeplink

import account.UserSession
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pelmevex.app130937.activity.Forum.ForumPublishActivity
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity
import com.pelmevex.app130937.entity.PaiNetFileEntity
import com.pelmevex.app130937.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app130937.util.AppIntentHelper
import com.cyrofen.base.QfConstant
import com.cyrofen.base.business.photo.CameraConfig
import com.cyrofen.base.business.photo.PictureSelector
import com.cyrofen.base.entity.photo.FileEntity
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.CameraUtil
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.StringUtils
import java.io.Serializable
import linkhandler.DeepLinkHandler

/**
 * 直接开启详细的选择视频，然后开启发布页面
 */
class PaiPublishVideoHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "paipublishvideo"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserSession.getInstance().isLogin()) {
            AppIntentHelper.openLogin(context)
            return null
        }
        if (BindPhoneUtils.checkBindPhone(context, 1) && !FaceAuthLimitUtil.isLimited(2)) {
            // photo_first defaults to true and album to false, so a bare link gives a
            // single-select picker with photo_first on.
            val photoFirst = uri.getBooleanQueryParameter("photo_first", true)
            val album = uri.getBooleanQueryParameter("album", false)

            // images is a JSON array of strings, such as ["a.jpg","b.jpg"]. It must decode to a
            // non-empty list to take this branch, which is checked before video.
            val images = JSON.parseArray(uri.getQueryParameter("images"), String::class.java)
            val video = uri.getQueryParameter("video")
            if (images != null && images.size > 0) {
                // toInt throws NumberFormatException for a non-numeric type. Only type=0 opens the
                // page; a missing or other type, such as type=1, opens nothing and shows no picker
                // either.
                val type = uri.getQueryParameter("type")?.toInt()
                if (type != null && type == 0) {
                    val paiPublishIntent = Intent(context, PaiPublishActivity::class.java)
                    val paiNetFileEntity = PaiNetFileEntity()
                    paiNetFileEntity.files = images
                    // Image URLs are paired with entity type 0 here, while the video branch below
                    // pairs the single video value with type 2.
                    paiNetFileEntity.type = 0
                    paiPublishIntent.putExtra("content", uri.getQueryParameter("content"))
                    paiPublishIntent.putExtra("NETFILEDATA", paiNetFileEntity)
                    context.startActivity(paiPublishIntent)
                }
            } else if (!StringUtils.isEmpty(video)) {
                val type = uri.getQueryParameter("type")?.toInt()
                if (type != null && type == 0) {
                    val paiPublishIntent = Intent(context, PaiPublishActivity::class.java)
                    val paiNetFileEntity = PaiNetFileEntity()
                    paiNetFileEntity.video = video
                    paiNetFileEntity.type = 2
                    paiPublishIntent.putExtra("content", uri.getQueryParameter("content"))
                    paiPublishIntent.putExtra("NETFILEDATA", paiNetFileEntity)
                    context.startActivity(paiPublishIntent)
                }
            } else {

                // The picker limits depend on type. An absent type or type 0 allows up to 9 items
                // with the PAI camera setting. Any other number uses the configured max select
                // count with the FORUM camera setting, so type=1 with a configured max of 20
                // allows 20.
                val maxMount: Int
                val cameraModeFlag: Int
                val typeParam = uri.getQueryParameter("type")
                if (typeParam != null) {
                    val type = uri.getQueryParameter("type")?.toInt()
                    // type cannot be null here because typeParam is non-null, so this test reduces
                    // to type != 0.
                    if (type == null || type != 0) {
                        maxMount = BaseSettingUtils.getInstance().getMaxSelectCount()
                        val isForumOpenCamera = CameraUtil.isOpenCamera(CameraConfig.CAMERA_USE_MODE.FORUM)
                        cameraModeFlag = if (isForumOpenCamera) -1 else 0
                    } else {
                        maxMount = 9
                        val isPaiOpenCamera = CameraUtil.isOpenCamera(CameraConfig.CAMERA_USE_MODE.PAI)
                        cameraModeFlag = if (isPaiOpenCamera) -1 else 0
                    }
                } else {
                    maxMount = 9
                    val isPaiOpenCamera = CameraUtil.isOpenCamera(CameraConfig.CAMERA_USE_MODE.PAI)
                    cameraModeFlag =  if (isPaiOpenCamera) -1 else 0
                }

                PictureSelector.getInstance()   //获取PictureSelector单例
                        .setCameraMode(cameraModeFlag)
                        .setMaxSelectCount(maxMount)  //设置最大选择数
                        .setSingleSelect(!album) // 设置是否单选
                        .setPhotoFirst(photoFirst) // 是否显示优先拍摄
                        .setScene(QfConstant.Picker.Scene.PUBLISH)
                        .setStyle(QfConstant.Picker.Style.PUBLISH)
                        .setMode(QfConstant.Picker.Mode.PUBLISH)
                        .setCrop(false)
                        .start { result ->
                            handleSelectedFiles(this, uri, context, result)
                        }
            }
        }
        return null
    }

    /**
     * Forwards to navigateToPublish on the passed handler, which at the one call site is this
     * instance.
     */
    private fun handleSelectedFiles(
        handler: PaiPublishVideoHandler,
        uri: Uri,
        context: Context,
        result: List<FileEntity>
    ) {
        handler.navigateToPublish(result, uri, context)
    }

    /**
     * No size check is made here, so whatever list the picker returns is passed on. Without type,
     * PaiPublishActivity opens with the files but not the content parameter, and type 0 adds
     * content. Any other type goes to forum publishing: NewForumPublish2Activity when the forum
     * publish type setting is 1, and navigateToForumPublish otherwise.
     */
    private fun navigateToPublish(result: List<FileEntity>, uri: Uri, context: Context) {
        val tmpQueryParam = uri.getQueryParameter("type")
        if (tmpQueryParam == null) {
            val paiPublishIntent = Intent(context, PaiPublishActivity::class.java)
            //选择的图片文件
            paiPublishIntent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(paiPublishIntent)
        } else {
            val type = uri.getQueryParameter("type")?.toInt()
            if (type != null && type == 0) {
                val paiPublishIntent = Intent(context, PaiPublishActivity::class.java)
                //选择的图片文件
                paiPublishIntent.putExtra("BEFORESELECTLIST", result as Serializable)
                paiPublishIntent.putExtra("content", uri.getQueryParameter("content"))
                context.startActivity(paiPublishIntent)
            } else {
                if (BaseSettingUtils.getInstance().getForumPublishType() == 1) {
                    var fid = BaseSettingUtils.getInstance().getDefaultFid()
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        // fid=12 overrides the default with 12, while a non-numeric fid such as
                        // "abc" keeps the default fid.
                        fid = uri.getQueryParameter("fid")!!.toIntOrNull() ?: fid
                    }
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, fid, result)
                } else{
                    navigateToForumPublish(result, uri, context)
                }
            }
        }
    }

    /**
     * The fid extra is always a String: the query value as given, or the default fid converted, so
     * 5 becomes "5". If FaceAuthLimitUtil.isLimited(0) is true, the method returns without opening
     * anything and without telling the caller.
     */
    private fun navigateToForumPublish(result: List<FileEntity>, uri: Uri, context: Context) {
        val fid = uri.getQueryParameter("fid")
        if (!StringUtils.isEmpty(fid)) {
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            val forumPublishIntent = Intent(context, ForumPublishActivity::class.java)
            //选择的图片文件
            forumPublishIntent.putExtra("beforeselectlist", result as Serializable)
            forumPublishIntent.putExtra("fid", fid)
            context.startActivity(forumPublishIntent)
        } else {
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            val forumPublishIntent = Intent(context, ForumPublishActivity::class.java)
            forumPublishIntent.putExtra("beforeselectlist", result as Serializable)
            val defaultFid = BaseSettingUtils.getInstance().getDefaultFid()
            forumPublishIntent.putExtra("fid", defaultFid.toString())
            context.startActivity(forumPublishIntent)
        }
    }
}
