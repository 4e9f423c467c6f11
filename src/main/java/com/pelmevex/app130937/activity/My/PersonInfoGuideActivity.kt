/*
 * Shows the personal-info guide screen, whose close icon finishes the activity; init wires that
 * listener and, when AppConfig.APP_ID is 1566, replaces the guide text with another string
 * resource.
 */
package com.pelmevex.app130937.activity.My

import android.os.Bundle
import android.view.View
import com.pelmevex.app130937.R
import com.pelmevex.app130937.databinding.ActivityPersonInfoGuideBinding
import com.cyrofen.base.base.BaseActivity
import config.AppConfig

class PersonInfoGuideActivity : BaseActivity() {

    /**
     * Inflating here also calls initExtraViews and sets the content view; the first access is in
     * init.
     */
    private val binding by lazy {
        ActivityPersonInfoGuideBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener(::onCloseClick)
        if (AppConfig.APP_ID == 1566) {
            binding.tvGuide.setText(R.string.person_info_guide_suqian)
        }
    }

    fun onCloseClick(view: View) {
        finish()
    }
}
