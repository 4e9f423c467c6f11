/*
 * Drives a host's broadcast from set-up to close. init wires both start panels, the room view and
 * the dialogs, then prepareStream readies the streaming host for the current mode; toggleMode
 * prepares it again whenever the mode flips. createLive checks the login, locks both panels and
 * shows a loading dialog before the create request. startLive records the start time, swaps to the
 * room layout and pushes the stream. After that, loadRoom, sendMessage and the handler keep the
 * room view current, and stopLive turns the elapsed time into the duration string before the
 * finish request.
 */
package com.pelmevex.app130937.activity.live

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.cyrofen.base.apiservice.LiveService
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.LoginActivity
import com.pelmevex.app130937.databinding.ActivityStartliveBinding
import com.pelmevex.app130937.entity.live.LiveEntity
import com.pelmevex.app130937.wedgit.dialog.live.BottomPopularityDialog
import account.UserSession
import callback.ApiCallback
import dialog.ProgressDialogFactory
import image.ImageLoader
import livestream.RecordController
import livestream.StreamManager
import network.ApiClient
import retrofit2.Call

/**
 * The host's live screen: a camera live (startLayout) or a screen live (startLayoutAlt), each with
 * its title and start button and a toggle to the other. Starting creates the stream (live/create,
 * StartLiveCallback) and pushes it through the streaming host (StreamManager); the room then shows
 * its title, hot count, viewers and messages (live/enter), and the host's messages are sent there
 * (live/send-message, MessageSendCallback). Closing asks first, then ends the stream (live/finish,
 * LiveFinishCallback), which opens the summary LiveFinishActivity with the server's counts.
 */
class StartLiveActivity : BaseActivity() {

    /**
     * Built once, on first access, by StartLiveBindingFactory and cast to the layout's binding
     * type; every later read returns the same instance, so the listeners set in init stay on the
     * views shown.
     */
    val binding: ActivityStartliveBinding by lazy {
        StartLiveBindingFactory(this).invoke() as ActivityStartliveBinding
    }

    /**
     * The created live, null until startLive runs with a response whose data is non-null;
     * loadRoom, sendMessage, stopLive, onBackPressed and the hot-count tap all check it first.
     */
    var liveBean: LiveEntity? = null
    /**
     * Elapsed time formatted by stopLive as HH:MM:SS, set just before the finish request.
     */
    var duration: String? = null
    /**
     * Read by onBackPressed: once true, back leaves the screen directly instead of asking to end
     * the live.
     */
    var isLiveFinished = false
    var isClosingLive = false
    var isMusicPlaying = false
    var isMusicClosed = false
    var musicPath: String? = null
    var musicTitle: String? = null
    /**
     * Chooses which panel shows and which listener pair prepareStream hands to StreamManager; it
     * starts false, so the first prepare uses the camera listeners.
     */
    var isScreenLive = false
    var isScreenCaptureReady = false
    var isStreaming = false
    var streamId: String? = null
    var isInterrupted = false
    /**
     * Result of the latest StreamManager.prepare call, replaced on each mode toggle.
     */
    var isSessionReady = false
    /**
     * False after onResume and true after onPause.
     */
    var paused = false
    var loadingDialog: ProgressDialog? = null
    var recordController: RecordController? = null
    /**
     * Start of the live on the SystemClock.elapsedRealtime clock, so wall-clock changes do not
     * skew the duration; it stays 0 until the first startLive that is not a resume.
     */
    private var startTime = 0L

