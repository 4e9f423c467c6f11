/*
 * Shows the matchmaker contact details stored in BaseSettingUtils: an account line and a QR code
 * image loaded through ImageLoader. Long-pressing the image opens a BottomActionDialog for the
 * same image url. The dialog is created once in init and reused for every long press.
 */
package com.pelmevex.app130937.activity

import android.os.Bundle
import android.view.LayoutInflater

import com.pelmevex.app130937.R
import com.pelmevex.app130937.databinding.ActivityMatchmakerBinding
import com.pelmevex.app130937.wedgit.dialog.BottomActionDialog
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.basesetting.BaseSettingUtils

import image.ImageLoader
import image.ImageOptions

class MatchmakerActivity: BaseActivity() {
    // Inflates the view binding reflectively and sets it as the content view
    val binding: ActivityMatchmakerBinding by lazy {
        val inflated = ActivityMatchmakerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMatchmakerBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    var actionDialog: BottomActionDialog? = null

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // As the first binding access, this inflates the layout and sets the content view. The
        // text is the resource label, a full-width colon, then the stored account.
        binding.tvWxAccount.text = "${resources.getString(R.string.wx_account)}：${BaseSettingUtils.getInstance().getMatchmakerWxAccount()}"
        val url = BaseSettingUtils.getInstance().getMatchmakerQrCode()
        // The placeholder and error states use the same colour and no drawable, so an image that
        // fails or is still loading shows as a flat block of that colour.
        ImageLoader.loadImage(binding.ivCodeMatchmaker, url, ImageOptions.newBuilder().errorColor(R.color.color_e3e3e3).errorDrawable(null).placeholderColor(R.color.color_e3e3e3).placeholderDrawable(null).build())
        actionDialog = BottomActionDialog(mContext)
        binding.rlFinish.setOnClickListener {
            finish()
        }
        binding.ivCodeMatchmaker.setOnLongClickListener {
            // url is the value read once in init, so a changed setting is not seen until the
            // activity runs init again. Returning true consumes the long press.
            actionDialog?.show(url)
            true
        }
    }
}
