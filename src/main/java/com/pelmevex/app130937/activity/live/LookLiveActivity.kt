/*
 * init reads roomId and liveId from the intent, wires the views, then calls enterRoom. enterRoom
 * and sendMessage both go through LiveService, and a successful reply carries the room state.
 * showRoom stores that state in live and draws the title, host, viewer count, avatar and message
 * rows. When the state reports STATUS_ENDED, showRoom instead opens LiveLookFinishActivity with
 * the host's details and closes this screen. Sending needs a loaded room, non-blank text and a
 * logged-in user.
 */
package com.pelmevex.app130937.activity.live

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrofen.base.apiservice.LiveService
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.LoginActivity
import com.pelmevex.app130937.entity.live.LiveEntity
import com.pelmevex.app130937.wedgit.dialog.live.BottomPopularityDialog
import account.UserSession
import callback.ApiCallback
import image.ImageLoader
import network.ApiClient
import retrofit2.Call

/**
 * A viewer's live room (the `live` link: extras roomId, liveId, isFromLiveList). It enters the room
 * (live/enter) and shows its title, host, viewers and messages, and sends the viewer's messages
 * (live/send-message). The stream's picture comes from the streaming host, which is not rebuilt.
 * A room whose stream has ended opens the viewer's summary, LiveLookFinishActivity, instead.
 */
class LookLiveActivity : BaseActivity() {

    var roomId: String? = null
    /**
     * Stays "-1" when the intent carries no liveId, and this value is what enterRoom sends.
     */
    var liveId: String = "-1"
    /**
     * Null until the first successful reply; the viewer-count tap and sendMessage both do nothing
     * while it is null.
     */
    var live: LiveEntity.DataBean? = null

    private lateinit var titleText: TextView
    private lateinit var hostText: TextView
    private lateinit var viewerText: TextView
    private lateinit var avatarImage: ImageView
    private lateinit var messageList: LinearLayout
    lateinit var messageInput: EditText

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_looklive)
        roomId = intent.getStringExtra("roomId")
        liveId = intent.getStringExtra("liveId") ?: "-1"
        titleText = findViewById(R.id.tv_title_looklive)
        hostText = findViewById(R.id.tv_host_looklive)
        viewerText = findViewById(R.id.tv_viewer_looklive)
        avatarImage = findViewById(R.id.iv_avatar_looklive)
        messageList = findViewById(R.id.ll_messages_looklive)
        messageInput = findViewById(R.id.et_message_looklive)
        findViewById<View>(R.id.iv_close_looklive).setOnClickListener(LookLiveClickListener())
        findViewById<View>(R.id.btn_send_looklive).setOnClickListener { sendMessage() }
        // The viewers count opens the room's popularity ranking, under its host.
        viewerText.setOnClickListener {
            live?.let { BottomPopularityDialog(this, 1, it.id, it.user?.avatar, it.user?.username).show() }
        }
        enterRoom()
    }

    private fun service() = ApiClient.getInstance().create(LiveService::class.java)

    private fun enterRoom() {
        // Failures and other return codes are ignored, so a failed entry leaves the views as
        // inflated and live stays null.
        service().enter(liveId, roomId).enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
            override fun onSuc(response: BaseEntity<LiveEntity>?) {
                response?.data?.data?.let { showRoom(it) }
            }

            override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}

            override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

            override fun onAfter() {}
        })
    }

    private fun sendMessage() {
        // Trimmed first, so whitespace-only input counts as empty and is not sent.
        val content = messageInput.text.toString().trim()
        // Before the room loads there is no id to send to, so the tap is ignored.
        val room = live ?: return
        if (content.isEmpty()) {
            return
        }
        // A logged-out user is sent to LoginActivity, and the typed text stays in the box.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
            return
        }
        service().sendMessage(room.id, content).enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
            override fun onSuc(response: BaseEntity<LiveEntity>?) {
                // The box is cleared only on success, so a failed send keeps the text.
                messageInput.setText("")
                response?.data?.data?.let { showRoom(it) }
            }

            override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}

            override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

            override fun onAfter() {}
        })
    }

    private fun showRoom(room: LiveEntity.DataBean) {
        // Stored before the ended check, so openSummary and later taps see the latest room state.
        live = room
        if (room.status == STATUS_ENDED) {
            openSummary(room)
            return
        }
        titleText.text = room.title
        hostText.text = room.user?.username
        viewerText.text = "${room.look_num}人观看"
        ImageLoader.loadImage(avatarImage, Uri.parse(room.user?.avatar ?: ""), R.mipmap.icon_default_avatar_female)
        // Rows are rebuilt from scratch on every showRoom call; a null messages list leaves the
        // list empty.
        messageList.removeAllViews()
        room.messages?.forEach { message ->
            val row = TextView(mContext)
            row.setTextColor(0xFFFFFFFF.toInt())
            // Each row reads as the sender's name, a full-width colon, then the message text.
            row.text = "${message.username}：${message.content}"
            messageList.addView(row)
        }
    }

    /** The stream has ended: the viewer's summary with the host and the follow button. */
    private fun openSummary(room: LiveEntity.DataBean) {
        val intent = Intent(mContext, LiveLookFinishActivity::class.java)
        intent.putExtra("username", room.user?.username)
        intent.putExtra("avatar", room.user?.avatar)
        intent.putExtra("looknum", "${room.look_num}")
        intent.putExtra("isfollow", room.is_follow)
        intent.putExtra("uid", room.user?.uid ?: 0)
        // Forwards this screen's own isFromLiveList extra, false when it is absent.
        intent.putExtra("isFromLiveList", getIntent().getBooleanExtra("isFromLiveList", false))
        startActivity(intent)
        // Finishing after starting the summary means going back from the summary does not return
        // to the ended room.
        finish()
    }

    companion object {
        /**
         * showRoom compares the reply's status with this value; any other status draws the room.
         */
        const val STATUS_ENDED = 2

        /** The close button: the viewer leaves the room. */
        @JvmStatic
        fun handleClick(view: View) {
            (view.context as? Activity)?.finish()
        }
    }
}
