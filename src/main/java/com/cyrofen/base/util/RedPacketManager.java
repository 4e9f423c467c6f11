package com.cyrofen.base.util;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.cyrofen.base.entity.event.chat.ShareChatEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app130937.MyApplication;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;

/** Hands shared content into chats through the IM. */
public class RedPacketManager {

    /**
     * Sends shareEntity (its title and link as the text, the rest as extras) from the signed-in IM
     * account into each chat, then posts a ShareChatEvent so the share screens close. The fragment
     * manager and the last flag are not needed for a plain send.
     */
    public static void shareToChats(Activity activity, FragmentManager fragmentManager, List<ChatRecentlyEntity> chats,
                                    ShareEntity shareEntity, boolean isMultiChoose) {
        if (shareEntity == null || chats == null || chats.isEmpty()) {
            return;
        }
        for (ChatRecentlyEntity chat : chats) {
            QfMessage message = new QfMessage();
            message.setTo(chat.getUid());
            message.setChat_type(chat.getChat_type());
            message.setContent(shareEntity.getTitle() + " " + shareEntity.getLink());
            message.setExt("share_title", "" + shareEntity.getTitle());
            message.setExt("share_link", "" + shareEntity.getLink());
            ImCore.INSTANCE.send(message, null);
        }
        Toast.makeText(activity, "已发送", Toast.LENGTH_SHORT).show();
        MyApplication.getBus().post(new ShareChatEvent());
    }

    /**
     * Opening a red packet takes its money through the payment service, which is not had here:
     * the user is told so and nothing is taken.
     */
    public static void openRedPacket(ChatRedPacketEntity packet) {
        Toast.makeText(com.wangjing.utilslibrary.LoginStateUtil.getContext(), "红包服务暂不可用", Toast.LENGTH_SHORT).show();
    }
}
