package com.pelmevex.app130937.util

import com.tencent.mmkv.MMKV

/** The youth-mode password as the app holds it; refresh reads it again once a screen stored a new one. */
object YoungModeManager {
    var password: String? = null
        private set

    fun refresh() {
        password = MMKV.defaultMMKV().getString("young_mode_password", null)
    }
}
