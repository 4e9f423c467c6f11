package com.pelmevex.app130937.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;

/** A message in one line, as a quote or a conversation row shows it: the text, or its kind. */
public class MessageSummaryUtil {

    public static String getSummary(QfMessage message) {
        switch (message.getType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[位置]";
            case 5:
                return "[视频]";
            default:
                return ((QfTextMessageContent) message.getContentObject()).getMessageText();
        }
    }
}
