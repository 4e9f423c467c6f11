/*
 * Shows a streamer's summary after a live broadcast ends. It reads the avatar and the "duration",
 * "hot", "look", "gift" and "num" strings from the intent extras into the views, highlights the
 * broadcast count in a sentence, and closes on either back control. A spacer as tall as the status
 * bar sits at the top. The remaining setup runs in a try block that swallows exceptions, so a
 * failure part way leaves later views and both click listeners unset.
 */
package com.pelmevex.app130937.activity.live

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelmevex.app130937.R
import com.pelmevex.app130937.databinding.ActivityLivefinishBinding
import com.pelmevex.app130937.databinding.LayoutTopsapceStartliveProcessingBinding
import com.cyrofen.base.base.BaseActivity
import image.ImageLoader
import statusbar.StatusBarHelper as StatusBarUtil

class LiveFinishActivity : BaseActivity(), View.OnClickListener {
    // Inflating the binding also installs it as the content view
    val  binding by lazy {
        val viewBinding = ActivityLivefinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    @SuppressLint("WrongViewCast", "RtlHardcoded", "SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        val topSpacingBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        //占个位
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The spacer takes the status bar's height so the content starts below it.
        params.height = StatusBarUtil.getStatusBarHeight(this)
        topSpacingBinding.topSpace.layoutParams = params
        try {
            val bundle = intent.extras
            // A missing "avatar" extra is parsed as an empty string, which shows the default avatar.
            ImageLoader.loadImage(binding.ivAvatarLivefinish, Uri.parse(bundle?.getString("avatar") ?: ""),
                R.mipmap.icon_default_avatar_female)
            // A missing extra sets null text, which the view shows as empty.
            binding.tvDurationLivefinish.text = bundle?.getString("duration")
            binding.tvHotLivefinish.text = bundle?.getString("hot")
            binding.tvLookLivefinish.text = bundle?.getString("look")
            binding.tvGiftLivefinish.text = bundle?.getString("gift")
            // A missing "num" is concatenated as the text "null".
            val strNum = "这是您的第" + bundle?.getString("num") + "次直播"
            val spannableString = SpannableStringBuilder(strNum)
            //设置指定位置文字的颜色
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#F93952")),
                5, strNum.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCountLivefinish.text = spannableString
            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Both back controls only finish the activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish ->
                finish()
            R.id.btn_back_livefinish ->
                finish()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

}
