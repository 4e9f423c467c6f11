package messagetype;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Which messages this version cannot show: a limited message (with a "limitedStr") shows as a text row. */
public class MessageTypeChecker {

    public static boolean isLimitedMessage(QfMessage message) {
        return message.containsKey("limitedStr");
    }

    public static boolean shouldShowAsText(QfMessage message) {
        return isLimitedMessage(message);
    }
}
