/*
 * Posts empty message 100 to the activity's handler on each live event, but only while the
 * activity is not paused.
 */
package com.pelmevex.app130937.activity.live

import livestream.LiveEventCallback

class MessageSendCallback(private val activity: StartLiveActivity) : LiveEventCallback {
    
    override fun onEvent() {
        if (!activity.paused) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
