/*
 * Shows a finish screen that closes itself after show_time, updating a countdown label each
 * second. The cancel button, the confirm button and the timer's finish all send message 1 to the
 * handler, which cancels the timer, posts PublishEvent(0) on the application bus and finishes the
 * activity. onDestroy also cancels the timer in case the page closes by another route.
 */
package com.pelmevex.app130937.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.pelmevex.app130937.MyApplication
import com.pelmevex.app130937.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app130937.wedgit.AdCountDownTimer
import com.cyrofen.base.base.BaseActivity
import event.PublishEvent

class IdentificationFinishActivity : BaseActivity() {
    /**
     * On first access this inflates the layout, runs initExtraViews before setContentView, and
     * sets the content view. It is first touched in init.
     */
    val binding by lazy {
        val binding = ActivityIdentificationFinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    /**
     * Milliseconds. With the 1000 ms interval in init, this gives roughly six ticks.
     */
    var show_time = 6000L
    var myCountDownTimer: AutoReturnCountDown? = null

    override fun init(savedInstanceState: Bundle?) {
        binding.apply {
            btnCancel.setOnClickListener(this@IdentificationFinishActivity::onCancelClick)
            btnConfirm.setOnClickListener(this@IdentificationFinishActivity::onConfirmClick)
        }
        myCountDownTimer = AutoReturnCountDown(show_time, 1000)
        myCountDownTimer!!.start()
    }



    inner class AutoReturnCountDown(millisInFuture: Long, countDownInterval: Long) :
        AdCountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }

        override fun onTick(time: Long) {
            try {
                // Integer division truncates, so 5400 ms remaining shows 5.
                var second = time / 1000
                binding.tvCountDown.text = "${second}s后自动返回"
            } catch (e: Exception) {
            }

        }
    }

    // message 1 stops the countdown and closes the page
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Because the field is nulled afterwards, a second queued message skips the
                    // cancel.
                    if (myCountDownTimer != null) {
                        myCountDownTimer!!.cancel()
                        myCountDownTimer = null
                    }
                    MyApplication.getBus().post(PublishEvent(0))
                    finish()
                }
            }
        }
    }

    override fun isSecureScreen(): Boolean {
        return true

    }

    override fun setAppTheme() {}

    private fun onCancelClick(view: View){
        handler.sendEmptyMessage(1)
    }

    private fun onConfirmClick(view: View){
        handler.sendEmptyMessage(1)
    }
   override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from updating a destroyed page.
        if (myCountDownTimer != null){
            myCountDownTimer!!.cancel()
            myCountDownTimer=null
        }
        
    }
}
