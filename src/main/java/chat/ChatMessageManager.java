package chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of incoming chat messages: keeps the messages received from other users, by
 * sender, and counts those not seen yet; showing a screen again marks them seen.
 */
public class ChatMessageManager {
    public static final ChatMessageManager INSTANCE = new ChatMessageManager();

    private final List<QfMessage> messages = new ArrayList<>();
    private int unread;
    private int startedScreens;

    public synchronized void onMessageReceived(QfMessage message) {
        messages.add(message);
        unread++;
    }

    public synchronized void onActivityStart() {
        startedScreens++;
    }

    public synchronized void onActivityResume() {
        unread = 0;
    }

    public synchronized int getUnreadCount() {
        return unread;
    }

    /** The messages received from the account from, oldest first. */
    public synchronized List<QfMessage> getMessages(String from) {
        List<QfMessage> result = new ArrayList<>();
        for (QfMessage m : messages) {
            if (m.getFrom().equals(from)) {
                result.add(m);
            }
        }
        return result;
    }
}
