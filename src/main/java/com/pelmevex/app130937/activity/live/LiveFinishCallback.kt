/*
 * Handles the server reply to ending a live session. When isBuyPackage is false, success marks the
 * live finished, stops streaming and any playing music, and gathers summary figures from the
 * activity's views and the response into a Bundle. It then opens LiveFinishActivity with that
 * Bundle and finishes. A non-success return code just stops streaming and finishes, and transport
 * failures are ignored. When isBuyPackage is true, every path does nothing.
 */
package com.pelmevex.app130937.activity.live

import android.os.Bundle
import com.pelmevex.app130937.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import livestream.LiveUtils
import livestream.MusicPlayer
import livestream.StreamManager
import callback.ApiCallback
import retrofit2.Call

class LiveFinishCallback(
    private val isBuyPackage: Boolean,
    private val activity: StartLiveActivity
) : ApiCallback<BaseEntity<LiveEntity>>() {
    
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        // With isBuyPackage true the live keeps running, since neither streaming nor the activity
        // is touched.
        if (isBuyPackage) return
        
        // Any exception in this block is swallowed, so a failure partway can leave streaming
        // stopped while the activity stays open.
        try {
            activity.isLiveFinished = true
            StreamManager.stopStreaming()
            MusicPlayer.INSTANCE.let { music ->
                if (music.isPlaying()) {
                    music.stop()
                }
            }
            
            val bundle = Bundle().apply {
                putString("avatar", activity.liveBean?.data?.user?.avatar)
                putString("duration", activity.duration)
                putString("hot", activity.binding.liveLayout.headerLayout.hotText.text.toString())
                // The viewer count is taken from the displayed label with that literal removed, so
                // it travels as a string, not a parsed number.
                putString("look", activity.binding.liveLayout.viewerText.text.toString().replace("观看", ""))
                // A missing response or gift count yields "0".
                putString("gift", response?.data?.gift_num ?: "0")
                // Live count falls back to "0" when absent.
                putString("num", response?.data?.live_num?.toString() ?: "0")
            }
            
            LiveUtils.INSTANCE.let {
                val intent = android.content.Intent(activity, LiveFinishActivity::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivity(intent)
            }
            
            // Finishing after starting the summary screen leaves LiveFinishActivity in place of
            // the live screen.
            activity.finish()
        } catch (_: Exception) {
        }
    }
    
    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
    }
    
    override fun onOtherRet(response: BaseEntity<LiveEntity>?, retCode: Int) {
        if (!isBuyPackage) {
            StreamManager.stopStreaming()
            activity.finish()
        }
    }
    
    override fun onAfter() {
    }
}
