package com.pelmevex.app130937.util

import android.widget.TextView
import com.pelmevex.app130937.R

/**
 * The privacy line under a login or register form: "read and agreed" and the two documents, whose
 * taps the screen itself handles (AppIntentHelper.openPrivacyPolicy / openServiceProvision).
 */
object PrivacyTextHelper {

    /** Names the two documents; the lead text keeps what the screen set, or gets the plain one. */
    fun bindPrivacyText(tvDes: TextView?, tvPrivacy: TextView?, tvService: TextView?) {
        if (tvDes != null && tvDes.text.isNullOrEmpty()) {
            tvDes.setText(R.string.privacy_read_agree)
        }
        tvPrivacy?.setText(R.string.privacy_policy_dialog_privacy)
        tvService?.setText(R.string.privacy_policy_dialog_service)
    }

    fun setupPrivacyText(tvDes: TextView?, tvPrivacy: TextView?, tvService: TextView?) {
        bindPrivacyText(tvDes, tvPrivacy, tvService)
    }
}
