package chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the messages that the IM confirmed as sent, by the id the IM gave them. */
public class MessageSendListener {
    public static final MessageSendListener INSTANCE = new MessageSendListener();

    private final Map<String, QfMessage> sent = new LinkedHashMap<>();

    public synchronized void onSendSuccess(QfMessage message, String imId) {
        sent.put(imId, message);
    }

    public synchronized QfMessage getSent(String imId) {
        return sent.get(imId);
    }
}
