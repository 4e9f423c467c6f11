package im

import com.cyrofen.base.entity.pai.PaiChatEntity
import com.qianfan.qfim.core.ImCore
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import org.json.JSONObject

/**
 * Sends the chat message that the server composed for a greeting (PaiChatData.message: the
 * message as JSON with its receiver "to", "content", "chat_type" and string extras "ext") from
 * the signed-in IM account.
 */
object ImMessageSender {

    fun sendChatMessage(data: PaiChatEntity.PaiChatData, listener: ImCore.ImSendMessageStatusListener?) {
        val json = JSONObject(data.message)
        val message = QfMessage()
        message.to = json.optString("to")
        message.content = json.optString("content")
        message.chat_type = json.optInt("chat_type")
        val ext = json.optJSONObject("ext")
        ext?.keys()?.forEach { key -> message.setExt(key, ext.optString(key)) }
        ImCore.INSTANCE.send(message, listener)
    }
}
