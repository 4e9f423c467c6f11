/*
 * Last step of changing the young-mode password: checks the typed password against the one
 * ResetYoungModePasswordActivity passed in the "password" extra. A match overwrites the stored
 * password in MMKV, calls YoungModeManager.refresh() and closes. Unlike the first-time confirm
 * screen, it leaves the young-mode flags and the current task as they are. A mismatch clears the
 * input and shakes the warning text for another try.
 */
package com.pelmevex.app130937.activity.Setting.young

import android.os.Bundle
import android.view.View
import anim.ShakeHelper
import com.pelmevex.app130937.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app130937.util.YoungModeManager
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

class ResetConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {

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
            val password = intent.getStringExtra("password")
            if (it == password) {
                MMKV.defaultMMKV().putString("young_mode_password", password)
                YoungModeManager.refresh()
                finish()
            } else {
                binding.passwordView.reset()
                binding.tvWrong.visibility = View.VISIBLE
                ShakeHelper.shake(binding.tvWrong)
            }
        }
    }

    private fun closeActivity() {
        finish()
    }
}
