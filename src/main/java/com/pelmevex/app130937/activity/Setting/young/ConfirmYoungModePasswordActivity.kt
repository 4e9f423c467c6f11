/*
 * Second step of turning young mode on: compares the password typed here with the one
 * SetYoungModePasswordActivity passed in the "password" extra. On a match it saves the password to
 * MMKV, sets the young-mode and base-function flags in MMKV and AppState, and restarts into
 * BaseFunctionActivity as the root of a new task. On a mismatch it clears the input and shakes a
 * warning so the user can type again.
 */
package com.pelmevex.app130937.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import config.AppState
import anim.ShakeHelper
import com.pelmevex.app130937.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app130937.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app130937.util.YoungModeManager
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

class ConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {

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
        // The callback's argument is the typed password, and the expected one comes from the
        // intent that opened this screen.
        binding.passwordView.onInputPasswordSuccess = {
            val password = intent.getStringExtra("password")
            if (it == password) {
                MMKV.defaultMMKV().putString("young_mode_password", password)
                YoungModeManager.refresh()
                finish()
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                AppState.useBaseFunctionMode = true
                val intent =
                    Intent(mContext, BaseFunctionActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK removes the activities in the current
                        // task, so pressing back in BaseFunctionActivity does not return to these
                        // setup screens.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                startActivity(intent)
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
