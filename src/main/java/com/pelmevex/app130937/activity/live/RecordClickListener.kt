/*
 * On click, stops and then dismisses the activity's record controller; when there is none, nothing
 * happens.
 */
package com.pelmevex.app130937.activity.live

import android.view.View

class RecordClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        activity.recordController?.let { controller ->
            controller.stop()
            controller.dismiss()
        }
    }
}
