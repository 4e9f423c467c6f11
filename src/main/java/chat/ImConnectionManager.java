package chat;

import com.qianfan.qfim.core.ImCore;

/**
 * The IM connection: opened when a screen starts while a user is logged in, on every screen when
 * autoConnect is set, else only on the chat screen.
 */
public class ImConnectionManager {
    public static final ImConnectionManager INSTANCE = new ImConnectionManager();

    public static boolean autoConnect = true;

    public void connect() {
        ImCore.INSTANCE.connect();
    }
}
