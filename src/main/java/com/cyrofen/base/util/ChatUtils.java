package com.cyrofen.base.util;

import android.content.Context;

import com.cyrofen.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Unread counts of the chat tab: group messages by group, and messages from the site's system
 * account. A change asks the unread labels to update; coming back to the foreground refreshes them.
 */
public class ChatUtils {
    private static final Map<String, Integer> groupUnread = new HashMap<>();
    private static int systemUnread;

    public static void onAppForeground() {
        DefaultBus.post(new UpdateUnreadLabelEvent());
    }

    public static void onGroupMessage(QfMessage message, Context context) {
        synchronized (ChatUtils.class) {
            Integer count = groupUnread.get(message.getTo());
            groupUnread.put(message.getTo(), count == null ? 1 : count + 1);
        }
        DefaultBus.post(new UpdateUnreadLabelEvent());
    }

    public static void onSystemMessage() {
        synchronized (ChatUtils.class) {
            systemUnread++;
        }
        DefaultBus.post(new UpdateUnreadLabelEvent());
    }

    public static synchronized int getGroupUnread(String groupId) {
        Integer count = groupUnread.get(groupId);
        return count == null ? 0 : count;
    }

    public static synchronized int getSystemUnread() {
        return systemUnread;
    }
}
