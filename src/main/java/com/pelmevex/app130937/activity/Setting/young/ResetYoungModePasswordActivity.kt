/*
 * First step of choosing a new young-mode password, reached after guardian verification. Once a
 * password is entered, it closes itself and opens ResetConfirmYoungModePasswordActivity with that
 * password in the "password" extra. Because it finishes first, pressing back on the confirm screen
 * does not return here.
 */
package com.pelmevex.app130937.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app130937.databinding.ActivityResetYoungPasswordBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel

class ResetYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {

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
                Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java).apply {
                    putExtra("password", it)
                }
            startActivity(intent)
        }
    }

    private fun closeActivity() {
        finish()
    }
}
