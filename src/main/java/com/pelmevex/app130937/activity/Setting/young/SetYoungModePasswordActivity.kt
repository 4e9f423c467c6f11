/*
 * First step of turning young mode on: takes the new password and hands it, through the "password"
 * extra, to ConfirmYoungModePasswordActivity for a second entry. It finishes itself before
 * starting that screen, so retries after a mismatch happen there, and pressing back from there
 * does not come back here.
 */
package com.pelmevex.app130937.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.databinding.ActivitySetYoungPasswordBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel

class SetYoungModePasswordActivity :
    BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.btnBack.setOnClickListener {
            closeActivity()
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.passwordView.onInputPasswordSuccess = {
            finish()
            val intent =
                Intent(mContext, ConfirmYoungModePasswordActivity::class.java).apply {
                    putExtra("password", it)
                }
            startActivity(intent)
        }
    }

    private fun closeActivity() {
        finish()
    }
}
