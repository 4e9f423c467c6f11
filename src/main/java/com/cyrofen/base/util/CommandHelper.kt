package com.cyrofen.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.wangjing.utilslibrary.LoginStateUtil

/** The app's clipboard: copies a text (a share command, a link) and tells the caller once it is there. */
class CommandHelper {
    companion object {
        fun copyText(label: String, text: String, onCopied: () -> Unit) {
            val clipboard = LoginStateUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
            onCopied()
        }
    }
}
