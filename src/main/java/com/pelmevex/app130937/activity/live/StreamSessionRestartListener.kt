/*
 * Calls StreamManager.startStreaming whenever the session reports a handled streaming restart.
 * Audio-record failures are ignored.
 */
package com.pelmevex.app130937.activity.live

import com.cyrofen.base.live.listener.StreamSessionListener
import livestream.StreamManager

class StreamSessionRestartListener : StreamSessionListener {
    override fun onRecordAudioFailedHandled(errorCode: Int) {
    }
    
    override fun onRestartStreamingHandled(errorCode: Int) {
        StreamManager.startStreaming()
    }
}
