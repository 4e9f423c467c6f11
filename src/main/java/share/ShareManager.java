package share;

/**
 * Stand-in for the app's share entry over the share SDKs (share hosts that are not rebuilt):
 * there is no QQ platform here, so starting it has nothing to set up.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Called once the QQ app id is configured. */
    public void initQQ() {
    }
}