    /** 100: the room changed (a message was sent): it is read again. */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Other what values are ignored; messages arrive on the main looper, so loadRoom
            // updates views on the UI thread.
            if (msg.what == 100) {
                loadRoom()
            }
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Only the alternate panel is relabelled here, as the screen live with a toggle back to
        // the camera; both panels expose the same inner views.
        binding.startLayoutAlt.modeText.text = "录屏直播"
        binding.startLayoutAlt.toggleButton.text = "切换为摄像头直播"
        // Both panels get the same handlers, but each start button reads the title from its own
        // panel, so text typed in the hidden panel is not used.
        for (start in listOf(binding.startLayout, binding.startLayoutAlt)) {
            start.startButton.setOnClickListener { createLive(start.titleEdit.text.toString()) }
            start.toggleButton.setOnClickListener { toggleMode() }
        }
        binding.liveLayout.liveContent.setOnClickListener(StartLiveClickListener())
        binding.liveLayout.headerLayout.closeButton.setOnClickListener { showCloseDialog() }
        // The hot count opens the room's popularity ranking.
        binding.liveLayout.headerLayout.hotText.setOnClickListener {
            // Does nothing before a live exists.
            liveBean?.data?.let { BottomPopularityDialog(this, 0, it.id).show() }
        }
        binding.liveLayout.sendButton.setOnClickListener { sendMessage() }
        binding.liveLayout.recordButton.setOnClickListener { startRecord() }
        // The music bar asks before closing; only the confirm button gets a listener here, tagged
        // music.
        binding.musicInfoLayout.setOnClickListener {
            val dialog = Custom2btnDialog(this)
            dialog.showInfo("确定关闭背景音乐吗？", "关闭", "取消")
            dialog.confirmButton.setOnClickListener(DialogActionClickListener(dialog, "music", this))
        }
        // Runs after every listener is set, with isScreenLive still false, so the camera listeners
        // are prepared first.
        prepareStream()
    }

    /**
     * Asks ApiClient for a LiveService on each call.
     */
    private fun service() = ApiClient.getInstance().create(LiveService::class.java)

    private fun prepareStream() {
        // Each mode gets its own listener pair: the screen live gets an error listener and a no-op
        // session listener, the camera live a start listener and a session-restart listener.
        isSessionReady = if (isScreenLive) {
            StreamManager.prepare(StreamErrorListener(this), NoOpStreamSessionListener())
        } else {
            StreamManager.prepare(StreamStartListener(this), StreamSessionRestartListener())
        }
    }

    /** Between the camera live and the screen live. */
    private fun toggleMode() {
        // The flag is flipped before the panels are set, so exactly one panel is visible
        // afterwards; prepareStream then prepares the stream host again for the new mode.
        isScreenLive = !isScreenLive
        binding.startLayout.root.visibility = if (isScreenLive) View.GONE else View.VISIBLE
        binding.startLayoutAlt.root.visibility = if (isScreenLive) View.VISIBLE else View.GONE
        prepareStream()
    }

    private fun createLive(title: String) {
        // A logged-out user is sent to login; nothing is locked and no request is made.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
            return
        }
        // Both panels are locked, so a second tap or a mode toggle cannot start another create
        // request while this one is pending.
        for (start in listOf(binding.startLayout, binding.startLayoutAlt)) {
            start.startButton.isEnabled = false
            start.toggleButton.isEnabled = false
        }
        // Kept in the field so code outside this method can reach the dialog.
        loadingDialog = ProgressDialogFactory.create(this).also {
            it.setMessage("加载中...")
            it.show()
        }
        service().create(title).enqueue(StartLiveCallback(this))
    }

    /** The stream was created: the room shows and the stream is pushed (isResumed: it ran before). */
    fun startLive(live: LiveEntity?, isResumed: Boolean) {
        // A response without data is ignored, leaving liveBean and the start panels unchanged.
        val room = live?.data ?: return
        liveBean = live
        // A resumed live keeps its first start time, so stopLive measures the whole broadcast: a
        // live started at 1000000 ms and later resumed still counts from 1000000.
        if (!isResumed) {
            startTime = SystemClock.elapsedRealtime()
        }
        // Both start panels are hidden and the room is shown before the push; the room is drawn
        // from the create response, with no enter request.
        binding.startLayout.root.visibility = View.GONE
        binding.startLayoutAlt.root.visibility = View.GONE
        binding.liveLayout.liveContent.visibility = View.VISIBLE
        showRoom(room)
        StreamManager.startStreaming()
    }

    private fun loadRoom() {
        val room = liveBean?.data ?: return
        // The live id goes as a string together with room_id; failures and other return codes
        // leave the room view as it was.
        service().enter("${room.id}", room.room_id).enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
            override fun onSuc(response: BaseEntity<LiveEntity>?) {
                // Only a response that carries nested data redraws the room.
                response?.data?.data?.let { showRoom(it) }
            }

            override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}

            override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

            override fun onAfter() {}
        })
    }

    private fun showRoom(room: LiveEntity.DataBean) {
        val live = binding.liveLayout
        live.headerLayout.hostNameText.text = room.user?.username
        live.headerLayout.hotText.text = "${room.hot}"
        // The default female avatar resource is passed to ImageLoader along with the user's
        // avatar.
        ImageLoader.loadImage(live.headerLayout.avatarImage, Uri.parse(room.user?.avatar ?: ""),
            R.mipmap.icon_default_avatar_female)
        live.titleText.text = room.title
        live.viewerText.text = "${room.look_num}观看"
        // The list is cleared and rebuilt from the room's messages on each call, so a refresh
        // after sending shows the server's list rather than an appended row; a null message list
        // leaves it empty.
        live.messageList.removeAllViews()
        room.messages?.forEach { message ->
            val row = TextView(mContext)
            // Opaque white as an ARGB int.
            row.setTextColor(0xFFFFFFFF.toInt())
            row.text = "${message.username}：${message.content}"
            // Tapping another user's message offers to report them.
            row.setOnClickListener { InitViewLambda(this).invoke(message.uid) }
            live.messageList.addView(row)
        }
    }

    private fun sendMessage() {
        // Nothing is sent before a live exists, or when the trimmed text is empty, such as three
        // spaces.
        val id = liveBean?.data?.id ?: return
        val content = binding.liveLayout.messageEdit.text.toString().trim()
        if (content.isEmpty()) {
            return
        }
        service().sendMessage(id, content).enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
            override fun onSuc(response: BaseEntity<LiveEntity>?) {
                // Only a success clears the box and triggers MessageSendCallback; a failure keeps
                // the typed text.
                binding.liveLayout.messageEdit.setText("")
                MessageSendCallback(this@StartLiveActivity).onEvent()
            }

            override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}

            override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

            override fun onAfter() {}
        })
    }

    private fun startRecord() {
        // The controller is created on the first tap and reused; each tap calls start on the same
        // instance.
        val controller = recordController ?: RecordController(this, RecordClickListener(this))
        recordController = controller
        controller.start()
    }

    private fun showCloseDialog() {
        val dialog = Custom2btnDialog(this)
        dialog.showInfo("确定结束直播吗？", "结束直播", "取消")
        // Confirm and cancel get different listener types, both tagged closelive.
        dialog.confirmButton.setOnClickListener(DialogOptionClickListener(dialog, "closelive", this))
        dialog.cancelButton.setOnClickListener(DialogActionClickListener(dialog, "closelive", this))
    }

    /** Ends the stream on the server; LiveFinishCallback then stops it and shows the summary. */
    fun stopLive(isBuyPackage: Boolean) {
        // With no live created, closing just leaves the screen without a finish request.
        val id = liveBean?.data?.id
        if (id == null) {
            finish()
            return
        }
        // Whole seconds since startTime: 3725000 ms gives 3725 s, formatted as 01:02:05 (3725/3600
        // = 1, 3725/60%60 = 2, 3725%60 = 5).
        val seconds = (SystemClock.elapsedRealtime() - startTime) / 1000
        duration = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        // isBuyPackage is passed unchanged to the finish callback.
        service().finish(id).enqueue(LiveFinishCallback(isBuyPackage, this))
    }

    override fun onBackPressed() {
        // While a live is running, back asks before ending it; before a live exists or after it
        // has finished, back behaves normally.
        if (liveBean != null && !isLiveFinished) {
            showCloseDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onDestroy() {
        // Pending refresh messages are dropped before the stream host is released, so the handler
        // runs no loadRoom after the screen is gone.
        handler.removeCallbacksAndMessages(null)
        StreamManager.release()
        super.onDestroy()
    }

    companion object {
        /** The live content takes the taps on it, so they do not reach the preview below. */
        @JvmStatic
        fun ignoreClick(view: View) {
        }
    }
}
