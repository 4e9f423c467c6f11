/*
 * An activity that hosts an image editor. It decodes the image named by the "path" extra into the
 * editing view and lets the user switch between doodle, mosaic and clip modes. It then writes the
 * result to a JPEG file. Every mode change goes through onModeClick, which turns a repeated mode
 * back into NONE, and then refreshModeButtons, which matches button selection and option panels to
 * the view's current mode. After a successful save, the saved path goes to the listener held in
 * ListenerHolder, which onDestroy clears.
 */
package com.pelmevex.app130937.activity.photo.editpic

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.photo.editpic.core.DoodleMaskHelper
import com.pelmevex.app130937.activity.photo.editpic.core.IMGMode
import com.pelmevex.app130937.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app130937.databinding.ActivityEditPicBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.SaveImageUtils
import com.wangjing.utilslibrary.LogUtil
import config.AppConfig
import imageutil.BitmapUtils
import imagefile.ImageSaveUtils
import listener.ListenerHolder
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    var originPath: String? = null
    /**
     * The first access inflates the layout, runs initExtraViews and installs the content view, so
     * the first use of binding in init is what sets up the screen.
     */
    val binding: ActivityEditPicBinding by lazy {
        // inflate the layout reflectively and install it as the content view
        val inflated = ActivityEditPicBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditPicBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    override fun init(savedInstanceState: Bundle?) {
        // If the extra is absent, originPath stays null and is still passed to decodeBitmap.
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)

        binding.btnUndo.setOnClickListener(this)
        // The first mosaic style is only marked selected here; the view's style is set only when
        // one of the style buttons is clicked.
        binding.tvMskStyleOne.isSelected = true
        // The view reports when undo becomes possible or impossible, and the matching button
        // switches between its enabled and disabled icons.
        binding.imgView.setDoodleMaskListener(object : DoodleMaskHelper.DoodleMaskListener {
            override fun onDoodleUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }

            override fun onMaskUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }
        })
        // The image is decoded within the MAX_WIDTH by MAX_HEIGHT bounds, and the result may be
        // null.
        val bitmap: Bitmap? = BitmapUtils.decodeBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        // The pen stays white until the color group reports a change, whatever color the group
        // shows at start.
        binding.imgView.setPenColor(Color.WHITE)
        binding.colorGroup.setOnCheckedChangeListener { group, i ->
            binding.imgView.setPenColor(binding.colorGroup.checkColor)
            LogUtil.d(binding.colorGroup.checkColor.toString() + "颜色")
        }
    }

    override fun onClick(v: View) {
        v.id.let {
            if (it == R.id.tuya) {
                onModeClick(IMGMode.DOODLE)
            }
            // NONE is applied first so that CLIP is never toggled off. From CLIP, the first call
            // gives NONE and the second gives CLIP again. From NONE, the first call leaves NONE
            // and the second sets CLIP.
            if (it == R.id.tv_club) {
                onModeClick(IMGMode.NONE)
                onModeClick(IMGMode.CLIP)
            }
            if (it == R.id.tv_mask) {
                onModeClick(IMGMode.MOSAIC)
            }
            if (it == R.id.btn_undo) {
                // Undo acts on the stroke history of the active mode only and does nothing in NONE
                // or CLIP.
                when (binding.imgView.getMode()) {
                    IMGMode.DOODLE -> {
                        binding.imgView.undoDoodle()
                    }
                    IMGMode.MOSAIC -> {
                        binding.imgView.undoMosaic()
                    }
                    else -> {}
                }
            }
            // Both cancel and finish restore the main toolbar and leave CLIP. onModeClick(NONE)
            // sets NONE here because the current mode differs from it.
            if (it == R.id.iv_club_cancel) {
                binding.imgView.cancelClip()
                binding.clipLayout.visibility = View.GONE
                binding.toolLayout.visibility = View.VISIBLE
                onModeClick(IMGMode.NONE)
            }
            if (it == R.id.iv_club_finish) {
                binding.imgView.doneClip()
                binding.clipLayout.visibility = View.GONE
                binding.toolLayout.visibility = View.VISIBLE
                onModeClick(IMGMode.NONE)
            }
            if (it == R.id.tv_original) {
                binding.imgView.resetClip()
            }
            if (it == R.id.iv_rotate) {
                binding.imgView.rotate()
            }
            if (it == R.id.tv_msk_back) {
                binding.imgView.undoMosaic()
            }
            if (it == R.id.tv_msk_style_one) {
                binding.tvMskStyleOne.isSelected = true
                binding.tvMskStyleTwo.isSelected = false
                binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
            }
            if (it == R.id.tv_msk_style_two) {
                binding.tvMskStyleOne.isSelected = false
                binding.tvMskStyleTwo.isSelected = true
                binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
            }
            if (it == R.id.iv_finish_activty) {
                onBackPressed()
            }
            if (it == R.id.tv_last_finish) {
                // The edited bitmap is compressed at quality 100 into a file named by the current
                // time in milliseconds.
                SaveImageUtils.saveImage(
                    ImageSaveUtils.compressToFile(
                        binding.imgView.saveBitmap(),
                        File(AppConfig.SAVE_IMAGE_DIR + System.currentTimeMillis() + ".jpg"),
                        100,
                        true
                    ), object : SaveImageUtils.SaveImageListenerCallBack {
                        // On success the activity closes first, and then the saved path is handed
                        // to the shared data listener.
                        override fun onSuccess(path: String) {
                            onBackPressed()
                            ListenerHolder.Listener.dataListener!!.getData(path)
                        }

                        override fun onError(errorMessage: String) {
                            Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }
    }

    /**
     * A repeated selection acts as a toggle. For example, clicking doodle while in DOODLE passes
     * NONE to the view, and refreshModeButtons then hides the doodle panel.
     */
    fun onModeClick(mode: IMGMode) {
        var mode = mode
        if (binding.imgView.getMode() === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.setMode(mode)
        refreshModeButtons()
        // Only entering CLIP swaps the toolbars here; leaving clip mode is handled by the clip
        // cancel and finish buttons.
        if (mode === IMGMode.CLIP) {
            binding.clipLayout.visibility = View.VISIBLE
            binding.toolLayout.visibility = View.GONE
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    // highlights the active mode button and shows its option panel
    fun refreshModeButtons() {
        // Both buttons and panels are cleared first so that only the current mode's controls
        // remain visible; CLIP and NONE leave them all hidden.
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.doodleLayout.visibility = View.GONE
        binding.mosaicLayout.visibility = View.GONE
        when (binding.imgView.getMode()) {
            IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.doodleLayout.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.mosaicLayout.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The static listener is cleared so that it does not outlive this screen.
        ListenerHolder.Listener.dataListener = null
    }

    companion object {
        /**
         * These bounds are used when decoding the source image.
         */
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }
}
