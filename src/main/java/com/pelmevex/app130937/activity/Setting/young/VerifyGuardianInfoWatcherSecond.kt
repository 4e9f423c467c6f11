/*
 * Counterpart on the ID card field, so editing either field re-evaluates the same rule: the
 * confirm area is clickable only while the name and ID card number are both non-empty.
 */
package com.pelmevex.app130937.activity.Setting.young

import android.text.Editable
import android.text.TextWatcher
import com.pelmevex.app130937.databinding.ActivityVerifyGuardianInfoBinding

class VerifyGuardianInfoWatcherSecond(private val binding: ActivityVerifyGuardianInfoBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        binding.confirmLayout.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
    }
}
