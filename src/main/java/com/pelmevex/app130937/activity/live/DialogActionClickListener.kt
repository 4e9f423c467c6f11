/*
 * Acts on a click in a two-button dialog from StartLiveActivity, chosen by the type string.
 * "music" stops the player and, only when StreamManager reports the music closed, clears the
 * activity's music state and hides both music layouts. "living" finishes the activity.
 */
package com.pelmevex.app130937.activity.live

import android.view.View
import android.widget.Toast
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import livestream.MusicPlayer
import livestream.StreamManager

class DialogActionClickListener(
    private val dialog: Custom2btnDialog,
    private val type: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        // Dismissal comes first for every type, so an unrecognised type only closes the dialog.
        dialog.dismiss()
        when (type) {
            "music" -> {
                MusicPlayer.INSTANCE.stop()
                // On failure the player is already stopped but the activity's music flags, path
                // and views stay unchanged, and a toast is shown instead.
                if (StreamManager.closeMusic()) {
                    activity.isMusicPlaying = false
                    activity.isMusicClosed = true
                    activity.binding.musicLayout.visibility = View.GONE
                    activity.binding.musicInfoLayout.visibility = View.GONE
                    activity.musicPath = null
                    activity.musicTitle = null
                } else {
                    Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
                }
            }
            "living" -> {
                activity.finish()
            }
        }
    }
}
