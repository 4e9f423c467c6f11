package com.cyrofen.base.business.photo

import android.app.Activity
import android.content.Intent
import com.cyrofen.base.QfConstant
import com.cyrofen.base.entity.photo.FileEntity
import com.cyrofen.base.router.QfRouterClass
import com.wangjing.utilslibrary.LoginStateUtil
import router.QfRouter

/**
 * The photo picker's request: what may be picked (selectType, maxSelectNum, showCamera) and who
 * gets the result. forResult opens the app's picker screen (QfRouterClass.NewPhotoActivity); the
 * picker screens fill selectedMedia and call dispatchResult, which hands the files to the listener.
 */
class PictureSelector private constructor() {
    /** -1 pictures and videos, else the one media type that may be picked */
    var selectType = -1
    var maxSelectNum = 9
    var showCamera = true

    @JvmField
    val selectedMedia: MutableList<FileEntity> = ArrayList()
    private var listener: OnResultCallbackListener? = null

    fun selectType(type: Int): PictureSelector = apply { selectType = type }

    fun maxSelectNum(max: Int): PictureSelector = apply { maxSelectNum = max }

    fun showCamera(show: Boolean): PictureSelector = apply { showCamera = show }

    /** The camera entry of the picker: -1 the app's own camera, 0 the system's. */
    var cameraMode = 0
    var crop = false
    var singleSelect = false
    var photoFirst = false
    var scene = QfConstant.Picker.Scene.PUBLISH
    var style = QfConstant.Picker.Style.PUBLISH
    var mode = QfConstant.Picker.Mode.PUBLISH

    fun setCameraMode(cameraMode: Int): PictureSelector = apply { this.cameraMode = cameraMode }

    fun setMaxSelectCount(max: Int): PictureSelector = maxSelectNum(max)

    fun setShowTakePhoto(show: Boolean): PictureSelector = showCamera(show)

    fun setCrop(crop: Boolean): PictureSelector = apply { this.crop = crop }

    fun setSingleSelect(single: Boolean): PictureSelector = apply { singleSelect = single }

    fun setPhotoFirst(first: Boolean): PictureSelector = apply { photoFirst = first }

    fun setScene(scene: QfConstant.Picker.Scene): PictureSelector = apply { this.scene = scene }

    fun setStyle(style: QfConstant.Picker.Style): PictureSelector = apply { this.style = style }

    fun setMode(mode: QfConstant.Picker.Mode): PictureSelector = apply { this.mode = mode }

    /** Opens the picker; the picked files go to onResult. */
    fun start(onResult: (List<FileEntity>) -> Unit) {
        forResult(object : OnResultCallbackListener {
            override fun onResult(images: List<FileEntity>) = onResult(images)
        })
    }

    fun forResult(listener: OnResultCallbackListener) {
        this.listener = listener
        selectedMedia.clear()
        val picker = QfRouter.getClass(QfRouterClass.NewPhotoActivity) ?: return
        val from = LoginStateUtil.getTopActivity() ?: LoginStateUtil.getContext()
        val intent = Intent(from, picker)
        if (from !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        from.startActivity(intent)
    }

    /** Hands the picked files to the listener of the request, once. */
    fun dispatchResult() {
        val target = listener ?: return
        listener = null
        target.onResult(ArrayList(selectedMedia))
    }

    companion object {
        private val instance = PictureSelector()

        @JvmStatic
        fun getInstance(): PictureSelector = instance

        /** Starts a new request with the default choices. */
        @JvmStatic
        fun create(): PictureSelector = instance.apply {
            selectType = -1
            maxSelectNum = 9
            showCamera = true
            cameraMode = 0
            crop = false
            singleSelect = false
            photoFirst = false
            scene = QfConstant.Picker.Scene.PUBLISH
            style = QfConstant.Picker.Style.PUBLISH
            mode = QfConstant.Picker.Mode.PUBLISH
        }
    }
}
