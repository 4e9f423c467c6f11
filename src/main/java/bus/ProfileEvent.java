package bus;

/**
 * A piece of a user's profile that one page learned and others show: type says which (3 the
 * distance to the viewer), content its text.
 */
public class ProfileEvent {
    public int uid;
    public int type;
    public String content;

    public ProfileEvent(int uid) {
        this.uid = uid;
    }
}
