/*
 * Tracks stream state for StartLiveActivity. Code 13 only sets isInterrupted. Code 1 marks
 * streaming and stores the stream id, and after an interruption it restarts streaming, tells
 * LiveUtils, and may resume music. Nothing here clears isInterrupted, so every later code 1
 * repeats the restart.
 */
package com.pelmevex.app130937.activity.live

import android.view.View
import com.cyrofen.base.live.listener.StreamStateChangedListener
import com.wangjing.utilslibrary.LogUtil
import livestream.LiveUtils
import livestream.StreamManager

class StreamStartListener(private val activity: StartLiveActivity) : StreamStateChangedListener {
    
    override fun streamingStateChange(code: Int) {
        when (code) {
            1 -> {
                activity.isStreaming = true
                activity.streamId = StreamManager.getStreamId()
                // The restart also requires the live content to be visible, so an interruption
                // before the live view is shown restarts nothing.
                if (activity.isInterrupted) {
                    if (activity.binding.liveLayout.liveContent.visibility == View.VISIBLE) {
                        LogUtil.logWithTag("===推流", "推流ing")
                        StreamManager.startStreaming()
                        LiveUtils.INSTANCE.onStreamResumed(activity.mContext)
                        // Music resumes only when all three hold. For example, if isMusicPlaying
                        // is true but the session is not ready, streaming restarts silently.
                        if (activity.isMusicPlaying && StreamManager.isMusicPrepared() && activity.isSessionReady) {
                            StreamManager.resumeMusic()
                        }
                    }
                }
            }
            13 -> {
                activity.isInterrupted = true
            }
        }
    }
}
