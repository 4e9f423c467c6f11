/*
 * On success passes the response data, possibly null, to activity.startLive with false. Failures
 * and other return codes do nothing. onAfter dismisses the loading dialog and re-enables the start
 * and toggle buttons in both startLayout and startLayoutAlt.
 */
package com.pelmevex.app130937.activity.live

import com.pelmevex.app130937.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call

class StartLiveCallback(private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
    
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.startLive(response?.data, false)
    }
    
    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
    }
    
    override fun onOtherRet(response: BaseEntity<LiveEntity>?, retCode: Int) {
    }
    
    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        activity.binding.startLayout.startButton.isEnabled = true
        activity.binding.startLayoutAlt.startButton.isEnabled = true
        activity.binding.startLayout.toggleButton.isEnabled = true
        activity.binding.startLayoutAlt.toggleButton.isEnabled = true
    }
}
