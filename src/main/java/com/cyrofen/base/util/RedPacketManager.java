package com.cyrofen.base.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.cyrofen.base.entity.event.chat.ShareChatEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app130937.MyApplication;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;

import account.UserSession;

/** Hands shared content into chats through the IM. */
public class RedPacketManager {

    /**
     * Sends shareEntity (its title and link as the text, the card the chat rows read as the
     * "shareInfo" extra) from the signed-in user into each chat, then posts a ShareChatEvent so the
     * share screens close. A user's page (one with a user name) goes as a name card, share type 5.
     * The fragment manager and the last flag are not needed for a plain send.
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
            message.setExt("shareInfo", shareInfoOf(shareEntity).toJSONString());
            UserSession session = UserSession.getInstance();
            message.setExt("from_uid", String.valueOf(session.getUid()));
            message.setExt("from_nickname", session.getUserName());
            message.setExt("from_avatar", session.getFaceUrl());
            ImCore.INSTANCE.send(message, null);
        }
        Toast.makeText(activity, "已发送", Toast.LENGTH_SHORT).show();
        MyApplication.getBus().post(new ShareChatEvent());
    }

    private static JSONObject shareInfoOf(ShareEntity shareEntity) {
        JSONObject info = new JSONObject();
        boolean userCard = !TextUtils.isEmpty(shareEntity.getUserName());
        info.put("shareType", userCard ? 5 : 0);
        info.put("shareTitle", userCard ? shareEntity.getUserName() : shareEntity.getTitle());
        info.put("shareContent", shareEntity.getContent());
        info.put("shareImageURL", userCard ? shareEntity.getUserAvatar() : shareEntity.getImageUrl());
        info.put("shareURL", shareEntity.getLink());
        info.put("shareDirect", shareEntity.getDirect());
        info.put("is_user", shareEntity.getIsUser());
        return info;
    }

    /**
     * Opening a red packet takes its money through the payment service, which is not had here:
     * the user is told so and nothing is taken.
     */
    public static void openRedPacket(ChatRedPacketEntity packet) {
        Toast.makeText(com.wangjing.utilslibrary.LoginStateUtil.getContext(), "红包服务暂不可用", Toast.LENGTH_SHORT).show();
    }
}
