/*
 * Collects a text summary and returns it through a static GetDataListener. navToActivity stores
 * the listener, the edit flag and the existing summary in the companion, and initView then reads
 * those values. Confirm returns the trimmed text, unless it is non-empty and under 16 characters.
 * Clear returns an empty string, and both buttons finish the screen. onDestroy resets the static
 * listener only when it is still the one this instance captured.
 */
package com.pelmevex.app130937.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.pelmevex.app130937.databinding.ActivitySummaryBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.wangjing.utilslibrary.StringUtils
import com.wangjing.utilslibrary.KeyboardUtils

class SummaryActivity : BaseActivity() {

    // Inflates the layout and sets it as content view on first access
    private val viewBinding: ActivitySummaryBinding by lazy {
        val binding = ActivitySummaryBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    // The listener this instance was opened with
    private val ownCallBack: GetDataListener<String>? = callBack

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing skips destruction that will not end the screen, such as recreation. The
        // identity check keeps a newer caller's listener.
        if (isFinishing && callBack === ownCallBack) {
            callBack = null
        }
    }

    private fun initListeners() {
        viewBinding.tvCancel.setOnClickListener {
            onBackPressed()
        }

        viewBinding.tvConfirm.setOnClickListener {
            val summary = ("" + viewBinding.etSummary.text).trim()
            // Empty input passes and returns "". A summary of 10 characters is blocked with a
            // centered toast, while 16 or more is returned.
            if (summary.isNotEmpty() && summary.length < 16) {
                val toast: Toast = Toast.makeText(
                    mContext,
                    "摘要不得少于16个字",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } else {
                KeyboardUtils.hideKeyboard(this)
                callBack?.getData(summary)
                finish()
            }
        }

        viewBinding.tvClear.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            // The listener gets the same empty string that confirming an empty field would send.
            callBack?.getData("")
            finish()
        }
    }

    private fun initView() {
        // The text is filled in only in edit mode. Clear visibility follows summary alone, so with
        // isEdit false and a non-empty summary, clear shows over an empty field.
        if (isEdit) {
            viewBinding.etSummary.setText(summary)
        }
        if (StringUtils.isEmpty(summary)) {
            viewBinding.tvClear.visibility = View.GONE
        } else {
            viewBinding.tvClear.visibility = View.VISIBLE
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    companion object Instance {

        var isEdit: Boolean = false
        var summary: String = ""
        var callBack: GetDataListener<String>? = null

        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            summary: String,
            callback: GetDataListener<String>?
        ) {
            val intent = Intent(context, SummaryActivity::class.java)
            // All three statics are set before startActivity, so initView and the ownCallBack
            // capture see this call's values.
            this.callBack = callback
            this.isEdit = isEdit
            this.summary = summary
            context.startActivity(intent)
        }
    }
}
