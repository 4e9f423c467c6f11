/*
 * Reacts to stream state codes. Code 1 marks screen capture as ready on the activity, code 14
 * shows a long toast saying the screen capture request failed, and other codes are ignored.
 */
package com.pelmevex.app130937.activity.live

import android.widget.Toast
import com.cyrofen.base.live.listener.StreamStateChangedListener

class StreamErrorListener(private val activity: StartLiveActivity) : StreamStateChangedListener {
    
    override fun streamingStateChange(code: Int) {
        when (code) {
            1 -> {
                activity.isScreenCaptureReady = true
            }
            14 -> {
                Toast.makeText(activity.mContext, "Request screen capturing fail", Toast.LENGTH_LONG).show()
            }
        }
    }
}
