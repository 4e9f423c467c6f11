package com.pelmevex.app130937.util

import android.widget.Toast
import app.api.MeetApi
import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.pai.PaiChatEntity
import com.pelmevex.app130937.entity.pai.PaiHiEntity
import com.wangjing.utilslibrary.LoginStateUtil
import im.ImMessageSender
import network.ApiClient
import retrofit2.Call

/**
 * Saying hi to a dating user: the greeting templates offered for that user (meet/hi-list), then the
 * chosen one sent (meet/say-hi).
 */
object DatingHiUtil {

    /** Say-hi type of a greeting chosen from the templates. */
    const val TYPE_TEMPLATE = 1

    /** The greeting templates for uid; callback gets the answer and its ret (0 when it came). */
    fun loadHiData(uid: Int, callback: @JvmSuppressWildcards (BaseEntity<MutableList<PaiHiEntity.PaiHiData>>, Int) -> Unit) {
        ApiClient.getInstance().create(MeetApi::class.java).getHiList(uid)
            .enqueue(object : ApiCallback<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>>() {
                override fun onSuc(response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>) {
                    callback(response, 0)
                }

                override fun onFail(call: Call<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>>, t: Throwable, httpCode: Int) {
                    callback(BaseEntity(), if (httpCode != 0) httpCode else -1)
                }

                override fun onOtherRet(response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>, ret: Int) {
                    callback(response, ret)
                }

                override fun onAfter() {}
            })
    }

    /**
     * Sends uid the greeting template notifytextId; the chat message the server composed for it
     * goes out from the signed-in IM account, as the profile pages send theirs.
     */
    fun replyGreet(uid: Int, notifytextId: Int) {
        ApiClient.getInstance().create(MeetApi::class.java).sayHi(uid, notifytextId, TYPE_TEMPLATE)
            .enqueue(object : ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>) {
                    val data = response.data
                    if (data != null && !data.message.isNullOrEmpty()) {
                        ImMessageSender.sendChatMessage(data, null)
                    }
                    Toast.makeText(LoginStateUtil.getAppContext(), "打招呼成功", Toast.LENGTH_SHORT).show()
                }

                override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>>, t: Throwable, httpCode: Int) {}

                override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>, ret: Int) {}

                override fun onAfter() {}
            })
    }
}
