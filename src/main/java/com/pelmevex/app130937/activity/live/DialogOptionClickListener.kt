/*
 * Routes a click in a two-button dialog from StartLiveActivity by type. "living" and "closelive"
 * both set isClosingLive and call stopLive, differing only in the isBuyPackage flag (true and
 * false respectively). "location" opens the system settings screen, and any other type only
 * dismisses the dialog.
 */
package com.pelmevex.app130937.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog

class DialogOptionClickListener(
    private val dialog: Custom2btnDialog,
    private val type: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (type) {
            "living" -> {
                activity.isClosingLive = true
                activity.stopLive(isBuyPackage = true)
            }
            "closelive" -> {
                activity.isClosingLive = true
                activity.stopLive(isBuyPackage = false)
            }
            "location" -> {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
