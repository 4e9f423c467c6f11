/*
 * Handles the "clearallrecords" host by asking a logged-in user to confirm. On confirm, it wipes
 * stored messages, conversations and IM data, then posts a refresh event. Users who are not logged
 * in are sent to login.
 */
package app.deeplink

import account.UserSession
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import imstore.MessageStore
import com.pelmevex.app130937.MyApplication
import com.pelmevex.app130937.util.AppIntentHelper
import com.qianfan.qfim.core.ImManager
import com.cyrofen.base.entity.event.chat.RefreshChatEvent
import linkhandler.DeepLinkHandler

/**
 * 清空聊天记录处理器
 */
class ClearChatRecordsHandler : DeepLinkHandler() {

    override fun matchesHost(context: Context, host: String): Boolean =
        host == "clearallrecords"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("将清空所有聊天记录")
            builder.setPositiveButton("清空", onClearClick)
            builder.setNegativeButton("取消", null)
            // Because the dialog is not cancelable, back or an outside tap cannot close it; only
            // the two buttons do.
            builder.setCancelable(false)
            builder.create().show()
        } else {
            AppIntentHelper.openLogin(context)
        }
        return null
    }

    /**
     * This property is set when the handler is constructed, so it already exists when createIntent
     * uses it. The three clears run before RefreshChatEvent is posted on the app bus, so
     * subscribers hear of the change only after the data is gone.
     */
    private val onClearClick = DialogInterface.OnClickListener { dialog, which ->
        MessageStore.clearMessages()
        MessageStore.clearConversations()
        ImManager.clearData()
        MyApplication.getBus().post(RefreshChatEvent())
        dialog.dismiss()
    }
}
