package userhead;

/** Posted when one item of a user's home-page header (its type) changes to a new value. */
public class UserHeadEvent {
    private final int type;
    private final String value;

    public UserHeadEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
