/*
 * Lists the music options for a post. navToActivity in the companion object stores the current
 * choice, its music, the upload position and the callback in companion properties, then starts the
 * activity. init builds the option rows from those properties, so they reflect whichever call came
 * last. The removal row answers through callBack directly. The local-music row forwards position
 * to LocalMusicsActivity and leaves this screen open.
 */
package com.pelmevex.app130937.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.forum.newforum.MusicEntity
import com.pelmevex.app130937.R
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.wangjing.dbhelper.model.SongEntity

/**
 * Chooses a post's background music: shows the music in force and, when there is one, lets it be
 * dropped (reported as a song with an empty URL), or opens the songs on this device
 * (LocalMusicsActivity), which hands its choice to callBack.
 */
class ChooseMusicActivity : BaseActivity() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_forum_option_list)
        // The title shows the chosen music's URL only when hasSelectMusic is true; if music is
        // null, the safe call gives null text.
        findViewById<TextView>(R.id.tv_title).text =
            if (hasSelectMusic) music?.url else getString(R.string.forum_music_none)
        val options = findViewById<LinearLayout>(R.id.ll_options)
        if (hasSelectMusic) {
            val option = layoutInflater.inflate(R.layout.item_forum_option, options, false) as TextView
            option.setText(R.string.forum_music_remove)
            option.setOnClickListener {
                val song = SongEntity()
                song.fileUrl = ""
                // A null callBack skips the report, but the screen still closes.
                callBack?.getData(song)
                finish()
            }
            options.addView(option)
        }
        val local = layoutInflater.inflate(R.layout.item_forum_option, options, false) as TextView
        local.setText(R.string.forum_local_music)
        // The position stored by the last navToActivity call goes on to the device-music screen
        // unchanged.
        local.setOnClickListener { LocalMusicsActivity.navToActivity(this, position) }
        options.addView(local)
    }

    companion object Instance {
        var hasSelectMusic: Boolean = false
        var music: MusicEntity? = null
        var callBack: GetDataListener<SongEntity>? = null
        /**
         * Stays FORUM until a navToActivity call sets another position.
         */
        var position: Position = Position.FORUM

        @JvmStatic
        fun navToActivity(
            context: Context,
            hasSelectMusic: Boolean,
            music: MusicEntity,
            position: Position,
            callback: GetDataListener<SongEntity>?
        ) {
            this.hasSelectMusic = hasSelectMusic
            this.music = music
            this.callBack = callback
            this.position = position
            context.startActivity(Intent(context, ChooseMusicActivity::class.java))
        }
    }
}
