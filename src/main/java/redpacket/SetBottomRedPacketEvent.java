package redpacket;

/**
 * The page with this tag sets its bottom red-packet button: state, type and limit.
 */
public class SetBottomRedPacketEvent {
    public String tag;
    public int state;
    public int type;
    public int limit;

    public String getTag() {
        return tag;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getLimit() {
        return limit;
    }
}
