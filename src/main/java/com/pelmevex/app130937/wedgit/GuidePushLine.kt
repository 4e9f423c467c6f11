/*
 * Shows a dismissible strip urging the user to turn on push notifications, and its button opens
 * the system notification settings. setNotiLocation takes one of two preference keys, picks the
 * prompt text for that key and wires the close icon. Tapping close hides the strip and stores the
 * date under the same key in AppConfig.
 */
package com.pelmevex.app130937.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelmevex.app130937.R
import com.wangjing.utilslibrary.NotificationUtil
import config.AppConfig
import timeutil.TimeUtil

class GuidePushLine @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attributeSet, defStyleAttr) {

    private var guideText: TextView
    private var openPushView: TextView
    private var closeIcon: ImageView

    init {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_push_line, this, true)
        guideText = view.findViewById(R.id.tv_guide_text)
        openPushView = view.findViewById(R.id.tv_open_push)
        closeIcon = view.findViewById(R.id.iv_guide_push_close)
        openPushView.setOnClickListener { _ ->
            NotificationUtil.openNotificationSetting(this.context)
        }
    }

    /**
     * Any other key leaves the layout's default text and gives the close icon no click handler.
     */
    fun setNotiLocation(location: String) {
        // The date is taken when this method runs, not when close is tapped, so a tap after
        // midnight stores the earlier day.
        val currentTime = TimeUtil.getCurrentTime("yyyy-MM-dd")
        when(location) {
            "notification_chathistory_dialog_close_date" -> {
                guideText.text = "打开推送，接收重要信息"
                closeIcon.setOnClickListener { _ ->
                    visibility = GONE
                    // The stored key is the same string as the location passed in.
                    AppConfig.getInstance().putString("notification_chathistory_dialog_close_date", currentTime)
                }
            }
            "notification_chatactivity_dialog_close_date" -> {
                guideText.text = "不要错过TA给您发的重要信息"
                closeIcon.setOnClickListener { _ ->
                    visibility = GONE
                    AppConfig.getInstance().putString("notification_chatactivity_dialog_close_date", currentTime)
                }
            }
            else -> {}
        }
    }

}
