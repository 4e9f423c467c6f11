/*
 * Lets a user who knows the guardian details stored by GuardianInfoActivity go on to choosing a
 * new young-mode password. Both watchers re-evaluate the confirm area on every edit, and the
 * keyboard opens on the name field after a 200 ms delay. Confirming reads the stored name and ID
 * number from MMKV. On an exact match it opens ResetYoungModePasswordActivity and closes;
 * otherwise it shows the error text and stays.
 */
package com.pelmevex.app130937.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app130937.databinding.ActivityVerifyGuardianInfoBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtils

class VerifyGuardianInfoActivity :
    BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {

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
            verifyGuardianInfo()
        }
        binding.etName.addTextChangedListener(VerifyGuardianInfoWatcherFirst(binding))
        binding.etIdCard.addTextChangedListener(VerifyGuardianInfoWatcherSecond(binding))
        binding.etName.postDelayed({ showKeyboard() }, 200)
    }

    private fun closeActivity() {
        finish()
    }

    private fun verifyGuardianInfo() {
        val name = binding.etName.text.toString()
        val idCard = binding.etIdCard.text.toString()
        // When nothing is stored, there is nothing the entered values can match
        val memoryName = MMKV.defaultMMKV().getString("guardian_name", null)
        val memoryIdCard = MMKV.defaultMMKV().getString("guardian_idcard", null)
        // The comparison is exact, with no trimming or case folding, so "Li " does not match a
        // stored "Li".
        if (memoryName != null && memoryIdCard != null && name == memoryName && idCard == memoryIdCard) {
            startActivity(Intent(mContext, ResetYoungModePasswordActivity::class.java))
            finish()
        } else {
            binding.tvError.visibility = View.VISIBLE
        }
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(binding.etName)
    }
}
