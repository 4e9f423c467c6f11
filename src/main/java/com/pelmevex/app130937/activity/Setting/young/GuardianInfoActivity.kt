/*
 * Turns young mode on once a guardian's name and ID card number are entered. The two text watchers
 * re-evaluate the confirm area's clickability on every edit, and the keyboard opens on the name
 * field shortly after start. Confirming validates the ID number with IdCardUtils. A valid number
 * stores the name, the number, and the young-mode and base-function flags in MMKV, sets AppState,
 * and relaunches into BaseFunctionActivity as a fresh task.
 */
package com.pelmevex.app130937.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import config.AppState
import com.pelmevex.app130937.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app130937.databinding.ActivityGuardianInfoBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.IdCardUtils
import com.wangjing.utilslibrary.KeyboardUtils

class GuardianInfoActivity :
    BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {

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
        binding.confirmLayout.setOnClickListener {
            confirmGuardianInfo()
        }
        binding.etName.addTextChangedListener(GuardianInfoWatcherFirst(binding))
        binding.etIdCard.addTextChangedListener(GuardianInfoWatcherSecond(binding))
        // Posted on the view, so the keyboard request runs on the UI thread about 200 ms after
        // setup instead of immediately.
        binding.etName.postDelayed({ showKeyboard() }, 200)
    }

    private fun closeActivity() {
        finish()
    }

    private fun confirmGuardianInfo() {
        val name = binding.etName.text.toString()
        val idCard = binding.etIdCard.text.toString()
        // Only the ID number is checked, and the name is saved as typed.
        // VerifyGuardianInfoActivity later compares against these stored values.
        if (IdCardUtils.isValid(idCard)) {
            MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
            MMKV.defaultMMKV().putString("guardian_name", name)
            MMKV.defaultMMKV().putString("guardian_idcard", idCard)
            MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
            AppState.useBaseFunctionMode = true
            val intent = Intent(mContext, BaseFunctionActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
            showToast("已开启")
        } else {
            // With an invalid number nothing is saved, and the screen stays open with the format
            // error shown.
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.text = "身份证格式不正确"
        }

    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(binding.etName)
    }
}
