/*
 * Implements StreamSessionListener with both callbacks empty, so session errors reported through
 * it are ignored.
 */
package com.pelmevex.app130937.activity.live

import com.cyrofen.base.live.listener.StreamSessionListener

class NoOpStreamSessionListener : StreamSessionListener {
    override fun onRecordAudioFailedHandled(errorCode: Int) {
    }
    
    override fun onRestartStreamingHandled(errorCode: Int) {
    }
}
