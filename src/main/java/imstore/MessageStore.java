package imstore;

import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** The stored chat messages of the signed-in user (currentUserId): deleting one takes it out of its conversation. */
public class MessageStore {
    public static final MessageStore INSTANCE = new MessageStore();
    public static String currentUserId = "";

    public void deleteMessage(QfMessage message) {
        for (QfConversation conversation : ConversationManager.INSTANCE.getAllConversations()) {
            conversation.getMessageList().remove(message);
        }
    }

    public void delete(QfMessage message) {
        deleteMessage(message);
    }

    /** Empties every conversation of the signed-in user. */
    public static void clearMessages() {
        for (QfConversation conversation : ConversationManager.INSTANCE.getAllConversations()) {
            conversation.getMessageList().clear();
        }
    }

    /** Drops the signed-in user's conversations. */
    public static void clearConversations() {
        ConversationManager.INSTANCE.clearAllConversations();
    }
}
